/*
 * Handles taps on the frog control of InstrumentFragment, which plays R.raw.guzheng through
 * frogPlayer. frogPlaying picks the branch. A stop clears it, hands the player to releasePlayer,
 * unselects the icon and hides the seek bar. A start runs only below the eight-player cap of the
 * shared ToolsMainActivity list: it creates the player at half volume, wires
 * InstrumentFrogVolumeListener and TileLoopListener, lists the player and shows the controls. The
 * activity's controls are refreshed after either branch.
 */
package app.animal.sound

import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatSeekBar
import com.jiali.suishoudrawer.R
import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity
import toast.ToastUtil
import click.ClickGuard

class InstrumentFrogToggleListener(val fragment: InstrumentFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A refused tap does nothing at all: no toast, no state change and no control refresh.
        if (ClickGuard.isClickAllowed()) {
            try {
                if (fragment.frogPlaying) {
                    // Cleared before the release, so a throw further on cannot leave the toggle
                    // marked as playing.
                    fragment.frogPlaying = false
                    fragment.releasePlayer(fragment.frogPlayer)
                    val frogIcon: ImageView = fragment.activity!!.findViewById(R.id.frog)!!
                    frogIcon.isSelected = false
                    val frogSeekBar: AppCompatSeekBar = fragment.activity!!.findViewById(R.id.frog_seek_bar)!!
                    frogSeekBar.visibility = View.INVISIBLE
                } else {
                    val currentControlCount = ToolsMainActivity.mediaPlayers.size
                    // The limit is eight players app-wide, counted from the shared list before a
                    // new one is created. A ninth click only shows the limit toast.
                    if (currentControlCount >= 8) {
                        ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                        return
                    }

                    // The !! makes a missing seek bar fail the tap before a player is allocated.
                    val frogSeekBar: AppCompatSeekBar = fragment.activity!!.findViewById(R.id.frog_seek_bar)!!

                    // apply runs only on a non-null player, so a failed load skips the volume call
                    // and leaves frogPlayer null.
                    fragment.frogPlayer = MediaPlayer.create(fragment.activity, R.raw.guzheng)?.apply {
                        // Both channels start at 0.5 on the 0.0 to 1.0 scale.
                        setVolume(0.5f, 0.5f)
                    }
                    // This replaces any listener the seek bar kept from an earlier start.
                    frogSeekBar.setOnSeekBarChangeListener(InstrumentFrogVolumeListener(fragment))
                    fragment.frogPlayer?.start() // Start the player immediately
                    fragment.frogPlayer?.setOnCompletionListener(TileLoopListener(fragment))
                    // A null player from MediaPlayer.create fails at this !!. The catch absorbs
                    // it, leaving frogPlaying false.
                    ToolsMainActivity.mediaPlayers.add(fragment.frogPlayer!!)
                    // The flag is set after the list add, so it stays false if any earlier step
                    // throws.
                    fragment.frogPlaying = true
                    val frogIcon: ImageView = fragment.activity!!.findViewById(R.id.frog)!!
                    frogIcon.isSelected = true
                    val frogSeekBarVisible: AppCompatSeekBar = fragment.activity!!.findViewById(R.id.frog_seek_bar)!!
                    frogSeekBarVisible.visibility = View.VISIBLE
                }
                (fragment.activity as ToolsMainActivity).updateControlVisibility() // Cập nhật hiển thị
            } catch (e: Exception) {
                // Errors while toggling the sound are ignored
            }
        }
    }
}
