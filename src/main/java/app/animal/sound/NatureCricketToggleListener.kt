/*
 * A tap either tears down the running nature_water_flow sound or builds a new one, and the
 * fragment's flag, its player field, the icon's selected state and the slider's visibility move
 * together. A stop goes through the fragment's stopAndRelease. A start checks the activity-wide
 * ToolsMainActivity.mediaPlayers against 8, creates the player at half volume, attaches
 * NatureCricketVolumeListener and TileLoopListener, and lists the player. Both branches end with
 * updateControlVisibility on the host activity, which must be a ToolsMainActivity for the cast to
 * pass.
 */
package app.animal.sound

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatSeekBar
import toast.ToastUtil
import click.ClickGuard
import com.jiali.suishoudrawer.R
import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity

/**
 * Toggles cricketPlayer of a NatureFragment, with cricketPlaying as the state.
 */
class NatureCricketToggleListener(val fragment: NatureFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(v: View?) {
        // A click that ClickGuard rejects changes nothing at all.
        if (ClickGuard.isClickAllowed()) {
            // Any throw, such as requireActivity on a detached fragment or a missing view behind
            // !!, is caught below, and the steps before it stay done.
            try {
                // cricketPlaying is the only input deciding stop or start, so it must match
                // whether cricketPlayer is running.
                if (fragment.cricketPlaying) {
                    fragment.cricketPlaying = false
                    // The flag is already false here, so if stopAndRelease throws, the next tap
                    // takes the start branch.
                    fragment.stopAndRelease(fragment.cricketPlayer)
                    val btn = fragment.requireActivity().findViewById<ImageView>(R.id.cricket_nature)!!
                    btn.isSelected = false
                    val seekBar = fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.cricket_seek_bar_nature)!!
                    seekBar.visibility = View.INVISIBLE
                } else {
                    // At most 8 sounds may play at the same time
                    if (ToolsMainActivity.mediaPlayers.size >= 8) {
                        ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                        // No player is created at the limit, and updateControlVisibility is
                        // skipped.
                        return
                    }
                    // This is looked up before create, so without this slider the click ends
                    // before a player exists.
                    val seekBar = fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.cricket_seek_bar_nature)!!
                    // A new player is built on each start, at half volume on both channels.
                    fragment.cricketPlayer = MediaPlayer.create(fragment.requireActivity(), R.raw.nature_water_flow).apply {
                        this?.setVolume(0.5f, 0.5f)
                    }
                    // A seek bar keeps a single change listener, so this replaces any listener
                    // from an earlier start.
                    seekBar.setOnSeekBarChangeListener(NatureCricketVolumeListener(fragment))
                    fragment.cricketPlayer?.start()
                    fragment.cricketPlayer?.setOnCompletionListener(TileLoopListener(fragment))
                    // Listed after start so it counts toward the limit of 8. A null from create
                    // makes this !! throw, and cricketPlaying stays false.
                    ToolsMainActivity.mediaPlayers.add(fragment.cricketPlayer!!)
                    fragment.cricketPlaying = true
                    val btn = fragment.requireActivity().findViewById<ImageView>(R.id.cricket_nature)!!
                    btn.isSelected = true
                    // This is the same id as seekBar above, looked up again to show it.
                    val seekBar2 = fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.cricket_seek_bar_nature)!!
                    seekBar2.visibility = View.VISIBLE
                }
                (fragment.requireActivity() as ToolsMainActivity).updateControlVisibility()
            } catch (e: Exception) {
            }
        }
    }
}
