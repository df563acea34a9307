/*
 * Handles a tap on the bird01 icon of InstrumentFragment. Every tap first shows a short Toast, and
 * then ClickGuard gates the toggle. Stopping releases birdOnePlayer. Starting creates it from
 * R.raw.wind_chime at half volume, attaches InstrumentBird01VolumeListener to the bird01 seek bar
 * and TileLoopListener for completion, and adds it to the static ToolsMainActivity.mediaPlayers
 * list shared with the home sounds. Views come through fragment.activity!!, and both branches end
 * with updateControlVisibility on the host activity. Any exception silently ends the click.
 */
package app.animal.sound

import click.ClickGuard
import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatSeekBar
import toast.ToastUtil
import com.jiali.suishoudrawer.R
import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity

/**
 * Toggles the bird01 sound of the instrument fragment. birdOnePlaying decides whether a tap releases
 * the player or starts a new one.
 */
class InstrumentBird01ToggleListener(private val fragment: InstrumentFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(view: View) {
        // This toast comes before the throttle check, so it shows on every tap, including
        // throttled ones.
        Toast.makeText(
            fragment.activity,
            "click instrument fragment",
            Toast.LENGTH_SHORT
        ).show()
        // Only taps passing the throttle reach the toggle logic.
        if (!ClickGuard.isClickAllowed()) return
        try {
            // birdOnePlaying alone chooses the branch. It is cleared before release, so it reads
            // off even if a later step throws.
            if (fragment.birdOnePlaying) {
                fragment.birdOnePlaying = false
                fragment.releasePlayer(fragment.birdOnePlayer)
                // activity!! or a missing view throws here. The catch absorbs it with the flag
                // already false.
                fragment.activity!!.findViewById<ImageView>(R.id.bird01)!!.isSelected = false
                fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.bird01_seek_bar)!!.visibility =
                    View.INVISIBLE
            } else {
                // At most 8 sounds may play at once
                if (ToolsMainActivity.mediaPlayers.size >= 8) {
                    ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                    // Refused at the limit; no player is created and the control update is
                    // skipped.
                    return
                }
                val playSeekBar =
                    fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.bird01_seek_bar)!!
                // A new player is created on every start, because stopping released the earlier
                // one.
                fragment.birdOnePlayer =
                    MediaPlayer.create(fragment.activity, R.raw.wind_chime)
                // 50 / 100.0f = 0.5f, half volume on each channel.
                val defaultVolume = 50 / 100.0f
                fragment.birdOnePlayer?.setVolume(defaultVolume, defaultVolume)
                // The new listener replaces any earlier one on the bar and is attached before
                // playback begins.
                playSeekBar.setOnSeekBarChangeListener(
                    InstrumentBird01VolumeListener(
                        fragment
                    )
                )
                fragment.birdOnePlayer?.start()
                fragment.birdOnePlayer?.setOnCompletionListener(
                    TileLoopListener(
                        fragment
                    )
                )
                // If MediaPlayer.create returned null, this throws, and birdOnePlaying stays
                // false.
                ToolsMainActivity.mediaPlayers.add(fragment.birdOnePlayer!!)
                // The flag, icon and seek bar change only after the player is in the shared list.
                fragment.birdOnePlaying = true
                fragment.activity!!.findViewById<ImageView>(R.id.bird01)!!.isSelected = true
                fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.bird01_seek_bar)!!.visibility =
                    View.VISIBLE
            }
            (fragment.activity as ToolsMainActivity).updateControlVisibility()
        } catch (e: Exception) {
        }
    }
}
