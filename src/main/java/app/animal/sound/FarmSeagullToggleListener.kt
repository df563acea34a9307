/*
 * Switches the fragment's seagull tile: seagullPlaying says which way the tap goes, and
 * seagullPlayer holds the R.raw.horse player. When turned on, it builds a new player at half
 * volume, wires FarmSeagullVolumeListener to the slider, starts it with a TileLoopListener and
 * records it in the shared ToolsMainActivity list. When turned off, it gives the player to
 * stopAndRelease, which also drops it from that list. Either way the icon's selected state and the
 * slider's visibility follow the flag before the host refreshes its controls.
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
 * Toggles the seagull sound. Each started player is added to the activity-wide mediaPlayers list,
 * and new sounds are refused once it holds 8.
 */
class FarmSeagullToggleListener(val fragment: FarmSoundFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(v: View?) {
        // The guard comes before any state change, so throttled taps do nothing.
        if (!ClickGuard.isClickAllowed()) return
        // One catch spans the whole toggle, including requireActivity, which throws when the
        // fragment is detached. The tap is then dropped without a message.
        try {
            if (fragment.seagullPlaying) {
                // The flag is cleared before releasing, so even a throwing release still leaves
                // the sound marked off.
                fragment.seagullPlaying = false
                // stopAndRelease receives only the value, so seagullPlayer still points at the
                // released player until the next start overwrites it.
                fragment.stopAndRelease(fragment.seagullPlayer)
                val icon =
                    fragment.requireActivity().findViewById<ImageView>(R.id.seagull_animal_2)
                icon.isSelected = false
                val seek =
                    fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.seagull_seek_bar_animal_2)
                seek.visibility = View.INVISIBLE
            } else {
                // Returning here skips updateControlVisibility, and no player is created.
                if (ToolsMainActivity.mediaPlayers.size >= 8) {
                    ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                    return
                }
                val seekBarSeagull =
                    fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.seagull_seek_bar_animal_2)
                fragment.seagullPlayer =
                    MediaPlayer.create(
                        fragment.requireActivity(),
                        R.raw.horse
                    )
                fragment.seagullPlayer?.setVolume(0.5f, 0.5f)
                // Binding happens on each start, and the new listener replaces the one left from
                // the previous start.
                seekBarSeagull.setOnSeekBarChangeListener(FarmSeagullVolumeListener(fragment))
                // The null-safe calls let a null from create fall through to the !! below instead
                // of failing here.
                fragment.seagullPlayer?.start()
                fragment.seagullPlayer?.setOnCompletionListener(TileLoopListener(fragment))
                // If create returned null, this !! throws first. seagullPlaying stays false and
                // the icon stays unselected.
                ToolsMainActivity.mediaPlayers.add(fragment.seagullPlayer!!)
                fragment.seagullPlaying = true

                val iconSeagull = fragment.requireActivity().findViewById<ImageView>(R.id.seagull_animal_2)
                iconSeagull.isSelected = true
                val seekBarSeagull2 =
                    fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.seagull_seek_bar_animal_2)
                // The slider is shown only once the player is running and counted.
                seekBarSeagull2.visibility = View.VISIBLE
            }
            (fragment.requireActivity() as ToolsMainActivity).updateControlVisibility()
        } catch (e: Exception) {
        }
    }
}
