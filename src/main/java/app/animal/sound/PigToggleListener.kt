/*
 * Starts or stops the pig sound on a FarmSoundFragment, using its wolf flag, wolf player, wolf
 * image and wolf seek bar. Stopping goes through the fragment's stopAndRelease. Starting is
 * refused once the shared player list reaches its limit. Otherwise it creates the player at half
 * volume, hooks up the volume and completion listeners, and registers the player.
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

/**
 * Toggles the pig sound. FarmSoundFragment holds it in its wolf fields and shows it on the wolf
 * views.
 */
class PigToggleListener(val fragment: FarmSoundFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(v: View?) {
        if (!ClickGuard.isClickAllowed()) return
        try {
        if (fragment.wolfPlaying) {
            fragment.wolfPlaying = false
            fragment.stopAndRelease(fragment.wolfPlayer)
            fragment.requireActivity().findViewById<ImageView>(R.id.wolf_animal_2)!!.isSelected = false
            fragment.requireActivity().findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.wolf_seek_bar_animal_2)!!.visibility = View.INVISIBLE
        } else {
            // The check uses >=, so exactly 8 registered players already block a new one, and the
            // tile stays off.
            if (ToolsMainActivity.mediaPlayers.size >= 8) {
                ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                return
            }
            fragment.requireActivity().findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.wolf_seek_bar_animal_2)!!.let { seekBar ->
                fragment.wolfPlayer = MediaPlayer.create(fragment.requireActivity(), R.raw.pig)?.apply { setVolume(0.5f, 0.5f) }; seekBar.setOnSeekBarChangeListener(FarmWolfVolumeListener(fragment))
                fragment.wolfPlayer?.start()
                fragment.wolfPlayer?.setOnCompletionListener(TileLoopListener(fragment))
                // The player is added only after start(), so the shared count grows only for a
                // player that was actually created.
                ToolsMainActivity.mediaPlayers.add(fragment.wolfPlayer!!)
            }
            fragment.wolfPlaying = true
            fragment.requireActivity().findViewById<ImageView>(R.id.wolf_animal_2)!!.isSelected = true
            fragment.requireActivity().findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.wolf_seek_bar_animal_2)!!.visibility = View.VISIBLE
        }
        (fragment.requireActivity() as ToolsMainActivity).updateControlVisibility()
        } catch (_: Exception) { }
    }
}
