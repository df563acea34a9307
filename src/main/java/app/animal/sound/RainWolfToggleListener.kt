/*
 * Starts or stops R.raw.rain_on_tent in the wolf slot of a RainFragment, branching on wolfPlaying.
 * The stop path clears the flag, passes wolfPlayer to releasePlayer, deselects wolf_rain and hides
 * wolf_seek_bar_rain. The start path refuses when ToolsMainActivity.mediaPlayers already holds 8.
 * Otherwise it builds a half-volume player, binds RainWolfVolumeListener and TileLoopListener,
 * starts it, adds it to the list, sets the flag, and then selects the icon and shows the bar.
 * updateControlVisibility runs after either branch, and all exceptions are ignored.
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
 * Toggles rain_on_tent in RainFragment's wolf slot. The seek bar is visible only while wolfPlaying
 * is true.
 */
class RainWolfToggleListener(private val fragment: RainFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(view: View) {
        // A throttled tap returns before the try, so nothing changes and no toast appears.
        if (!ClickGuard.isClickAllowed()) return

        try {
            if (fragment.wolfPlaying) {
                fragment.wolfPlaying = false
                // releasePlayer runs after the flag is cleared, so the next tap starts a fresh
                // player.
                fragment.releasePlayer(fragment.wolfPlayer)

                // activity!! and the view !! throw on a detached fragment or a missing id. The
                // catch absorbs the throw after the flag has already changed.
                val ivPlay = fragment.activity!!.findViewById<ImageView>(R.id.wolf_rain)!!
                ivPlay.isSelected = false
                val seek = fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.wolf_seek_bar_rain)!!
                seek.visibility = View.INVISIBLE
            } else {
                // Shared cap across all fragments. With 8 players listed, this tap only shows a
                // toast.
                if (ToolsMainActivity.mediaPlayers.size >= 8) {
                    ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                    // Example: 8 listed, so toast and return. 7 listed, so this start proceeds and
                    // the list reaches 8.
                    return
                }

                val seekBar = fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.wolf_seek_bar_rain)!!
                // apply sets half volume only on a non-null player. The field gets that player or
                // null.
                fragment.wolfPlayer = MediaPlayer.create(fragment.activity, R.raw.rain_on_tent)?.apply {
                    setVolume(0.5f, 0.5f)
                }

                // A fresh RainWolfVolumeListener replaces any earlier one on this bar each time
                // the sound starts.
                seekBar.setOnSeekBarChangeListener(RainWolfVolumeListener(fragment))
                fragment.wolfPlayer?.start()

                fragment.wolfPlayer?.setOnCompletionListener(TileLoopListener(fragment))

                // A null player throws here. The catch drops it, wolfPlaying stays false, and the
                // UI is not updated.
                ToolsMainActivity.mediaPlayers.add(fragment.wolfPlayer!!)

                // Turned true only once the player is listed, so the flag and the list entry
                // change together.
                fragment.wolfPlaying = true
                val ivPlay = fragment.activity!!.findViewById<ImageView>(R.id.wolf_rain)!!
                ivPlay.isSelected = true
                val seek = fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.wolf_seek_bar_rain)!!
                seek.visibility = View.VISIBLE
            }

            (fragment.activity as ToolsMainActivity).updateControlVisibility()
        } catch (e: Exception) { /* no-op */ }

    }
}
