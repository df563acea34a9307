/*
 * Starts or stops the instrument_car clip behind the bird01 control of a CityFragment, and all
 * state is kept on the fragment. bird01Playing chooses the branch. Starting builds a MediaPlayer,
 * hooks CityBird01VolumeListener to the seek bar and TileLoopListener to completion, then
 * registers the player in ToolsMainActivity.mediaPlayers, a list shared by every toggle. Stopping
 * hands the player to fragment.releasePlayer. Each finished toggle ends with
 * updateControlVisibility, and any exception is swallowed.
 */
package app.animal.sound

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatSeekBar
import toast.ToastUtil
import click.ClickGuard
import com.jiali.suishoudrawer.R
import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity

/**
 * Toggles the bird01 sound of a CityFragment on or off, tracked by bird01Playing and bird01Player.
 */
class CityBird01ToggleListener(val fragment: CityFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(v: View?) {
        // Shown on every click before ClickGuard is asked, so even refused taps show it.
        Toast.makeText(fragment.requireActivity(), "click city fragment", Toast.LENGTH_SHORT).show()
        // A click that ClickGuard rejects changes nothing, not even the control visibility.
        if (ClickGuard.isClickAllowed()) {
            // The catch is empty, so any throw inside ends the click with no message, and
            // updateControlVisibility runs only when a branch finishes.
            try {
                // The flag alone picks the direction, so it must stay in step with whether
                // bird01Player is running.
                if (fragment.bird01Playing) {
                    fragment.bird01Playing = false
                    fragment.releasePlayer(fragment.bird01Player)
                    // Views are found through the activity. A missing one makes !! throw after the
                    // player has already been released.
                    val btn = fragment.requireActivity().findViewById<ImageView>(R.id.bird01_city)!!
                    btn.isSelected = false
                    val seekBar = fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.bird01_seek_bar_city)!!
                    seekBar.visibility = View.INVISIBLE
                } else {
                    // At most 8 sounds may play at the same time
                    if (ToolsMainActivity.mediaPlayers.size >= 8) {
                        ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                        // No player is created when the limit is hit, and updateControlVisibility
                        // is skipped.
                        return
                    }
                    val seekBar = fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.bird01_seek_bar_city)!!
                    // A new player is built on every start, at half volume on both channels,
                    // because stopping released the old one.
                    fragment.bird01Player = MediaPlayer.create(fragment.requireActivity(), R.raw.instrument_car).apply {
                        this?.setVolume(0.5f, 0.5f)
                    }
                    seekBar.setOnSeekBarChangeListener(CityBird01VolumeListener(fragment))
                    fragment.bird01Player?.start()
                    fragment.bird01Player?.setOnCompletionListener(TileLoopListener(fragment))
                    // Added after start, so it counts toward the limit of 8. If create returned
                    // null, this !! throws, the empty catch ends the click and bird01Playing stays
                    // false.
                    ToolsMainActivity.mediaPlayers.add(fragment.bird01Player!!)
                    // With 7 players listed, the check above passes and this registration makes 8,
                    // so the next start from anywhere is refused.
                    fragment.bird01Playing = true
                    val btn = fragment.requireActivity().findViewById<ImageView>(R.id.bird01_city)!!
                    btn.isSelected = true
                    // Same id as seekBar above, so this is the same view looked up again.
                    val seekBar2 = fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.bird01_seek_bar_city)!!
                    seekBar2.visibility = View.VISIBLE
                }
                (fragment.requireActivity() as ToolsMainActivity).updateControlVisibility()
            } catch (e: Exception) {
            }
        }
    }
}
