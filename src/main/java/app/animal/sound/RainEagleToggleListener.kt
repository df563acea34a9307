/*
 * Starts or stops R.raw.rain_on_puddle in the eagle slot of a RainFragment, branching on
 * eaglePlaying. The stop path clears the flag, releases eaglePlayer through releasePlayer,
 * deselects eagle_rain and hides eagle_seek_bar_rain. The start path checks the shared
 * ToolsMainActivity.mediaPlayers size against 8. It then creates a half-volume player, attaches
 * RainEagleVolumeListener, starts it, sets TileLoopListener for completion, adds it to the list,
 * and finally selects the icon and shows the bar. updateControlVisibility follows either path, and
 * errors are ignored.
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
 * The fragment is public, and each tap changes eaglePlaying and eaglePlayer on it.
 */
class RainEagleToggleListener(val fragment: RainFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A tap refused by ClickGuard does nothing at all, not even the limit toast.
        if (ClickGuard.isClickAllowed()) {
            try {
                if (fragment.eaglePlaying) {
                    // Cleared before releasing, so if releasePlayer or a lookup throws, the next
                    // tap still takes the start path.
                    fragment.eaglePlaying = false
                    fragment.releasePlayer(fragment.eaglePlayer)
                    // activity!! and the trailing !! throw on a detached fragment or a missing
                    // view. The catch takes that throw after the flag has already changed.
                    val eagleIcon: ImageView = fragment.activity!!.findViewById(R.id.eagle_rain)!!
                    eagleIcon.isSelected = false
                    val seekBar: AppCompatSeekBar = fragment.activity!!.findViewById(R.id.eagle_seek_bar_rain)!!
                    seekBar.visibility = View.INVISIBLE
                } else {
                    // Check control limit
                    val currentControlCount = ToolsMainActivity.mediaPlayers.size
                    // The shared list spans all fragments, so this caps simultaneous sounds
                    // app-wide at eight before any player is built.
                    if (currentControlCount >= 8) {
                        ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                        // Example: 8 listed means toast and return. 7 listed lets this start
                        // proceed and leaves 8.
                        return
                    }

                    val seekBar: AppCompatSeekBar = fragment.activity!!.findViewById(R.id.eagle_seek_bar_rain)!!

                    // MediaPlayer.create gives null if the raw resource fails to load. The !! at
                    // the list add then throws, the catch drops it, and eaglePlaying stays false.
                    fragment.eaglePlayer = MediaPlayer.create(fragment.activity, R.raw.rain_on_puddle)?.apply {
                        // Both channels are at half volume.
                        setVolume(0.5f, 0.5f)
                    }
                    // Each start binds a fresh RainEagleVolumeListener, replacing any earlier one
                    // on this bar.
                    seekBar.setOnSeekBarChangeListener(RainEagleVolumeListener(fragment))
                    fragment.eaglePlayer?.start() // Start the player immediately
                    fragment.eaglePlayer?.setOnCompletionListener(TileLoopListener(fragment))
                    ToolsMainActivity.mediaPlayers.add(fragment.eaglePlayer!!)
                    // Reached only after the player is listed, so eaglePlaying never turns true
                    // without a list entry.
                    fragment.eaglePlaying = true
                    val eagleIcon: ImageView = fragment.activity!!.findViewById(R.id.eagle_rain)!!
                    eagleIcon.isSelected = true
                    // This lookup returns the same eagle_seek_bar_rain view as seekBar above.
                    val seekBarVisible: AppCompatSeekBar = fragment.activity!!.findViewById(R.id.eagle_seek_bar_rain)!!
                    seekBarVisible.visibility = View.VISIBLE
                }
                (fragment.activity as ToolsMainActivity).updateControlVisibility()
            } catch (e: Exception) {
                // Errors while toggling the sound are ignored
            }
        }
    }
}
