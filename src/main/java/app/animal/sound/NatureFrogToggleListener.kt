/*
 * Handles taps on the frog control of a NatureFragment, keeping its state in the fragment's
 * seagullPlaying and cicadaPlayer fields. A start is allowed while ToolsMainActivity.mediaPlayers
 * holds fewer than 8. It creates a waterfall player at half volume, ties the player to
 * NatureFrogVolumeListener and TileLoopListener and lists it, then selects frog_nature and shows
 * frog_seek_bar_nature. A stop undoes the flag, player and views, and both paths end with the
 * host's updateControlVisibility.
 */
package app.animal.sound

import click.ClickGuard
import toast.ToastUtil
import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatSeekBar
import com.jiali.suishoudrawer.R
import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity

/**
 * Only the fragment is held here, so the fragment's fields, not this object, carry the on/off
 * state from one tap to the next.
 */
class NatureFrogToggleListener(private val fragment: NatureFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(v: View?) {
        // Ignore the tap when ClickGuard rejects it, so repeated taps do not flip the state twice.
        if (!ClickGuard.isClickAllowed()) {
            return
        }
        // A detached fragment makes requireActivity throw, and a host that is not a
        // ToolsMainActivity fails the cast. The catch takes both and keeps the steps already
        // completed.
        try {
            // seagullPlaying is the on/off state for this sound; a tap while on stops it and hides
            // its seek bar.
            if (fragment.seagullPlaying) {
                fragment.seagullPlaying = false
                // seagullPlaying is already false, so if this call throws, the next tap starts a
                // new player.
                fragment.stopAndRelease(fragment.cicadaPlayer)
                val cicadaImageView = fragment.requireActivity().findViewById<ImageView>(R.id.frog_nature)
                cicadaImageView.isSelected = false
                val seekBar = fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.frog_seek_bar_nature)
                seekBar.visibility = View.INVISIBLE
            } else {
                // At most 8 players may be in the shared list; at the limit only a toast is shown.
                if (ToolsMainActivity.mediaPlayers.size >= 8) {
                    ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                    return
                } else {
                // This is fetched before create, so a missing slider ends the tap with no player
                // made.
                val seekBar = fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.frog_seek_bar_nature)
                    fragment.cicadaPlayer = MediaPlayer.create(fragment.requireActivity(), R.raw.waterfall)
                    // Playback starts at half volume on both channels.
                    fragment.cicadaPlayer?.setVolume(0.5f, 0.5f)

                    // This replaces any listener an earlier start left on the slider, so the
                    // slider follows the new cicadaPlayer.
                    seekBar.setOnSeekBarChangeListener(NatureFrogVolumeListener(fragment))
                    fragment.cicadaPlayer?.start()
                    fragment.cicadaPlayer?.setOnCompletionListener(TileLoopListener(fragment))
                    // If create returned null, this throws, so the flag and icon never switch on.
                    ToolsMainActivity.mediaPlayers.add(fragment.cicadaPlayer!!)
                    fragment.seagullPlaying = true
                val cicadaImageView = fragment.requireActivity().findViewById<ImageView>(R.id.frog_nature)
                    cicadaImageView.isSelected = true
                    val seekBar2 = fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.frog_seek_bar_nature)
                    seekBar2.visibility = View.VISIBLE
                }
            }
            (fragment.requireActivity() as ToolsMainActivity).updateControlVisibility()
        } catch (e: Exception) {
        }
    }
}
