/*
 * Handles a tap on the dolphin icon of HomeSoundFragment. When grasslandOn is set, the tap
 * releases grasslandPlayer. Otherwise it creates a player from R.raw.aquarium, hands the fragment
 * to HomeDolphinVolumeListener and TileLoopListener, and adds the player to the static
 * ToolsMainActivity.mediaPlayers list, which other screens also count against the eight-player
 * cap. The views are found through the host activity by id, and any failure along the way is
 * caught and dropped. Both branches finish with the activity's updateControlVisibility.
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
 * Toggles grasslandPlayer of a HomeSoundFragment, with grasslandOn as the state, from the
 * dolphin_home icon.
 */
class HomeDolphinToggleListener(val fragment: HomeSoundFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(v: View?) {
        // Nothing changes unless ClickGuard accepts this click.
        if (ClickGuard.isClickAllowed()) {
            try {
                // grasslandOn alone picks the direction; it is cleared before the player is
                // released.
                if (fragment.grasslandOn) {
                    fragment.grasslandOn = false
                    fragment.releasePlayer(fragment.grasslandPlayer)
                    // The !! turns a missing view into an exception. The empty catch absorbs it
                    // after grasslandOn has already been cleared.
                    val btn = fragment.requireActivity().findViewById<ImageView>(R.id.dolphin_home)!!
                    btn.isSelected = false
                    val seekBar = fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.dolphin_seek_bar_home)!!
                    seekBar.visibility = View.INVISIBLE
                } else {
                    // At most 8 sounds may play at the same time
                    if (ToolsMainActivity.mediaPlayers.size >= 8) {
                        ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                        // The early return skips creating a player and skips
                        // updateControlVisibility.
                        return
                    }
                    // The bar is fetched before the player is created, so a missing seek bar stops
                    // the start before any player exists.
                    val seekBar = fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.dolphin_seek_bar_home)!!
                    // Each start makes a fresh player at half volume on both channels, because
                    // stopping released the previous one.
                    fragment.grasslandPlayer = MediaPlayer.create(fragment.requireActivity(), R.raw.aquarium).apply {
                        // apply runs on the nullable result of create. A null is still stored in
                        // grasslandPlayer, and only the setVolume call is skipped.
                        this?.setVolume(0.5f, 0.5f)
                    }
                    // The listener is attached before start, and it reads fragment.grasslandPlayer
                    // on each move, so later moves reach this new player.
                    seekBar.setOnSeekBarChangeListener(HomeDolphinVolumeListener(fragment))
                    fragment.grasslandPlayer?.start()
                    fragment.grasslandPlayer?.setOnCompletionListener(TileLoopListener(fragment))
                    // If create returned null, this !! throws, the empty catch ends the click and
                    // grasslandOn stays false.
                    ToolsMainActivity.mediaPlayers.add(fragment.grasslandPlayer!!)
                    fragment.grasslandOn = true
                    val btn = fragment.requireActivity().findViewById<ImageView>(R.id.dolphin_home)!!
                    btn.isSelected = true
                    // This is a second lookup of the same id as seekBar above. Visibility is set
                    // only once the player has been added.
                    val seekBar2 = fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.dolphin_seek_bar_home)!!
                    seekBar2.visibility = View.VISIBLE
                }
                (fragment.requireActivity() as ToolsMainActivity).updateControlVisibility()
            } catch (e: Exception) {
            }
        }
    }
}
