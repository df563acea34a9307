/*
 * Starts or stops the fountain clip behind the crow control of a CityFragment. crowPlaying selects
 * the branch. Starting creates a half-volume player, attaches CityCrowVolumeListener and
 * TileLoopListener, registers it in ToolsMainActivity.mediaPlayers and selects the icon. Stopping
 * clears the flag and calls releasePlayer. Views are fetched from the activity by id, and a thrown
 * exception ends the click with no message.
 */
package app.animal.sound

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView

import click.ClickGuard
import toast.ToastUtil
import com.jiali.suishoudrawer.R
import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity

/**
 * Toggles the crow sound of a CityFragment: a tap starts it and shows its seek bar, and the next
 * tap releases it and hides the bar.
 */
class CityCrowToggleListener(private val fragment: CityFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(v: View?) {
        if (ClickGuard.isClickAllowed()) {
            // updateControlVisibility after the branches uses fragment.activity. A null activity
            // fails that cast after state has changed, and the catch ends the click.
            try {
                // The flag, not the player field, picks the branch.
                if (fragment.crowPlaying) {
                    fragment.crowPlaying = false
                    fragment.releasePlayer(fragment.crowPlayer)
                    val view = fragment.requireActivity().findViewById<ImageView>(R.id.crow_city)
                    view.isSelected = false
                    val seekBar =
                        fragment.requireActivity().findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.crow_seek_bar_city)
                    seekBar.visibility = View.INVISIBLE // 隐藏 SeekBar
                } else {
                    // Starting is refused at 8 shared players. The early return skips
                    // updateControlVisibility, since nothing changed.
                    if (ToolsMainActivity.mediaPlayers.size >= 8) {
                        ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                        return
                    }
                    val seekBar =
                        fragment.requireActivity().findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.crow_seek_bar_city)
                    // A fresh player replaces crowPlayer on each start, and the previous instance
                    // is not reused.
                    fragment.crowPlayer = MediaPlayer.create(fragment.requireActivity(), R.raw.fountain)
                    // 设置音量（左右声道音量均为0.5）
                    fragment.crowPlayer?.let { it1 -> it1.setVolume(0.5f, 0.5f) }

                    seekBar.setOnSeekBarChangeListener(CityCrowVolumeListener(fragment)) // 设置 SeekBar 改变监听器
                    // ?.let starts only a non-null player, leaving a null one for the !! below.
                    fragment.crowPlayer?.let { it1 -> it1.start() }
                    fragment.crowPlayer?.setOnCompletionListener(TileLoopListener(fragment))

                    // MediaPlayer.create returns null on failure. Then this throws, the catch
                    // swallows it and the flag stays false, so the next tap retries.
                    ToolsMainActivity.mediaPlayers.add(fragment.crowPlayer!!)
                    fragment.crowPlaying = true
                    // Only the icon is looked up again, and the seekBar from the top of this
                    // branch is the one shown below.
                    val view = fragment.requireActivity().findViewById<ImageView>(R.id.crow_city)
                    view.isSelected = true

                    seekBar.visibility = View.VISIBLE // 显示 SeekBar
                }
                (fragment.activity as ToolsMainActivity).updateControlVisibility()
            } catch (ignored: Exception) {
            }
        }
    }
}
