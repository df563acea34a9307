/*
 * Starts or stops the nature_sea sound of a NatureFragment on each tap. A stop clears
 * bird03Playing, hands bird03Player to stopAndRelease, deselects the icon and hides the slider. A
 * start is refused when ToolsMainActivity.mediaPlayers already holds 8. Otherwise it creates the
 * player, wires NatureBird03VolumeListener and TileLoopListener, and lists the player before
 * setting the flag, icon and slider. The flag, the player field and that activity-wide list are
 * shared with the sibling listeners, and both paths end with the host's updateControlVisibility.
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
 * Toggles the bird03 sound of a NatureFragment, tracked by bird03Playing and bird03Player.
 */
class NatureBird03ToggleListener(val fragment: NatureFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(v: View?) {
        // Only a click that ClickGuard accepts toggles anything; any other click returns with no
        // change.
        if (ClickGuard.isClickAllowed()) {
            // requireActivity throws IllegalStateException on a detached fragment, and a missing
            // view makes a !! throw. Either one lands in the catch below, and any steps already
            // run stay done.
            try {
                // bird03Playing alone decides whether to stop or start, so it must match whether
                // bird03Player is running.
                if (fragment.bird03Playing) {
                    fragment.bird03Playing = false
                    fragment.stopAndRelease(fragment.bird03Player)
                    val btn = fragment.requireActivity().findViewById<ImageView>(R.id.bird03_nature)!!
                    btn.isSelected = false
                    val seekBar = fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.bird03_seek_bar_nature)!!
                    seekBar.visibility = View.INVISIBLE
                } else {
                    // At most 8 sounds may play at the same time
                    if (ToolsMainActivity.mediaPlayers.size >= 8) {
                        // Example: with 7 players listed, a start goes ahead and makes 8, and the
                        // next start from any of these listeners lands here.
                        ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                        // Returning here skips both player creation and updateControlVisibility.
                        return
                    }
                    // This is looked up before the player is made, so a missing slider throws
                    // before anything is created or listed.
                    val seekBar = fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.bird03_seek_bar_nature)!!
                    // Each start builds a fresh player at half volume on both channels.
                    fragment.bird03Player = MediaPlayer.create(fragment.requireActivity(), R.raw.nature_sea).apply {
                        this?.setVolume(0.5f, 0.5f)
                    }
                    // This replaces any listener the slider had, so the slider now drives the new
                    // bird03Player.
                    seekBar.setOnSeekBarChangeListener(NatureBird03VolumeListener(fragment))
                    fragment.bird03Player?.start()
                    fragment.bird03Player?.setOnCompletionListener(TileLoopListener(fragment))
                    // If create returned null, this !! throws, the empty catch ends the click and
                    // bird03Playing stays false.
                    ToolsMainActivity.mediaPlayers.add(fragment.bird03Player!!)
                    fragment.bird03Playing = true
                    val btn = fragment.requireActivity().findViewById<ImageView>(R.id.bird03_nature)!!
                    btn.isSelected = true
                    // This is the same slider id as seekBar above, fetched again before it is
                    // shown.
                    val seekBar2 = fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.bird03_seek_bar_nature)!!
                    seekBar2.visibility = View.VISIBLE
                }
                (fragment.requireActivity() as ToolsMainActivity).updateControlVisibility()
            } catch (e: Exception) {
            }
        }
    }
}
