/*
 * Starts or stops R.raw.rain_on_window for the frog_rain control, using RainFragment's
 * dolphinPlaying and dolphinPlayer. Stopping releases the player through releasePlayer, deselects
 * frog_rain and hides frog_seek_bar_rain. Starting refuses at 8 players in
 * ToolsMainActivity.mediaPlayers. Otherwise it creates a half-volume player, attaches
 * RainFrogVolumeListener and TileLoopListener, starts it, adds it to the list, sets the flag, and
 * then selects the icon and shows the bar. Both branches finish with updateControlVisibility
 * inside a try whose catch ignores everything.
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
 * Toggles the rain_on_window loop in RainFragment's dolphin slot. The dolphinPlaying flag, not
 * whether the player field is null, picks the branch.
 */
class RainFrogToggleListener(private val fragment: RainFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(view: View) {
        // A refused tap returns here, before any player or view is touched.
        if (!ClickGuard.isClickAllowed()) return

        // activity!! and each view !! below throw on a detached fragment or a missing id. The
        // catch absorbs the throw and skips updateControlVisibility.
        try {
            if (fragment.dolphinPlaying) {
                // The flag is cleared before release, so a throw inside releasePlayer still leaves
                // the slot marked stopped.
                fragment.dolphinPlaying = false
                fragment.releasePlayer(fragment.dolphinPlayer)

                val ivPlay = fragment.activity!!.findViewById<ImageView>(R.id.frog_rain)!!
                ivPlay.isSelected = false
                val seek = fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.frog_seek_bar_rain)!!
                seek.visibility = View.INVISIBLE
            } else {
                // Cap of 8 is shared across every fragment's players. When 8 are listed, the click
                // only shows a toast and skips updateControlVisibility.
                if (ToolsMainActivity.mediaPlayers.size >= 8) {
                    ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                    return
                }

                val seekBar = fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.frog_seek_bar_rain)!!
                // apply sets the half volume only on a non-null player. The field gets either that
                // player or null.
                fragment.dolphinPlayer = MediaPlayer.create(fragment.activity, R.raw.rain_on_window)?.apply {
                    setVolume(0.5f, 0.5f)
                }

                // A new RainFrogVolumeListener replaces any earlier one on this bar each time the
                // sound starts.
                seekBar.setOnSeekBarChangeListener(RainFrogVolumeListener(fragment))
                // Started before the completion listener is set, and before the player is listed.
                fragment.dolphinPlayer?.start()

                fragment.dolphinPlayer?.setOnCompletionListener(
                    TileLoopListener(fragment)
                )

                // If create returned null, this throws. The catch drops it, and dolphinPlaying
                // stays false.
                ToolsMainActivity.mediaPlayers.add(fragment.dolphinPlayer!!)

                // The flag becomes true only after the player is listed, so the list and
                // dolphinPlaying change together.
                fragment.dolphinPlaying = true
                val ivPlay = fragment.activity!!.findViewById<ImageView>(R.id.frog_rain)!!
                ivPlay.isSelected = true
                val seek = fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.frog_seek_bar_rain)!!
                seek.visibility = View.VISIBLE
            }

            (fragment.activity as ToolsMainActivity).updateControlVisibility()
        } catch (e: Exception) { /* no-op */ }
    }
}
