/*
 * Starts or stops R.raw.under_water in the crow slot of a RainFragment when its icon is tapped.
 * crowPlaying picks the branch. Stopping passes crowPlayer to releasePlayer, deselects crow_rain
 * and hides crow_seek_bar_rain. Starting is refused once ToolsMainActivity.mediaPlayers holds 8.
 * Otherwise it creates a half-volume player, binds RainCrowVolumeListener and TileLoopListener,
 * starts it, adds it to the list, sets the flag, and then selects the icon and shows the bar. Both
 * paths end with updateControlVisibility, and any exception is dropped in the empty catch.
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
 * Starts or stops the crow sound on the fragment. The activity's mediaPlayers list is shared
 * across fragments and holds no more than 8 players.
 */
class RainCrowToggleListener(val fragment: RainFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(v: View?) {
        // Repeated taps inside the throttle window are ignored entirely.
        if (!ClickGuard.isClickAllowed()) return
        // The try spans both branches and the final updateControlVisibility, so a throw anywhere
        // also skips that refresh.
        try {
            // The flag alone decides the branch. crowPlayer itself is not checked for null here.
            if (fragment.crowPlaying) {
                // Cleared before release, so even a throw from releasePlayer leaves the next tap
                // on the start path.
                fragment.crowPlaying = false
                fragment.releasePlayer(fragment.crowPlayer)
                val icon = fragment.requireActivity().findViewById<ImageView>(R.id.crow_rain)
                icon.isSelected = false
                val seek =
                    fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.crow_seek_bar_rain)
                seek.visibility = View.INVISIBLE
            } else {
                // This check happens before create, so hitting the limit allocates no player.
                if (ToolsMainActivity.mediaPlayers.size >= 8) {
                    ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                    return
                }
                val seekBarCrow =
                    fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.crow_seek_bar_rain)
                // Each start creates a new player and overwrites crowPlayer. A null result slips
                // past the ?. calls and throws at the !! below.
                fragment.crowPlayer =
                    MediaPlayer.create(
                        fragment.requireActivity(),
                        R.raw.under_water
                    )
                fragment.crowPlayer?.setVolume(0.5f, 0.5f)
                // The listener is attached before playback starts, so the bar's first move already
                // reaches the new player.
                seekBarCrow.setOnSeekBarChangeListener(RainCrowVolumeListener(fragment))
                fragment.crowPlayer?.start()
                // Registered after start(). TileLoopListener receives the fragment, not the
                // player.
                fragment.crowPlayer?.setOnCompletionListener(TileLoopListener(fragment))
                // The player is added only after start() has succeeded.
                ToolsMainActivity.mediaPlayers.add(fragment.crowPlayer!!)
                // This is set last, so an exception above leaves the sound off and uncounted.
                fragment.crowPlaying = true

                // The icon and bar change only after the flag is true. An earlier throw leaves
                // them as they were.
                val iconCrow = fragment.requireActivity().findViewById<ImageView>(R.id.crow_rain)
                iconCrow.isSelected = true
                val seekBarCrow2 =
                    fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.crow_seek_bar_rain)
                seekBarCrow2.visibility = View.VISIBLE
            }
            (fragment.requireActivity() as ToolsMainActivity).updateControlVisibility()
        } catch (e: Exception) {
        }
    }
}
