/*
 * Handles taps on the seagull control of a NatureFragment, with the fragment's cicadaPlaying flag
 * picking stop or start and seagullPlayer as the player. A stop clears the flag and passes
 * seagullPlayer to stopAndRelease before deselecting the icon and hiding the slider. A start is
 * refused at 8 entries in ToolsMainActivity.mediaPlayers. Otherwise it creates a nature_firewood
 * player, attaches NatureSeagullVolumeListener and TileLoopListener and lists the player, then
 * sets the flag, icon and slider. Both paths call the host's updateControlVisibility.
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
 * Toggles one looping sound on the fragment; the flag, player field and both views move together.
 */
class NatureSeagullToggleListener(private val fragment: NatureFragment) : View.OnClickListener {

    @SuppressLint("WrongConstant")
    override fun onClick(v: View?) {
        // A tap that ClickGuard refuses returns before the try and changes nothing.
        if (!ClickGuard.isClickAllowed()) return
        // Any exception, including requireActivity on a detached fragment or the host cast, is
        // swallowed and the toggle stops at that step.
        try {
            if (fragment.cicadaPlaying) {
                fragment.cicadaPlaying = false
                // cicadaPlaying is cleared first, so a throw here still sends the next tap to the
                // start branch.
                fragment.stopAndRelease(fragment.seagullPlayer)
                fragment.requireActivity().findViewById<ImageView>(R.id.seagull_nature).isSelected = false
                fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.seagull_seek_bar_nature).visibility = View.INVISIBLE
            } else {
                //最多同时播放8个声音
                if (ToolsMainActivity.mediaPlayers.size >= 8) {
                    ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                    // Returning here skips the host's control refresh, since nothing changed.
                    return
                }
                // This is fetched before create, so a missing slider stops the tap with no player
                // built.
                val seekBar = fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.seagull_seek_bar_nature)
                fragment.seagullPlayer =
                    MediaPlayer.create(fragment.requireActivity(), R.raw.nature_firewood)
                // Starts at half volume on both channels; the slider set below changes it later.
                fragment.seagullPlayer?.setVolume(0.5f, 0.5f)
                // This replaces the slider's previous listener, so the slider follows the new
                // seagullPlayer.
                seekBar.setOnSeekBarChangeListener(NatureSeagullVolumeListener(fragment))
                fragment.seagullPlayer?.start()
                fragment.seagullPlayer?.setOnCompletionListener(TileLoopListener(fragment))

                // Added after start so the shared count of 8 only holds started players.
                ToolsMainActivity.mediaPlayers.add(fragment.seagullPlayer!!)
                fragment.cicadaPlaying = true
                fragment.requireActivity().findViewById<ImageView>(R.id.seagull_nature).isSelected = true
                fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.seagull_seek_bar_nature).visibility = View.VISIBLE
            }
            (fragment.requireActivity() as ToolsMainActivity).updateControlVisibility()
        } catch (e: Exception) {
            // No-op
        }
    }
}
