/*
 * Starts or stops R.raw.farm in the whale slot of a RainFragment when the whale_rain control is
 * tapped. whalePlaying picks the branch. Stopping releases whalePlayer through releasePlayer,
 * deselects the icon and hides whale_seek_bar_rain. Starting creates a half-volume player, binds
 * RainWhaleVolumeListener and TileLoopListener, starts it, adds it to
 * ToolsMainActivity.mediaPlayers, and then selects the icon and shows the bar. Both branches run
 * inside one try whose empty catch drops any exception, along with the closing
 * updateControlVisibility.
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
 * Toggles one looping sound on the fragment. Every started player is counted in the activity-wide
 * mediaPlayers list, which is capped at 8.
 */
class RainWhaleToggleListener(val fragment: RainFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(v: View?) {
        // Throttled taps return before any state changes, so a quick double tap cannot create two
        // players.
        if (!ClickGuard.isClickAllowed()) return
        // requireActivity() throws on a detached fragment. The catch absorbs it, and
        // updateControlVisibility is skipped.
        try {
            if (fragment.whalePlaying) {
                // The flag drops before release, so a throw from releasePlayer or a lookup still
                // leaves the next tap on the start path.
                fragment.whalePlaying = false
                fragment.releasePlayer(fragment.whalePlayer)
                val icon = fragment.requireActivity().findViewById<ImageView>(R.id.whale_rain)
                icon.isSelected = false
                val seek =
                    fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.whale_seek_bar_rain)
                seek.visibility = View.INVISIBLE
            } else {
                // Returning here also skips updateControlVisibility. No player is created while 8
                // are already registered.
                if (ToolsMainActivity.mediaPlayers.size >= 8) {
                    ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                    // Example: 7 listed lets this start proceed and makes 8, and the next start
                    // from any fragment ends here.
                    return
                }
                val seekBarWhale =
                    fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.whale_seek_bar_rain)
                // A new player overwrites whalePlayer on each start. The ?. calls below skip
                // volume, start and completion if create gave null.
                fragment.whalePlayer =
                    MediaPlayer.create(
                        fragment.requireActivity(),
                        R.raw.farm
                    )
                // The sound starts at half volume on both channels.
                fragment.whalePlayer?.setVolume(0.5f, 0.5f)
                // Attached before playback, replacing any listener from an earlier start on this
                // bar.
                seekBarWhale.setOnSeekBarChangeListener(RainWhaleVolumeListener(fragment))
                fragment.whalePlayer?.start()
                // Registered after start(). TileLoopListener gets the fragment rather than the
                // player.
                fragment.whalePlayer?.setOnCompletionListener(TileLoopListener(fragment))
                // If create returned null, this !! throws before whalePlaying is set. The sound
                // then stays off and is never counted.
                ToolsMainActivity.mediaPlayers.add(fragment.whalePlayer!!)
                fragment.whalePlaying = true

                // The names here differ, but these are the same whale_rain and whale_seek_bar_rain
                // views used in the stop branch.
                val iconBullfrog = fragment.requireActivity().findViewById<ImageView>(R.id.whale_rain)
                iconBullfrog.isSelected = true
                val seekBarBullfrog =
                    fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.whale_seek_bar_rain)
                seekBarBullfrog.visibility = View.VISIBLE
            }
            (fragment.requireActivity() as ToolsMainActivity).updateControlVisibility()
        } catch (e: Exception) {
        }
    }
}
