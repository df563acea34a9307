/*
 * Handles taps on the bird02 control of NatureFragment, which plays R.raw.ocean through
 * bird02Player. bird02Playing picks the branch. A stop clears it, passes the player to
 * stopAndRelease, unselects the icon and hides the seek bar. A start is allowed while fewer than
 * eight players sit in ToolsMainActivity.mediaPlayers: it creates the player at half volume, wires
 * NatureBird02VolumeListener and TileLoopListener, lists the player, then sets the flag and shows
 * the controls. Both finished branches refresh the activity's controls.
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
 * Toggles the bird02 sound of a NatureFragment.
 */
class NatureBird02ToggleListener(private val fragment: NatureFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(v: View?) {
        if (ClickGuard.isClickAllowed()) {
            // Any exception is swallowed, including requireActivity failing once the fragment is
            // detached, or the cast below failing. State set before the throw is kept.
            try {
                if (fragment.bird02Playing) {
                    // Cleared before stopAndRelease, so a later throw still leaves the toggle off
                    // and the next tap starts it.
                    fragment.bird02Playing = false
                    fragment.stopAndRelease(fragment.bird02Player)
                    val view = fragment.requireActivity().findViewById<ImageView>(R.id.bird02_nature)
                    view.isSelected = false
                    val seekBar =
                        fragment.requireActivity().findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.bird02_seek_bar_nature)
                    seekBar.visibility = View.INVISIBLE // 隐藏 SeekBar
                } else {
                    // With up to seven listed players a start goes ahead. At eight or more, only
                    // the limit toast appears and the control refresh is skipped.
                    if (ToolsMainActivity.mediaPlayers.size >= 8) {
                        ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                        return
                    }
                    // Kept in one reference that receives the volume listener and is later made
                    // visible.
                    val seekBar =
                        fragment.requireActivity().findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.bird02_seek_bar_nature)
                    // Null when the clip cannot load. The ?. calls below then skip volume, start
                    // and the completion listener.
                    fragment.bird02Player = MediaPlayer.create(fragment.requireActivity(), R.raw.ocean)
                    // 设置音量（左右声道音量均为0.5）
                    fragment.bird02Player?.let { it1 -> it1.setVolume(0.5f, 0.5f) }

                    // Set on every start, replacing whatever listener the seek bar held before.
                    seekBar.setOnSeekBarChangeListener(NatureBird02VolumeListener(fragment)) // 设置 SeekBar 改变监听器
                    fragment.bird02Player?.let { it1 -> it1.start() }
                    fragment.bird02Player?.setOnCompletionListener(TileLoopListener(fragment))

                    // A null from MediaPlayer.create makes this throw before the flag is set. The
                    // catch swallows it, so the tap has no effect and can be repeated.
                    ToolsMainActivity.mediaPlayers.add(fragment.bird02Player!!)
                    fragment.bird02Playing = true
                    val view = fragment.requireActivity().findViewById<ImageView>(R.id.bird02_nature)
                    // The icon's selected state follows bird02Playing in both branches.
                    view.isSelected = true

                    seekBar.visibility = View.VISIBLE // 显示 SeekBar
                }
                (fragment.activity as ToolsMainActivity).updateControlVisibility()
            } catch (ignored: Exception) {
            }
        }
    }
}
