/*
 * Handles taps on the wolf control of InstrumentFragment, which plays R.raw.piano through
 * wolfPlayer. wolfPlaying decides the branch. A stop releases the player through the fragment and
 * hides its controls. A start, allowed below eight entries in ToolsMainActivity.mediaPlayers,
 * creates the player at half volume, wires InstrumentWolfVolumeListener and TileLoopListener,
 * lists the player, then sets the flag and shows the controls. Views come from requireActivity, so
 * a detached fragment throws, and the catch ends the tap without a message.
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
 * Toggles the wolf sound of an InstrumentFragment. Each tap that passes ClickGuard stops it, starts
 * it, or shows the limit toast.
 */
class InstrumentWolfToggleListener(private val fragment: InstrumentFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(v: View?) {
        // A refused tap leaves everything untouched, including the control refresh.
        if (ClickGuard.isClickAllowed()) {
            try {
                if (fragment.wolfPlaying) {
                    // Cleared before the release, so a throw further down still leaves the toggle
                    // in the stopped state.
                    fragment.wolfPlaying = false

                    fragment.releasePlayer(fragment.wolfPlayer)
                    val view = fragment.requireActivity().findViewById<ImageView>(R.id.wolf)
                    view.isSelected = false
                    val seekBar =
                        fragment.requireActivity().findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.wolf_seek_bar)
                    seekBar.visibility = View.INVISIBLE // 隐藏 SeekBar
                } else {
                    // Checked before a player is created, so a refused tap creates nothing.
                    if (ToolsMainActivity.mediaPlayers.size >= 8) {
                        ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                        return
                    }
                    // Kept in one reference that gets the volume listener now and is made visible
                    // once the player is listed.
                    val seekBar =
                        fragment.requireActivity().findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.wolf_seek_bar)
                    // A clip that cannot load yields null, so the ?. calls below skip volume,
                    // start and the completion listener.
                    fragment.wolfPlayer = MediaPlayer.create(fragment.requireActivity(), R.raw.piano)
                    // 设置音量（左右声道音量均为0.5）
                    fragment.wolfPlayer?.let { it1 -> it1.setVolume(0.5f, 0.5f) }

                    // Each start installs a new volume listener, replacing the one from the
                    // previous start.
                    seekBar.setOnSeekBarChangeListener(InstrumentWolfVolumeListener(fragment)) // 设置 SeekBar 改变监听器
                    fragment.wolfPlayer?.let { it1 -> it1.start() }
                    fragment.wolfPlayer?.setOnCompletionListener(TileLoopListener(fragment))

                    // If MediaPlayer.create gave null, this throws and the catch leaves
                    // wolfPlaying false, so the next tap retries.
                    ToolsMainActivity.mediaPlayers.add(fragment.wolfPlayer!!)
                    // Set only after the player is listed, so the flag stays in step with
                    // ToolsMainActivity.mediaPlayers.
                    fragment.wolfPlaying = true
                    val view = fragment.requireActivity().findViewById<ImageView>(R.id.wolf)
                    // The icon's selected state follows wolfPlaying in both branches.
                    view.isSelected = true

                    seekBar.visibility = View.VISIBLE // 显示 SeekBar
                }
                (fragment.activity as ToolsMainActivity).updateControlVisibility()
            } catch (ignored: Exception) {
            }
        }
    }
}
