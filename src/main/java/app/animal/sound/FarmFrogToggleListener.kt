/*
 * Flips one farm tile between playing and released, using the fragment's frogPlaying flag and
 * frogPlayer field with the R.raw.sheep clip. Starting creates a fresh player, binds
 * FarmFrogVolumeListener to the tile's slider, starts playback with a TileLoopListener attached
 * and lists the player in ToolsMainActivity.mediaPlayers. Stopping hands the player to the
 * fragment's stopAndRelease. Both paths then ask the host activity to refresh its controls, and
 * any exception ends the tap with no message.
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
 * Turns one sound on or off for the fragment. Players are shared with the activity's mediaPlayers
 * list, and that list allows at most 8 at once.
 */
class FarmFrogToggleListener(val fragment: FarmSoundFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(v: View?) {
        // Taps rejected by the throttle leave the flag, the player and the views untouched.
        if (!ClickGuard.isClickAllowed()) return
        // The catch also takes the IllegalStateException that requireActivity throws when the
        // fragment is not attached.
        try {
            // The flag is cleared before stopAndRelease. If a later step throws into the empty
            // catch, the sound still reads as off.
            if (fragment.frogPlaying) {
                fragment.frogPlaying = false
                // frogPlayer keeps its reference to the released player. The next start replaces
                // it with a new create result, so a released player is never started again.
                fragment.stopAndRelease(fragment.frogPlayer)
                val icon = fragment.requireActivity().findViewById<ImageView>(R.id.frog_animal_2)
                icon.isSelected = false
                val seek =
                    fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.frog_seek_bar_animal_2)
                // INVISIBLE rather than GONE keeps the slider's layout space.
                seek.visibility = View.INVISIBLE
            } else {
                // The limit is checked before create, so a full list never holds an extra player.
                if (ToolsMainActivity.mediaPlayers.size >= 8) {
                    // Home and farm listeners add to the same static list, so their sounds count
                    // together toward this limit.
                    ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                    return
                }
                val seekBarFrog =
                    fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.frog_seek_bar_animal_2)
                // MediaPlayer.create returns null when the clip cannot be prepared. The null-safe
                // calls below then do nothing, and the later !! ends the tap.
                fragment.frogPlayer =
                    MediaPlayer.create(
                        fragment.requireActivity(),
                        R.raw.sheep
                    )
                fragment.frogPlayer?.setVolume(0.5f, 0.5f)
                seekBarFrog.setOnSeekBarChangeListener(
                    FarmFrogVolumeListener(
                        fragment
                    )
                )
                fragment.frogPlayer?.start()
                fragment.frogPlayer?.setOnCompletionListener(TileLoopListener(fragment))
                // A player is registered only after start() has run without throwing.
                ToolsMainActivity.mediaPlayers.add(fragment.frogPlayer!!)
                // This is set last, so any earlier failure leaves the sound marked off.
                fragment.frogPlaying = true

                val iconFrog = fragment.requireActivity().findViewById<ImageView>(R.id.frog_animal_2)
                iconFrog.isSelected = true
                val seekBarFrog2 =
                    fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.frog_seek_bar_animal_2)
                seekBarFrog2.visibility = View.VISIBLE
            }
            (fragment.requireActivity() as ToolsMainActivity).updateControlVisibility()
        } catch (e: Exception) {
        }
    }
}
