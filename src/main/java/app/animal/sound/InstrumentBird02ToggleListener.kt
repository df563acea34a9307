/*
 * Handles a tap on the bird02 icon of InstrumentFragment. birdTwoPlaying chooses the branch, and
 * birdTwoPlayer holds the MediaPlayer. Starting loads R.raw.violin, attaches
 * InstrumentBird02VolumeListener to the bird02 seek bar and TileLoopListener for completion, then
 * registers the player in the static ToolsMainActivity.mediaPlayers list before the flag and views
 * change. Stopping clears the flag and passes the player to fragment.releasePlayer. Both branches
 * finish with updateControlVisibility, and any exception silently ends the click.
 */
package app.animal.sound

import click.ClickGuard
import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatSeekBar
import com.jiali.suishoudrawer.R
import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity
import toast.ToastUtil

/**
 * Toggles one sound on the instrument fragment. The playing flag chooses the branch.
 */
class InstrumentBird02ToggleListener(   val fragment: InstrumentFragment) : View.OnClickListener {

    /**
     * This suppresses Lint's WrongConstant check, which covers the raw visibility values 4 and 0
     * used below.
     */
    @SuppressLint("WrongConstant")
    override fun onClick(it: View) {

            // Only clicks the guard allows reach the toggle.
            if (ClickGuard.isClickAllowed()) {
                try {
                    if (fragment.birdTwoPlaying) {
                        // The flag is cleared before release, so it already reads off if the
                        // release throws.
                        fragment.birdTwoPlaying = false
                        fragment.releasePlayer(fragment.birdTwoPlayer)
                        fragment.activity!!.findViewById<ImageView>(R.id.bird02)!!.isSelected = false
                        // Raw 4 is View.INVISIBLE, which hides the seek bar without collapsing its
                        // space.
                        fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.bird02_seek_bar)!!.visibility = 4
                    } else {
                        // At most eight sounds may play at the same time
                        if (ToolsMainActivity.mediaPlayers.size >= 8) {
                            // With eight players listed, start is refused, and the return skips
                            // updateControlVisibility.
                            ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                            return
                        }
                        val seekBar = fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.bird02_seek_bar)!!
                        // A fresh player per start. Stopping releases it rather than pausing.
                        fragment.birdTwoPlayer = MediaPlayer.create(fragment.activity, R.raw.violin)
                        // Starts at half volume, 0.5 on each channel.
                        fragment.birdTwoPlayer?.setVolume(0.5f, 0.5f)
                        // The new listener replaces any listener from an earlier start on this
                        // bar.
                        seekBar.setOnSeekBarChangeListener(InstrumentBird02VolumeListener(fragment))
                        fragment.birdTwoPlayer?.start()
                        fragment.birdTwoPlayer?.setOnCompletionListener(TileLoopListener(fragment))
                        // This add is what counts the sound toward the eight-player cap.
                        ToolsMainActivity.mediaPlayers.add(
                            fragment.birdTwoPlayer ?: throw NullPointerException()
                        )
                        fragment.birdTwoPlaying = true
                        fragment.activity!!.findViewById<ImageView>(R.id.bird02)!!.isSelected = true
                        // Raw 0 is View.VISIBLE, which shows the bar only after the player is
                        // registered.
                        fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.bird02_seek_bar)!!.visibility = 0
                    }
                    (fragment.activity as ToolsMainActivity).updateControlVisibility()
                } catch (_: Exception) {
                }

            }

    }
}
