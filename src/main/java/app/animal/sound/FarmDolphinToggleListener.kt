/*
 * Drives the dolphin control of FarmSoundFragment, which plays R.raw.waterfall. Each tap that
 * ClickGuard accepts reads dolphinPlaying. When true, it clears the flag, hands dolphinPlayer to
 * stopAndRelease, deselects the icon and hides the seek bar. When false, it enforces the shared
 * eight-player cap and creates a half-volume player with FarmDolphinVolumeListener and
 * TileLoopListener attached, then registers the player and selects the views. The work is wrapped
 * in one try, and updateControlVisibility follows either branch.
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
 * Starts or stops one sound on the fragment. The playing flag decides which, and the player, icon
 * and seek bar follow it.
 */
class FarmDolphinToggleListener(   val fragment: FarmSoundFragment) : View.OnClickListener {

    /**
     * Visibility is set with raw ints below. 4 is View.INVISIBLE, which keeps the seek bar's
     * space, and 0 is View.VISIBLE.
     */
    @SuppressLint("WrongConstant")
    override fun onClick(it: View) {

            // A throttled tap skips the whole try.
            if (ClickGuard.isClickAllowed()) {
                try {
                    if (fragment.dolphinPlaying) {
                        fragment.dolphinPlaying = false
                        // The flag is already false here, so a throw inside stopAndRelease still
                        // leaves the slot ready to start again.
                        fragment.stopAndRelease(fragment.dolphinPlayer)
                        fragment.activity!!.findViewById<ImageView>(R.id.dolphin_animal_2)!!.isSelected = false
                        fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.dolphin_seek_bar_animal_2)!!.visibility = 4
                    } else {
                        // At most eight sounds may play at the same time
                        if (ToolsMainActivity.mediaPlayers.size >= 8) {
                            // With eight players already in the shared list, a ninth start is
                            // refused. The return also skips the control refresh.
                            ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                            return
                        }
                        // The seek bar is fetched before the player exists, so a missing view
                        // throws before any sound starts.
                        val seekBar = fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.dolphin_seek_bar_animal_2)!!
                        // create may give null, which is why the three calls that follow use ?.
                        fragment.dolphinPlayer = MediaPlayer.create(fragment.activity, R.raw.waterfall)
                        fragment.dolphinPlayer?.setVolume(0.5f, 0.5f)
                        seekBar.setOnSeekBarChangeListener(FarmDolphinVolumeListener(fragment))
                        fragment.dolphinPlayer?.start()
                        fragment.dolphinPlayer?.setOnCompletionListener(TileLoopListener(fragment))
                        // MediaPlayer.create returns null on failure. This throw then lands in the
                        // catch, so the flag stays false.
                        ToolsMainActivity.mediaPlayers.add(
                            fragment.dolphinPlayer ?: throw NullPointerException()
                        )
                        // Set only once the player is in the list the cap counts.
                        fragment.dolphinPlaying = true
                        fragment.activity!!.findViewById<ImageView>(R.id.dolphin_animal_2)!!.isSelected = true
                        fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.dolphin_seek_bar_animal_2)!!.visibility = 0
                    }
                    (fragment.activity as ToolsMainActivity).updateControlVisibility()
                } catch (_: Exception) {
                }

            }

    }
}
