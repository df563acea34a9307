/*
 * Flips the home fragment's bird01 tile: bird01On chooses the direction, and bird01Player holds
 * the R.raw.instrument_clock player. Starting creates the player at half volume, binds
 * HomeBird01VolumeListener to the tile's slider, starts it with a TileLoopListener and lists it in
 * the static ToolsMainActivity.mediaPlayers, the same list that farm tiles count against. Stopping
 * passes the player to the fragment's releasePlayer and clears the icon and slider. Both paths end
 * with the host's updateControlVisibility.
 */
package app.animal.sound

import click.ClickGuard
import toast.ToastUtil
import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatSeekBar
import com.jiali.suishoudrawer.R
import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity

/**
 * Toggles the bird01 sound on the fragment. Started players join the activity-wide mediaPlayers
 * list, which allows at most 8.
 */
class HomeBird01ToggleListener(val fragment: HomeSoundFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(v: View?) {
        // This toast runs before the throttle check, so it appears on every tap, including taps
        // that are then dropped.
        Toast.makeText(fragment.requireActivity(),"click home fragment",Toast.LENGTH_SHORT).show()
        if (!ClickGuard.isClickAllowed()) return
        // Exceptions from requireActivity on a detached fragment, from the view lookups or from
        // the player all land in the empty catch and end the tap.
        try {
            if (fragment.bird01On) {
                fragment.bird01On = false
                // bird01On is cleared first, so the flag stays off even if releasing throws into
                // the catch.
                fragment.releasePlayer(fragment.bird01Player)
                // Lookups go through the activity by id, so bird01_home must occur only once in
                // the whole activity for the right icon to change.
                val icon = fragment.requireActivity().findViewById<ImageView>(R.id.bird01_home)
                icon.isSelected = false
                val seek =
                    fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.bird01_seek_bar_home)
                seek.visibility = View.INVISIBLE
            } else {
                // Returning here skips updateControlVisibility, and no player is allocated.
                if (ToolsMainActivity.mediaPlayers.size >= 8) {
                    ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                    return
                }
                val seekBarBird01 =
                    fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.bird01_seek_bar_home)
                // create returns null when the clip cannot be prepared. The ?. calls then do
                // nothing, and the !! further down stops the start.
                fragment.bird01Player =
                    MediaPlayer.create(
                        fragment.requireActivity(),
                        R.raw.instrument_clock
                    )
                fragment.bird01Player?.setVolume(0.5f, 0.5f)
                // Setting the listener replaces any listener left from an earlier start, so only
                // one stays on the slider.
                seekBarBird01.setOnSeekBarChangeListener(HomeBird01VolumeListener(fragment))
                fragment.bird01Player?.start()
                fragment.bird01Player?.setOnCompletionListener(TileLoopListener(fragment))
                // If create returned null, this !! throws before bird01On is set, leaving the
                // sound off and uncounted.
                ToolsMainActivity.mediaPlayers.add(fragment.bird01Player!!)
                fragment.bird01On = true

                val iconBird01 =
                    fragment.requireActivity().findViewById<ImageView>(R.id.bird01_home)
                iconBird01.isSelected = true
                val seekBarBird012 =
                    fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.bird01_seek_bar_home)
                // The slider becomes visible only after the player has started and been
                // registered.
                seekBarBird012.visibility = View.VISIBLE
            }
            (fragment.requireActivity() as ToolsMainActivity).updateControlVisibility()
        } catch (e: Exception) {
        }
    }
}
