/*
 * Handles taps on the bird01 control of NatureFragment, which plays R.raw.nature_forest through
 * bird01Player. bird01Playing chooses the branch. A stop clears it, passes the player to the
 * fragment's stopAndRelease, unselects the icon and hides the seek bar. A start is allowed while
 * ToolsMainActivity.mediaPlayers holds fewer than eight players: it creates the player at half
 * volume, wires NatureBird01VolumeListener and TileLoopListener, lists the player and shows the
 * controls. Both finished branches call the activity's updateControlVisibility, and the catch
 * discards any exception.
 */
package app.animal.sound

import click.ClickGuard
import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatSeekBar
import com.jiali.suishoudrawer.R
import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity
import toast.ToastUtil

/**
 * Starts or stops one sound on the nature fragment, keeping the flag, player, icon and seek bar in
 * step.
 */
class NatureBird01ToggleListener(   val fragment: NatureFragment) : View.OnClickListener {

    /**
     * Visibility is set with raw ints. 4 is View.INVISIBLE and 0 is View.VISIBLE.
     */
    @SuppressLint("WrongConstant")
    override fun onClick(it: View) {

            // Rejected clicks show no toast and change no state.
            if (ClickGuard.isClickAllowed()) {
                // The catch below can receive a throw from a null activity, a missing view, the
                // explicit NullPointerException or the activity cast. State changed before the
                // throw is kept.
                try {
                    // Shows this fixed text on every click the guard allows, before either branch
                    // runs.
                    Toast.makeText(fragment.activity, "click nature fragment", Toast.LENGTH_SHORT).show()
                    if (fragment.bird01Playing) {
                        // Cleared before stopAndRelease, so a throw later in this branch still
                        // leaves the next tap on the start path.
                        fragment.bird01Playing = false
                        fragment.stopAndRelease(fragment.bird01Player)
                        fragment.activity!!.findViewById<ImageView>(R.id.bird01_nature)!!.isSelected = false
                        fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.bird01_seek_bar_nature)!!.visibility = 4
                    } else {
                        // At most eight sounds may play at the same time
                        if (ToolsMainActivity.mediaPlayers.size >= 8) {
                            // At eight listed players this start is refused. The earlier fixed
                            // toast has still been shown.
                            ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                            return
                        }
                        // The !! makes a missing seek bar throw here, before any player is
                        // created.
                        val seekBar = fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.bird01_seek_bar_nature)!!
                        // This is null if the clip cannot load. The safe calls then skip, and the
                        // add below throws into the catch.
                        fragment.bird01Player = MediaPlayer.create(fragment.activity, R.raw.nature_forest)
                        fragment.bird01Player?.setVolume(0.5f, 0.5f)
                        // Attached on every start, replacing the listener the seek bar held from
                        // the previous start.
                        seekBar.setOnSeekBarChangeListener(NatureBird01VolumeListener(fragment))
                        fragment.bird01Player?.start()
                        fragment.bird01Player?.setOnCompletionListener(TileLoopListener(fragment))
                        // Counts this player toward the shared eight-player limit.
                        ToolsMainActivity.mediaPlayers.add(
                            fragment.bird01Player ?: throw NullPointerException()
                        )
                        // Set only after the player has started and been listed, so a failure
                        // never marks it playing.
                        fragment.bird01Playing = true
                        fragment.activity!!.findViewById<ImageView>(R.id.bird01_nature)!!.isSelected = true
                        // Uses the same id as the earlier lookup, so the bar shown here is the one
                        // that received the volume listener.
                        fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.bird01_seek_bar_nature)!!.visibility = 0
                    }
                    (fragment.activity as ToolsMainActivity).updateControlVisibility()
                } catch (_: Exception) {
                }

            }

    }
}
