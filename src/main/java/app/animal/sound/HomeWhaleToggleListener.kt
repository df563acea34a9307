/*
 * Handles a tap on the whale icon of HomeSoundFragment. When fluteOn is set, the tap releases
 * flutePlayer. Otherwise it creates a player from R.raw.vacuumcleaner, gives the fragment to
 * HomeWhaleVolumeListener and TileLoopListener, and adds the player to the static
 * ToolsMainActivity.mediaPlayers list, where it counts toward the eight-sound cap. Views are found
 * through the host activity by id, and any exception is caught and dropped. Both branches end with
 * the activity's updateControlVisibility.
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
 * Toggles flutePlayer of a HomeSoundFragment, with fluteOn as the state, from the whale_home
 * icon.
 */
class HomeWhaleToggleListener(val fragment: HomeSoundFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(v: View?) {
        // Only a click that ClickGuard accepts reaches the toggle.
        if (ClickGuard.isClickAllowed()) {
            try {
                // fluteOn alone picks stop or start; it is cleared before the player is released.
                if (fragment.fluteOn) {
                    fragment.fluteOn = false
                    fragment.releasePlayer(fragment.flutePlayer)
                    // A missing view makes the !! throw. The empty catch absorbs it after fluteOn
                    // is already false.
                    val btn = fragment.requireActivity().findViewById<ImageView>(R.id.whale_home)!!
                    btn.isSelected = false
                    val seekBar = fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.whale_seek_bar_home)!!
                    seekBar.visibility = View.INVISIBLE
                } else {
                    // At most 8 sounds may play at the same time
                    if (ToolsMainActivity.mediaPlayers.size >= 8) {
                        ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                        // Returning here creates no player and skips updateControlVisibility.
                        return
                    }
                    // The bar is fetched before creation, so a missing seek bar stops the start
                    // before any player exists.
                    val seekBar = fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.whale_seek_bar_home)!!
                    // Each start creates a new player at half volume on both channels.
                    fragment.flutePlayer = MediaPlayer.create(fragment.requireActivity(), R.raw.vacuumcleaner).apply {
                        // apply runs on the nullable result. A null is still assigned to
                        // flutePlayer, and only setVolume is skipped.
                        this?.setVolume(0.5f, 0.5f)
                    }
                    // The listener reads fragment.flutePlayer on each move, so it controls the new
                    // player, and it replaces any earlier listener on the bar.
                    seekBar.setOnSeekBarChangeListener(HomeWhaleVolumeListener(fragment))
                    fragment.flutePlayer?.start()
                    fragment.flutePlayer?.setOnCompletionListener(TileLoopListener(fragment))
                    // If create returned null, this !! throws, the empty catch ends the click and
                    // fluteOn stays false.
                    ToolsMainActivity.mediaPlayers.add(fragment.flutePlayer!!)
                    fragment.fluteOn = true
                    val btn = fragment.requireActivity().findViewById<ImageView>(R.id.whale_home)!!
                    btn.isSelected = true
                    // This is the same id as seekBar above, looked up again after the player has
                    // been registered.
                    val seekBar2 = fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.whale_seek_bar_home)!!
                    seekBar2.visibility = View.VISIBLE
                }
                (fragment.requireActivity() as ToolsMainActivity).updateControlVisibility()
            } catch (e: Exception) {
            }
        }
    }
}
