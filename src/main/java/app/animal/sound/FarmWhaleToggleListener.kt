/*
 * Toggles the fragment's whale tile through whalePlaying and whalePlayer, which plays
 * R.raw.rooster. The start path builds a fresh player, binds FarmWhaleVolumeListener, starts it
 * with a TileLoopListener and adds it to ToolsMainActivity.mediaPlayers. The stop path hands the
 * player to stopAndRelease and resets the icon and slider. The activity is reached through
 * activity!!, so a detached fragment throws NullPointerException inside the try, and the tap ends
 * silently.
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
 * Toggles one sound on the farm fragment between started and released.
 */
class FarmWhaleToggleListener(   val fragment: FarmSoundFragment) : View.OnClickListener {

    @SuppressLint("WrongConstant")
    override fun onClick(it: View) {

            // A throttled click neither starts nor stops anything.
            if (ClickGuard.isClickAllowed()) {
                try {
                    if (fragment.whalePlaying) {
                        fragment.whalePlaying = false
                        // stopAndRelease gets only the value, so whalePlayer keeps the released
                        // player until the next start overwrites it.
                        fragment.stopAndRelease(fragment.whalePlayer)
                        fragment.activity!!.findViewById<ImageView>(R.id.whale_animal_2)!!.isSelected = false
                        // The raw values 4 here and 0 further down are those of View.INVISIBLE and
                        // View.VISIBLE.
                        fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.whale_seek_bar_animal_2)!!.visibility = 4
                    } else {
                        // At most eight sounds may play at the same time
                        if (ToolsMainActivity.mediaPlayers.size >= 8) {
                            // With seven players listed, this one may start. With eight, only the
                            // toast shows.
                            ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                            return
                        }
                        // The slider is looked up with !! before create, so a missing id ends the
                        // tap before any player exists.
                        val seekBar = fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.whale_seek_bar_animal_2)!!
                        // A new player is created on every start. Stopping releases the old one,
                        // so no player is reused.
                        fragment.whalePlayer = MediaPlayer.create(fragment.activity, R.raw.rooster)
                        // Half volume on both channels until the seek bar listener changes it.
                        fragment.whalePlayer?.setVolume(0.5f, 0.5f)
                        seekBar.setOnSeekBarChangeListener(FarmWhaleVolumeListener(fragment))
                        fragment.whalePlayer?.start()
                        fragment.whalePlayer?.setOnCompletionListener(TileLoopListener(fragment))
                        // This list is what the eight-player cap counts, so it must grow on every
                        // successful start.
                        ToolsMainActivity.mediaPlayers.add(
                            fragment.whalePlayer ?: throw NullPointerException()
                        )
                        // Set last, so a failure above never marks the sound as playing.
                        fragment.whalePlaying = true
                        // The icon and slider change only after the flag is set. If a lookup here
                        // throws, whalePlaying is already true and the player is already listed.
                        fragment.activity!!.findViewById<ImageView>(R.id.whale_animal_2)!!.isSelected = true
                        fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.whale_seek_bar_animal_2)!!.visibility = 0
                    }
                    (fragment.activity as ToolsMainActivity).updateControlVisibility()
                } catch (_: Exception) {
                }

            }

    }
}
