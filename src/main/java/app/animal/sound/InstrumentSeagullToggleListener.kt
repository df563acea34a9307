/*
 * Handles taps on the seagull control of InstrumentFragment, which plays R.raw.guitar through
 * seagullPlayer. seagullPlaying picks the branch. A stop clears it and passes the player to
 * releasePlayer before unselecting the icon and hiding the seek bar. A start is allowed only while
 * ToolsMainActivity.mediaPlayers holds fewer than eight players: it creates the player at half
 * volume, wires InstrumentSeagullVolumeListener and TileLoopListener, lists the player and shows
 * the controls. Views come from requireActivity, so a detached fragment throws into the catch.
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
 * Toggles the seagull sound of an InstrumentFragment, together with the seagull seek bar and the
 * selected state of its icon.
 */
class InstrumentSeagullToggleListener(private val fragment: InstrumentFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(v: View?) {
        // A refused tap skips everything, the control refresh included.
        if (ClickGuard.isClickAllowed()) {
            try {
                if (fragment.seagullPlaying) {
                    // Cleared first, so a failing release or view lookup still leaves the next tap
                    // on the start path.
                    fragment.seagullPlaying = false
                    fragment.releasePlayer(fragment.seagullPlayer)
                    val view = fragment.requireActivity().findViewById<ImageView>(R.id.seagull)
                    view.isSelected = false
                    val seekBar =
                        fragment.requireActivity().findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.seagull_seek_bar)
                    seekBar.visibility = View.INVISIBLE // 隐藏 SeekBar
                } else {
                    // The cap of 8 counts players from every fragment in the shared list. At the
                    // cap only the toast is shown.
                    if (ToolsMainActivity.mediaPlayers.size >= 8) {
                        ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                        return
                    }
                    // Kept in one reference that receives the volume listener and is later made
                    // visible.
                    val seekBar =
                        fragment.requireActivity().findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.seagull_seek_bar)
                    // A clip that cannot load yields null here, and the ?. calls after it then
                    // skip volume, start and the completion listener.
                    fragment.seagullPlayer = MediaPlayer.create(fragment.requireActivity(), R.raw.guitar)
                    // 设置音量（左右声道音量均为0.5）
                    fragment.seagullPlayer?.let { it1 -> it1.setVolume(0.5f, 0.5f) }

                    seekBar.setOnSeekBarChangeListener(InstrumentSeagullVolumeListener(fragment)) // 设置 SeekBar 改变监听器
                    fragment.seagullPlayer?.let { it1 -> it1.start() }
                    fragment.seagullPlayer?.setOnCompletionListener(TileLoopListener(fragment))

                    // Added only after start, so the cap counts started players. A null from
                    // MediaPlayer.create makes this throw, and the swallowed exception leaves
                    // seagullPlaying false.
                    ToolsMainActivity.mediaPlayers.add(fragment.seagullPlayer!!)
                    // Set only after the list add succeeds, so the flag and the shared list change
                    // together.
                    fragment.seagullPlaying = true
                    val view = fragment.requireActivity().findViewById<ImageView>(R.id.seagull)
                    view.isSelected = true

                    seekBar.visibility = View.VISIBLE // 显示 SeekBar
                }
                (fragment.activity as ToolsMainActivity).updateControlVisibility()
            } catch (ignored: Exception) {
            }
        }
    }
}
