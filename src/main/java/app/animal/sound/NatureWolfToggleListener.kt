/*
 * Handles taps on the wolf control of a NatureFragment, switching between stopping wolfPlayer
 * through stopAndRelease and starting a new nature_wind player. A start is refused with a toast
 * when ToolsMainActivity.mediaPlayers, shared across these listeners, already holds 8. Otherwise
 * the player gets NatureWolfVolumeListener on its slider and TileLoopListener and joins that list,
 * and only then is wolfPlaying set, the icon selected and the slider shown. Both branches end with
 * the host's updateControlVisibility.
 */
package app.animal.sound

import click.ClickGuard
import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatSeekBar
import toast.ToastUtil
import com.jiali.suishoudrawer.R
import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity

/**
 * Toggles one looping sound; flag, player field, icon and slider visibility change as a set.
 */
class NatureWolfToggleListener(private val fragment: NatureFragment) : View.OnClickListener {

    @SuppressLint("WrongConstant")
    override fun onClick(v: View?) {
        // Checked first, so a refused click returns before any player is created or released.
        if (!ClickGuard.isClickAllowed()) return
        // requireActivity on a detached fragment and a host that is not a ToolsMainActivity both
        // throw into the catch, and completed steps are kept.
        try {
            if (fragment.wolfPlaying) {
                // The flag is cleared before stopAndRelease, so a throw there still leaves the
                // next tap on the start branch.
                fragment.wolfPlaying = false
                fragment.stopAndRelease(fragment.wolfPlayer)
                fragment.requireActivity().findViewById<ImageView>(R.id.wolf_nature).isSelected = false
                fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.wolf_seek_bar_nature).visibility = View.INVISIBLE
            } else {
                //最多同时播放8个声音
                if (ToolsMainActivity.mediaPlayers.size >= 8) {
                    // The limit is over the list shared by every fragment; at 8 no new player is
                    // made.
                    ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                    return
                }
                // This is looked up before create, so a missing slider ends the tap with nothing
                // built.
                val seekBar = fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.wolf_seek_bar_nature)
                fragment.wolfPlayer =
                    MediaPlayer.create(fragment.requireActivity(), R.raw.nature_wind)
                // Half volume on both channels is the starting level, before the slider is
                // touched.
                fragment.wolfPlayer?.setVolume(0.5f, 0.5f)
                // This replaces any listener an earlier start left on this slider.
                seekBar.setOnSeekBarChangeListener(NatureWolfVolumeListener(fragment))
                fragment.wolfPlayer?.start()
                fragment.wolfPlayer?.setOnCompletionListener(TileLoopListener(fragment))

                // If create returned null, the !! throws here and the flag is never set.
                ToolsMainActivity.mediaPlayers.add(fragment.wolfPlayer!!)
                fragment.wolfPlaying = true
                fragment.requireActivity().findViewById<ImageView>(R.id.wolf_nature).isSelected = true
                fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.wolf_seek_bar_nature).visibility = View.VISIBLE
            }
            (fragment.requireActivity() as ToolsMainActivity).updateControlVisibility()
        } catch (e: Exception) {
            // No-op
        }
    }
}
