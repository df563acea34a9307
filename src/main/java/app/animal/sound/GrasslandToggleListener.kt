/*
 * Starts or stops the grassland sound on an InstrumentFragment, held in its dolphin flag and
 * dolphin player and shown on the dolphin image and seek bar. Each accepted tap flips the flag and
 * the views together. A start counts against the player list shared with every other toggle
 * listener.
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

class GrasslandToggleListener(val fragment: InstrumentFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(v: View?) {
        if (!ClickGuard.isClickAllowed()) return
        try {
        if (fragment.dolphinPlaying) {
            fragment.dolphinPlaying = false
            fragment.releasePlayer(fragment.dolphinPlayer)
            fragment.requireActivity().findViewById<ImageView>(R.id.dolphin)!!.isSelected = false
            fragment.requireActivity().findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.dolphin_seek_bar)!!.visibility = View.INVISIBLE
        } else {
            if (ToolsMainActivity.mediaPlayers.size >= 8) {
                ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                return
            }
            // The seek bar is fetched before the player is created, so a missing bar id throws
            // here and no player is made or added to the shared list.
            fragment.requireActivity().findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.dolphin_seek_bar)!!.let { seekBar ->
                fragment.dolphinPlayer = MediaPlayer.create(fragment.requireActivity(), R.raw.grassland)?.apply { setVolume(0.5f, 0.5f) }; seekBar.setOnSeekBarChangeListener(InstrumentDolphinVolumeListener(fragment))
                // When create returned null, these ?. calls do nothing and the !! below ends the
                // tap through the catch.
                fragment.dolphinPlayer?.start()
                fragment.dolphinPlayer?.setOnCompletionListener(TileLoopListener(fragment))
                ToolsMainActivity.mediaPlayers.add(fragment.dolphinPlayer!!)
            }
            fragment.dolphinPlaying = true
            fragment.requireActivity().findViewById<ImageView>(R.id.dolphin)!!.isSelected = true
            fragment.requireActivity().findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.dolphin_seek_bar)!!.visibility = View.VISIBLE
        }
        (fragment.requireActivity() as ToolsMainActivity).updateControlVisibility()
        } catch (_: Exception) { }
    }
}
