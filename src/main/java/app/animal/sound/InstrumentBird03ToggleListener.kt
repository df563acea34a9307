/*
 * Handles a tap on the bird03 icon of InstrumentFragment, toggling one sound slot held in
 * birdThreePlayer. Starting builds a player from R.raw.meditation_bell at half volume, attaches
 * InstrumentBird03VolumeListener to the bird03 seek bar and TileLoopListener for completion, and
 * adds the player to the static ToolsMainActivity.mediaPlayers list. Stopping passes the player to
 * fragment.releasePlayer and hides the bar. Views are reached through fragment.activity!!, every
 * exception is swallowed, and both branches end with updateControlVisibility on the host activity.
 */
package app.animal.sound

import click.ClickGuard
import toast.ToastUtil
import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatSeekBar
import com.jiali.suishoudrawer.R
import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity

/**
 * Toggles meditation_bell in InstrumentFragment's bird03 slot. birdThreePlaying decides whether a tap
 * stops or starts it.
 */
class InstrumentBird03ToggleListener(private val fragment: InstrumentFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(view: View) {
        // A click that ClickGuard refuses leaves the player, the flag and the views untouched.
        if (!ClickGuard.isClickAllowed()) return

        try {
            if (fragment.birdThreePlaying) {
                // The flag is cleared first, so a failure in releasePlayer cannot leave the slot
                // marked playing.
                fragment.birdThreePlaying = false
                fragment.releasePlayer(fragment.birdThreePlayer)

                // activity!! or a missing view throws here. The catch absorbs it with the flag
                // already false.
                val ivPlay = fragment.activity!!.findViewById<ImageView>(R.id.bird03)!!
                ivPlay.isSelected = false
                val seek = fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.bird03_seek_bar)!!
                seek.visibility = View.INVISIBLE
            } else {
                // Refused at 8 shared players. The toast is shown and the method returns before
                // any player is created.
                if (ToolsMainActivity.mediaPlayers.size >= 8) {
                    ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                    return
                }

                val seekBar = fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.bird03_seek_bar)!!
                // create returns null if the resource cannot be opened. The ?. calls skip it, but
                // the add below then throws.
                fragment.birdThreePlayer = MediaPlayer.create(fragment.activity, R.raw.meditation_bell)?.apply {
                    // Because of ?.apply, this block runs only for a non-null player.
                    setVolume(0.5f, 0.5f)
                }

                // The new listener replaces any earlier one on the bar, so moves reach the current
                // birdThreePlayer.
                seekBar.setOnSeekBarChangeListener(InstrumentBird03VolumeListener(fragment))
                fragment.birdThreePlayer?.start()

                fragment.birdThreePlayer?.setOnCompletionListener(TileLoopListener(fragment))

                ToolsMainActivity.mediaPlayers.add(fragment.birdThreePlayer!!) // 账本以 mediaPlayer  为准
                // Set only after a successful add, so the flag and the shared list stay in step.
                fragment.birdThreePlaying = true
                // The icon and bar are updated only after the player has been registered.
                val ivPlay = fragment.activity!!.findViewById<ImageView>(R.id.bird03)!!
                ivPlay.isSelected = true
                val seek = fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.bird03_seek_bar)!!
                seek.visibility = View.VISIBLE
            }

            (fragment.activity as ToolsMainActivity).updateControlVisibility()
        } catch (e: Exception) { /* no-op */ }

    }
}
