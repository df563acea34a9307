/*
 * Starts or stops R.raw.snow in the cicada slot of a RainFragment, using cicadaPlaying to pick the
 * branch. Stopping clears the flag, passes cicadaPlayer to releasePlayer, deselects cicada_rain
 * and hides its seek bar. Starting first checks the shared ToolsMainActivity.mediaPlayers count
 * against 8. It then builds a half-volume player, attaches RainCicadaVolumeListener and
 * TileLoopListener, starts playback, adds the player to the list, and selects the icon and shows
 * the bar. Every exception is caught and ignored.
 */
package app.animal.sound

import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatSeekBar
import com.jiali.suishoudrawer.R
import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity
import toast.ToastUtil
import click.ClickGuard

/**
 * The fragment is a public property. Each tap reads and writes cicadaPlaying and cicadaPlayer on
 * it.
 */
class RainCicadaToggleListener(val fragment: RainFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Clicks that ClickThrottle.allow rejects change nothing.
        if (ClickGuard.isClickAllowed()) {
            try {
                if (fragment.cicadaPlaying) {
                    fragment.cicadaPlaying = false
                    fragment.releasePlayer(fragment.cicadaPlayer)
                    // activity!! and the trailing !! turn a detached fragment or a missing view
                    // into an exception. The catch absorbs it after cicadaPlaying has already been
                    // set to false.
                    val cicadaIcon: ImageView = fragment.activity!!.findViewById(R.id.cicada_rain)!!
                    cicadaIcon.isSelected = false
                    val seekBar: AppCompatSeekBar = fragment.activity!!.findViewById(R.id.cicada_seek_bar_rain)!!
                    seekBar.visibility = View.INVISIBLE
                } else {
                    // Check control limit
                    val currentControlCount = ToolsMainActivity.mediaPlayers.size
                    // With eight players already in the shared list from any fragment, no new one
                    // is made, and the return skips updateControlVisibility.
                    if (currentControlCount >= 8) {
                        ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                        // Example: with 8 listed, the tap shows the toast and ends here. With 7,
                        // it goes on and leaves 8 listed.
                        return
                    }

                    val seekBar: AppCompatSeekBar = fragment.activity!!.findViewById(R.id.cicada_seek_bar_rain)!!

                    // apply runs setVolume only on a non-null player and still yields that player,
                    // so the field ends up holding either the configured player or null.
                    fragment.cicadaPlayer = MediaPlayer.create(fragment.activity, R.raw.snow)?.apply {
                        // Both channels are at half volume.
                        setVolume(0.5f, 0.5f)
                    }
                    // A new RainCicadaVolumeListener replaces any earlier one on this bar each
                    // time the sound starts.
                    seekBar.setOnSeekBarChangeListener(RainCicadaVolumeListener(fragment))
                    fragment.cicadaPlayer?.start() // Start the player immediately
                    fragment.cicadaPlayer?.setOnCompletionListener(TileLoopListener(fragment))
                    // If MediaPlayer.create returned null, this !! throws, and the catch leaves
                    // cicadaPlaying false with nothing added to the shared list.
                    ToolsMainActivity.mediaPlayers.add(fragment.cicadaPlayer!!)
                    // Reached only after the player is listed, so a listed player and a true flag
                    // come together.
                    fragment.cicadaPlaying = true
                    val cicadaIcon: ImageView = fragment.activity!!.findViewById(R.id.cicada_rain)!!
                    cicadaIcon.isSelected = true
                    // This is a second lookup of the same cicada_seek_bar_rain view held in
                    // seekBar above.
                    val seekBarVisible: AppCompatSeekBar = fragment.activity!!.findViewById(R.id.cicada_seek_bar_rain)!!
                    seekBarVisible.visibility = View.VISIBLE
                }
                (fragment.activity as ToolsMainActivity).updateControlVisibility()
            } catch (e: Exception) {
                // Errors while toggling the sound are ignored
            }
        }
    }
}
