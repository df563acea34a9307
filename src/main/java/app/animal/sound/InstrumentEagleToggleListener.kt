/*
 * Handles taps on the eagle control of InstrumentFragment, whose eaglePlayer plays R.raw.flute. A
 * tap on a playing sound clears eaglePlaying, passes the player to releasePlayer and hides its
 * controls. Otherwise, if ToolsMainActivity.mediaPlayers holds fewer than eight players, the tap
 * creates and starts a new player, wires InstrumentEagleVolumeListener and TileLoopListener, lists
 * the player and shows the controls. The activity's control refresh follows both finished
 * branches, and any exception ends the tap silently.
 */
package app.animal.sound

import click.ClickGuard
import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatSeekBar
import toast.ToastUtil
import com.jiali.suishoudrawer.R
import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity

/**
 * Switches the eagle sound of the instrument fragment on or off. It keeps eaglePlaying, the icon's
 * selected state and the seek bar's visibility in step.
 */
class InstrumentEagleToggleListener(private val fragment: InstrumentFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(view: View) {
        // Throttled taps return here and leave every state untouched.
        if (!ClickGuard.isClickAllowed()) return
        try {
            if (fragment.eaglePlaying) {
                // Cleared before the release, so a failure in the release or the view updates
                // leaves the next tap on the start path.
                fragment.eaglePlaying = false
                fragment.releasePlayer(fragment.eaglePlayer)
                fragment.activity!!.findViewById<ImageView>(R.id.eagle)!!.isSelected = false
                fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.eagle_seek_bar)!!.visibility =
                    View.INVISIBLE
            } else {
                // At most 8 sounds may play at once
                if (ToolsMainActivity.mediaPlayers.size >= 8) {
                    ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                    // At the limit only the toast shows, and the control update below is skipped.
                    return
                }
                // The !! makes a missing seek bar fail the tap before any MediaPlayer exists.
                val playSeekBar =
                    fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.eagle_seek_bar)!!
                fragment.eaglePlayer =
                    MediaPlayer.create(fragment.activity, R.raw.flute)
                // 50 / 100.0f gives 0.5f for each channel; integer 50 / 100 would mute it.
                val defaultVolume = 50 / 100.0f
                fragment.eaglePlayer?.setVolume(defaultVolume, defaultVolume)
                // A fresh listener on every start replaces whichever one the seek bar held before.
                playSeekBar.setOnSeekBarChangeListener(
                    InstrumentEagleVolumeListener(
                        fragment
                    )
                )
                fragment.eaglePlayer?.start()
                fragment.eaglePlayer?.setOnCompletionListener(
                    TileLoopListener(
                        fragment
                    )
                )
                // A null from MediaPlayer.create makes this throw. The flag is set only after this
                // succeeds, so a failed start leaves the sound marked off.
                ToolsMainActivity.mediaPlayers.add(fragment.eaglePlayer!!)
                fragment.eaglePlaying = true
                // In both branches the icon's selected state and the seek bar's visibility follow
                // eaglePlaying.
                fragment.activity!!.findViewById<ImageView>(R.id.eagle)!!.isSelected = true
                fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.eagle_seek_bar)!!.visibility =
                    View.VISIBLE
            }
            (fragment.activity as ToolsMainActivity).updateControlVisibility()
        } catch (e: Exception) {
        }
    }
}
