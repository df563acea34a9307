/*
 * Starts or stops R.raw.nature_heavy_rain in the bird02 slot of a RainFragment. bird02Playing
 * picks the branch. The stop path passes bird02Player to releasePlayer, deselects the bird02_rain
 * icon and hides its seek bar. Unless the shared ToolsMainActivity.mediaPlayers list already holds
 * 8 players, the start path creates the player, attaches RainBird02VolumeListener, starts it, adds
 * it to the list, and then selects the icon and shows the bar. updateControlVisibility runs after
 * either branch.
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
 * Toggles one looping sound; flag, player field, icon and seek bar change together.
 */
class RainBird02ToggleListener(private val fragment: RainFragment) : View.OnClickListener {

    @SuppressLint("WrongConstant")
    override fun onClick(v: View?) {
        // Checked before anything else so a refused tap leaves the player and views unchanged.
        if (!ClickGuard.isClickAllowed()) return
        try {
            if (fragment.bird02Playing) {
                // Clearing the flag first means that if a later line throws, the slot still reads
                // as stopped.
                fragment.bird02Playing = false
                fragment.releasePlayer(fragment.bird02Player)
                fragment.requireActivity().findViewById<ImageView>(R.id.bird02_rain).isSelected = false
                // The slider is hidden rather than removed, so the layout keeps its space.
                fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.bird02_seek_bar_rain).visibility = View.INVISIBLE
            } else {
                //最多同时播放8个声音
                if (ToolsMainActivity.mediaPlayers.size >= 8) {
                    // The count is over the shared list, so players from other fragments also fill
                    // the 8 slots.
                    ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                    return
                }
                // Looked up before create so the volume listener can be attached as soon as the
                // player exists. The same view is fetched again below to show it.
                val seekBar = fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.bird02_seek_bar_rain)
                fragment.bird02Player =
                    MediaPlayer.create(fragment.requireActivity(), R.raw.nature_heavy_rain)
                // With the ?. calls, a null from create skips setVolume, start and the completion
                // listener. The failure surfaces only at the !! below.
                fragment.bird02Player?.setVolume(0.5f, 0.5f)
                // The listener reads bird02Player from the fragment, so binding it before start is
                // enough for it to reach the new player.
                seekBar.setOnSeekBarChangeListener(RainBird02VolumeListener(fragment))
                fragment.bird02Player?.start()
                // Completion goes to TileLoopListener, which is given the fragment rather than the
                // player.
                fragment.bird02Player?.setOnCompletionListener(TileLoopListener(fragment))

                // A null from create makes the !! throw here; the catch hides it and the flag
                // stays false.
                ToolsMainActivity.mediaPlayers.add(fragment.bird02Player!!)
                // Set only after the player is listed. A start cut short therefore leaves the flag
                // false, and the next tap tries to start again.
                fragment.bird02Playing = true
                fragment.requireActivity().findViewById<ImageView>(R.id.bird02_rain).isSelected = true
                fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.bird02_seek_bar_rain).visibility = View.VISIBLE
            }
            (fragment.requireActivity() as ToolsMainActivity).updateControlVisibility()
        } catch (e: Exception) {
            // No-op
        }
    }
}
