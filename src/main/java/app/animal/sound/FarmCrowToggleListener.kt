/*
 * Toggles the crow control of FarmSoundFragment, playing R.raw.waterfowl. When crowPlaying is
 * true, a tap that passes ClickGuard stops and releases crowPlayer. Otherwise it checks the
 * eight-player cap on ToolsMainActivity.mediaPlayers and creates and starts a half-volume player,
 * with FarmCrowVolumeListener on the crow seek bar and TileLoopListener on the player. It lists
 * the player before marking the icon and bar. Every failure inside is caught and dropped.
 */
package app.animal.sound

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import click.ClickGuard
import com.jiali.suishoudrawer.R
import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity
import toast.ToastUtil

/**
 * Toggles the crow sound of FarmSoundFragment. The flag, player and stopAndRelease all live on
 * the fragment, so this listener keeps no state of its own. The fragment is also handed to the
 * volume and loop listeners.
 */
class FarmCrowToggleListener(val fragment: FarmSoundFragment) : View.OnClickListener {

    @SuppressLint("WrongConstant")
    override fun onClick(view: View) {
        // Throttled taps leave everything unchanged.
        if (!ClickGuard.isClickAllowed()) return
        try {
            if (fragment.crowPlaying) {
                // The flag falls first, so a throw in stopAndRelease does not keep the slot stuck
                // as playing.
                fragment.crowPlaying = false
                fragment.stopAndRelease(fragment.crowPlayer)
                fragment.activity!!.findViewById<ImageView>(R.id.crow_animal_2)!!.isSelected = false
                fragment.activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.crow_seek_bar_animal_2)!!.visibility = View.INVISIBLE
            } else {
                // Refused when the activity-wide list already holds eight players; this return
                // also skips updateControlVisibility.
                if (ToolsMainActivity.mediaPlayers.size >= 8) { ToastUtil.show(fragment.getString(R.string.str_toast_limit_8)); return }
                val seekBar: SeekBar = fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.crow_seek_bar_animal_2)!!
                fragment.crowPlayer = MediaPlayer.create(fragment.activity, R.raw.waterfowl)
                fragment.crowPlayer?.setVolume(0.5f, 0.5f)
                // FarmCrowVolumeListener reads fragment.crowPlayer on every move, so it acts on
                // the player just created.
                seekBar.setOnSeekBarChangeListener(FarmCrowVolumeListener(fragment))
                fragment.crowPlayer?.start()
                fragment.crowPlayer?.setOnCompletionListener(TileLoopListener(fragment))
                // If create returned null, this !! throws into the empty catch and crowPlaying
                // stays false.
                ToolsMainActivity.mediaPlayers.add(fragment.crowPlayer!!)
                fragment.crowPlaying = true
                fragment.activity!!.findViewById<ImageView>(R.id.crow_animal_2)!!.isSelected = true
                // The bar whose listener was set above is shown only now.
                fragment.activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.crow_seek_bar_animal_2)!!.visibility = View.VISIBLE
            }
            (fragment.activity as ToolsMainActivity).updateControlVisibility()
        } catch (e: Exception) {}
    }
}
