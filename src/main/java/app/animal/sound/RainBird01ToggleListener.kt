/*
 * Handles taps on the bird01 control of a RainFragment by starting or stopping a MediaPlayer for
 * R.raw.nature_rain. The fragment's bird01Playing flag picks the branch. Starting builds a player
 * at half volume, attaches RainBird01VolumeListener to the seek bar and TileLoopListener to
 * completion, adds the player to ToolsMainActivity.mediaPlayers, then selects the icon and shows
 * the bar. Stopping passes bird01Player to releasePlayer and reverses the two views. Both branches
 * end in updateControlVisibility, and any exception is swallowed.
 */
package app.animal.sound

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import click.ClickGuard
import toast.ToastUtil
import com.jiali.suishoudrawer.R
import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity

/**
 * Toggles the bird01 sound of a RainFragment, whose releasePlayer also drops the player from the
 * shared list.
 */
class RainBird01ToggleListener(private val fragment: RainFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(v: View?) {
        // All work happens inside this guard, so a refused tap returns with nothing changed.
        if (ClickGuard.isClickAllowed()) {
            Toast.makeText(fragment.requireActivity(), "", Toast.LENGTH_SHORT).show()
            // One try covers both branches. A throw part way through keeps every step already
            // done.
            try {
                if (fragment.bird01Playing) {
                    fragment.bird01Playing = false
                    // The flag is cleared first. Even if releasing or the view lookups throw, the
                    // next tap takes the start branch.
                    fragment.releasePlayer(fragment.bird01Player)
                    val view = fragment.requireActivity().findViewById<ImageView>(R.id.bird01_rain)
                    view.isSelected = false
                    val seekBar =
                        fragment.requireActivity().findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.bird01_seek_bar_rain)
                    seekBar.visibility = View.INVISIBLE // 隐藏 SeekBar
                } else {
                    // At 8 shared players nothing starts, and the return skips
                    // updateControlVisibility.
                    if (ToolsMainActivity.mediaPlayers.size >= 8) {
                        ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                        return
                    }
                    val seekBar =
                        fragment.requireActivity().findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.bird01_seek_bar_rain)
                    // A new player is built on every start and overwrites the field. The stop
                    // branch is what hands the previous one to releasePlayer.
                    fragment.bird01Player = MediaPlayer.create(fragment.requireActivity(), R.raw.nature_rain)
                    // 设置音量（左右声道音量均为0.5）
                    fragment.bird01Player?.let { it1 -> it1.setVolume(0.5f, 0.5f) }

                    // Each start installs a new volume listener bound to the fragment, replacing
                    // any set by an earlier start.
                    seekBar.setOnSeekBarChangeListener(RainBird01VolumeListener(fragment)) // 设置 SeekBar 改变监听器
                    fragment.bird01Player?.let { it1 -> it1.start() }
                    // Attached after start(). TileLoopListener gets the fragment, not the player.
                    fragment.bird01Player?.setOnCompletionListener(TileLoopListener(fragment))

                    // Throws if MediaPlayer.create returned null. The catch swallows it with
                    // bird01Playing still false.
                    ToolsMainActivity.mediaPlayers.add(fragment.bird01Player!!)
                    // Set only after the player is in the shared list, so the flag turns true
                    // together with the list entry. For example, with 7 listed this start makes 8,
                    // and the next start from any listener is refused.
                    fragment.bird01Playing = true
                    val view = fragment.requireActivity().findViewById<ImageView>(R.id.bird01_rain)
                    view.isSelected = true

                    // Mirrors the INVISIBLE set in the stop branch, so the bar shows only while
                    // the sound is on.
                    seekBar.visibility = View.VISIBLE // 显示 SeekBar
                }
                (fragment.activity as ToolsMainActivity).updateControlVisibility()
            } catch (ignored: Exception) {
            }
        }
    }
}
