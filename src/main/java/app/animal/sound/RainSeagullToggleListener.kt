/*
 * Starts or stops R.raw.rain_on_roof for the seagull_rain control of a RainFragment. Stopping
 * clears seagullPlaying, passes seagullPlayer to releasePlayer, deselects the icon and hides
 * seagull_seek_bar_rain. Starting checks the shared ToolsMainActivity.mediaPlayers list against 8.
 * It then creates a half-volume player, binds RainSeagullVolumeListener and TileLoopListener,
 * starts it, adds it to the list, and then sets the flag, selects the icon and shows the bar.
 * updateControlVisibility follows either branch.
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
 * Toggles rain_on_roof in RainFragment's seagull slot. The icon's selected state and the seek
 * bar's visibility follow seagullPlaying.
 */
class RainSeagullToggleListener(private val fragment: RainFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(view: View) {
        // Returning before the try means a throttled tap changes no state and shows no toast.
        if (!ClickGuard.isClickAllowed()) return

        // A throw anywhere below, including activity!! on a detached fragment, is swallowed by the
        // catch, and updateControlVisibility is skipped.
        try {
            if (fragment.seagullPlaying) {
                // Cleared before releasePlayer, so the slot reads as stopped even if release
                // throws.
                fragment.seagullPlaying = false
                fragment.releasePlayer(fragment.seagullPlayer)

                val ivPlay = fragment.activity!!.findViewById<ImageView>(R.id.seagull_rain)!!
                ivPlay.isSelected = false
                val seek = fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.seagull_seek_bar_rain)!!
                seek.visibility = View.INVISIBLE
            } else {
                // The count covers every player in ToolsMainActivity.mediaPlayers, not just this
                // fragment's.
                if (ToolsMainActivity.mediaPlayers.size >= 8) {
                    ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                    // Example: 8 listed, so toast and return. 7 listed, so this start goes ahead
                    // and the list reaches 8.
                    return
                }

                val seekBar = fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.seagull_seek_bar_rain)!!
                // Each start makes a new player and overwrites seagullPlayer. apply sets volume
                // only when create succeeded.
                fragment.seagullPlayer = MediaPlayer.create(fragment.activity, R.raw.rain_on_roof)?.apply {
                    setVolume(0.5f, 0.5f)
                }

                // Binding replaces any earlier listener on this bar. The listener reads
                // seagullPlayer from the fragment when the bar moves.
                seekBar.setOnSeekBarChangeListener(RainSeagullVolumeListener(fragment))
                fragment.seagullPlayer?.start()

                // Set after start(). TileLoopListener receives the fragment.
                fragment.seagullPlayer?.setOnCompletionListener(TileLoopListener(fragment))

                // If create failed, this throws before seagullPlaying becomes true.
                ToolsMainActivity.mediaPlayers.add(fragment.seagullPlayer!!)

                // Set after the player is listed, so a true flag always comes with a list entry.
                fragment.seagullPlaying = true
                val ivPlay = fragment.activity!!.findViewById<ImageView>(R.id.seagull_rain)!!
                ivPlay.isSelected = true
                val seek = fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.seagull_seek_bar_rain)!!
                seek.visibility = View.VISIBLE
            }

            (fragment.activity as ToolsMainActivity).updateControlVisibility()
        } catch (e: Exception) { /* no-op */ }
    }
}
