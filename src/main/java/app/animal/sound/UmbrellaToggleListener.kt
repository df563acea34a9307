/*
 * Starts or stops the rain-on-umbrella sound on a RainFragment, stored in its frog flag and frog
 * player and shown on the cricket rain image and seek bar. Starting checks the shared player count
 * and creates a half-volume player. It then wires the seek bar to RainCricketVolumeListener and
 * hands completion to TileLoopListener before registering the player.
 */
package app.animal.sound

import click.ClickGuard
import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import com.jiali.suishoudrawer.R
import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity
import toast.ToastUtil

class UmbrellaToggleListener(val fragment: RainFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(v: View?) {
        // Refused taps return before the try, so they neither toggle the sound nor refresh the
        // activity's controls.
        if (!ClickGuard.isClickAllowed()) return
        try {
        if (fragment.frogPlaying) {
            fragment.frogPlaying = false
            fragment.releasePlayer(fragment.frogPlayer)
            fragment.requireActivity().findViewById<ImageView>(R.id.cricket_rain)!!.isSelected = false
            fragment.requireActivity().findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.cricket_seek_bar_rain)!!.visibility = View.INVISIBLE
        } else {
            // The count covers players from all pages, not just this one, so 8 sounds running
            // elsewhere block this tile too.
            if (ToolsMainActivity.mediaPlayers.size >= 8) {
                ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                return
            }
            fragment.requireActivity().findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.cricket_seek_bar_rain)!!.let { seekBar ->
                fragment.frogPlayer = MediaPlayer.create(fragment.requireActivity(), R.raw.rain_on_umbrella)?.apply { setVolume(0.5f, 0.5f) }; seekBar.setOnSeekBarChangeListener(RainCricketVolumeListener(fragment))
                fragment.frogPlayer?.start()
                fragment.frogPlayer?.setOnCompletionListener(TileLoopListener(fragment))
                ToolsMainActivity.mediaPlayers.add(fragment.frogPlayer!!)
            }
            fragment.frogPlaying = true
            fragment.requireActivity().findViewById<ImageView>(R.id.cricket_rain)!!.isSelected = true
            fragment.requireActivity().findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.cricket_seek_bar_rain)!!.visibility = View.VISIBLE
        }
        (fragment.requireActivity() as ToolsMainActivity).updateControlVisibility()
        } catch (_: Exception) { }
    }
}
