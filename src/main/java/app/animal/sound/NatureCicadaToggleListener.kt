/*
 * Handles taps on the cicada_nature control of a NatureFragment, with frogPlaying as its on/off
 * state and frogPlayer as its player. A stop clears the flag, passes frogPlayer to stopAndRelease,
 * deselects the icon and hides the slider. A start is refused with a toast when
 * ToolsMainActivity.mediaPlayers holds 8. Otherwise it creates a nature_dripping player, hooks
 * NatureCicadaVolumeListener and TileLoopListener and adds the player to that shared list, then
 * sets the flag, icon and slider. Either path ends with the host's updateControlVisibility.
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
 * Click handler for one sound on the nature fragment. The playing flag picks start or stop.
 */
class NatureCicadaToggleListener(   val fragment: NatureFragment) : View.OnClickListener {

    /**
     * Raw visibility ints follow. 4 hides the seek bar but keeps its space, and 0 shows it.
     */
    @SuppressLint("WrongConstant")
    override fun onClick(it: View) {

            if (ClickGuard.isClickAllowed()) {
                // Any exception, such as a null activity, ends the click silently and leaves the
                // steps already run in place.
                try {
                    if (fragment.frogPlaying) {
                        // The flag is cleared before stopAndRelease, so if that call throws, the
                        // next tap still takes the start branch.
                        fragment.frogPlaying = false
                        fragment.stopAndRelease(fragment.frogPlayer)
                        // fragment.activity is null once the fragment is detached, so this !!
                        // throws into the catch with frogPlaying already false.
                        fragment.activity!!.findViewById<ImageView>(R.id.cicada_nature)!!.isSelected = false
                        fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.cicada_seek_bar_nature)!!.visibility = 4
                    } else {
                        // At most eight sounds may play at the same time
                        if (ToolsMainActivity.mediaPlayers.size >= 8) {
                            // Returns before a player is created, so hitting the limit allocates
                            // nothing.
                            ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                            return
                        }
                        // This is fetched before the player is created, so a missing slider stops
                        // the click with nothing allocated.
                        val seekBar = fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.cicada_seek_bar_nature)!!
                        // This is null if the clip cannot be loaded. The safe calls below then do
                        // nothing.
                        fragment.frogPlayer = MediaPlayer.create(fragment.activity, R.raw.nature_dripping)
                        fragment.frogPlayer?.setVolume(0.5f, 0.5f)
                        // This replaces any earlier listener on this slider, so the slider now
                        // steers the new frogPlayer.
                        seekBar.setOnSeekBarChangeListener(NatureCicadaVolumeListener(fragment))
                        fragment.frogPlayer?.start()
                        fragment.frogPlayer?.setOnCompletionListener(TileLoopListener(fragment))
                        // The elvis throw turns a null player into the same NullPointerException a
                        // !! would raise, so frogPlaying is never set.
                        ToolsMainActivity.mediaPlayers.add(
                            fragment.frogPlayer ?: throw NullPointerException()
                        )
                        // Reached only after the player was started and added to the shared list.
                        fragment.frogPlaying = true
                        fragment.activity!!.findViewById<ImageView>(R.id.cicada_nature)!!.isSelected = true
                        fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.cicada_seek_bar_nature)!!.visibility = 0
                    }
                    (fragment.activity as ToolsMainActivity).updateControlVisibility()
                } catch (_: Exception) {
                }

            }

    }
}
