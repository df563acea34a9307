/*
 * Handles taps on the seagull control of CityFragment. When seagullPlaying is true, a tap releases
 * seagullPlayer and hides its seek bar. Otherwise it creates a new player from R.raw.heartbeat,
 * registers it in the shared ToolsMainActivity.mediaPlayers list and marks the icon selected. All
 * state lives on the fragment, and the volume and loop listeners receive the same fragment. Both
 * branches end in updateControlVisibility, except a start that is refused at the limit.
 */
package app.animal.sound

import click.ClickGuard
import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatSeekBar
import toast.ToastUtil
import com.jiali.suishoudrawer.R
import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity

/**
 * Toggles the seagull sound of the city fragment. It keeps seagullPlaying, the icon's selected
 * state and the seek bar's visibility matching the player.
 */
class CitySeagullToggleListener(private val fragment: CityFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(view: View) {
        // Taps blocked by the throttle change nothing.
        if (!ClickGuard.isClickAllowed()) return
        try {
            if (fragment.seagullPlaying) {
                fragment.seagullPlaying = false
                fragment.releasePlayer(fragment.seagullPlayer)
                // The views are found through the activity, so a missing id gives null and the !!
                // throws. The catch then ends the tap with the flag already cleared.
                fragment.activity!!.findViewById<ImageView>(R.id.seagull_city)!!.isSelected =
                    false
                fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.seagull_seek_bar_city)!!.visibility =
                    View.INVISIBLE
            } else {
                // At most 8 sounds may play at once
                if (ToolsMainActivity.mediaPlayers.size >= 8) {
                    // Example: with seven players listed, this start passes the check and the add
                    // makes eight. A further start then sees 8 >= 8 and lands here.
                    ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                    // A ninth sound is refused here; the control update is skipped as well.
                    return
                }
                val playSeekBar =
                    fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.seagull_seek_bar_city)!!
                fragment.seagullPlayer =
                    MediaPlayer.create(fragment.activity, R.raw.heartbeat)
                // Start at half volume: 50 / 100.0f = 0.5f on both channels.
                val defaultVolume = 50 / 100.0f
                fragment.seagullPlayer?.setVolume(defaultVolume, defaultVolume)
                // Each start attaches a new CitySeagullVolumeListener, replacing any earlier one
                // on this bar.
                playSeekBar.setOnSeekBarChangeListener(
                    CitySeagullVolumeListener(
                        fragment
                    )
                )
                fragment.seagullPlayer?.start()
                fragment.seagullPlayer?.setOnCompletionListener(
                    TileLoopListener(
                        fragment
                    )
                )
                // Registration comes after start and before the flag. If MediaPlayer.create gave
                // null, this throws and the catch leaves seagullPlaying false.
                ToolsMainActivity.mediaPlayers.add(fragment.seagullPlayer!!)
                fragment.seagullPlaying = true
                fragment.activity!!.findViewById<ImageView>(R.id.seagull_city)!!.isSelected =
                    true
                fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.seagull_seek_bar_city)!!.visibility =
                    View.VISIBLE
            }
            (fragment.activity as ToolsMainActivity).updateControlVisibility()
        } catch (e: Exception) {
        }
    }
}
