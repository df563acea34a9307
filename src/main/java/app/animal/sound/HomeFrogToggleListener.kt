/*
 * Handles a tap on the frog icon of HomeSoundFragment. fragment.seagullOn chooses the branch, and
 * fragment.cicadaPlayer holds the MediaPlayer. Starting loads R.raw.hair_dryer, attaches
 * HomeFrogVolumeListener to the frog seek bar and TileLoopListener for completion, then adds the
 * player to the static ToolsMainActivity.mediaPlayers list before marking the icon selected.
 * Stopping clears the flag and passes the player to fragment.releasePlayer. Both branches end with
 * updateControlVisibility on the host activity, and any exception quietly ends the click.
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
 * Toggles one sound on the home fragment, keeping the flag, player, icon and seek bar in step.
 */
class HomeFrogToggleListener(   val fragment: HomeSoundFragment) : View.OnClickListener {

    /**
     * This suppresses Lint's WrongConstant check, which covers the raw visibility integers 4 and 0
     * used below.
     */
    @SuppressLint("WrongConstant")
    override fun onClick(it: View) {

            // Clicks the guard rejects change nothing.
            if (ClickGuard.isClickAllowed()) {
                try {
                    if (fragment.seagullOn) {
                        // The flag is cleared before the release call, so it already reads off if
                        // the release throws.
                        fragment.seagullOn = false
                        fragment.releasePlayer(fragment.cicadaPlayer)
                        // activity!! throws when the fragment is detached. The catch then leaves
                        // the flag off and the icon unchanged.
                        fragment.activity!!.findViewById<ImageView>(R.id.frog_home)!!.isSelected = false
                        // Raw 4 is View.INVISIBLE, which hides the bar but keeps its space in the
                        // layout.
                        fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.frog_seek_bar_home)!!.visibility = 4
                    } else {
                        // At most eight sounds may play at the same time
                        if (ToolsMainActivity.mediaPlayers.size >= 8) {
                            // The cap is eight. With eight players listed, this start is refused
                            // with a toast and nothing is created.
                            ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                            return
                        }
                        val seekBar = fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.frog_seek_bar_home)!!
                        fragment.cicadaPlayer = MediaPlayer.create(fragment.activity, R.raw.hair_dryer)
                        // Starts at half volume on both channels, on MediaPlayer's 0.0 to 1.0
                        // scale.
                        fragment.cicadaPlayer?.setVolume(0.5f, 0.5f)
                        // The listener reads fragment.cicadaPlayer on every move, so it follows
                        // the new player. It replaces any listener from an earlier start.
                        seekBar.setOnSeekBarChangeListener(HomeFrogVolumeListener(fragment))
                        fragment.cicadaPlayer?.start()
                        fragment.cicadaPlayer?.setOnCompletionListener(TileLoopListener(fragment))
                        // A null from MediaPlayer.create fails here, so the flag below is never
                        // set and the icon stays unselected.
                        ToolsMainActivity.mediaPlayers.add(
                            fragment.cicadaPlayer ?: throw NullPointerException()
                        )
                        fragment.seagullOn = true
                        fragment.activity!!.findViewById<ImageView>(R.id.frog_home)!!.isSelected = true
                        // Raw 0 is View.VISIBLE, which shows the bar once the sound is registered.
                        fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.frog_seek_bar_home)!!.visibility = 0
                    }
                    (fragment.activity as ToolsMainActivity).updateControlVisibility()
                } catch (_: Exception) {
                }

            }

    }
}
