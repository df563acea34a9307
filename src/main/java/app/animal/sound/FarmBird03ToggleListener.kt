/*
 * Each accepted tap on the bird03 control either stops and releases bird03Player or starts a new
 * one from R.raw.pigeon, with bird03Playing deciding which. Starting is capped by the size of the
 * shared ToolsMainActivity.mediaPlayers list and sets half volume. It hooks
 * FarmBird03VolumeListener to the bird03 seek bar and TileLoopListener to the player, then
 * registers it before marking the icon selected and the bar visible. The whole toggle sits in one
 * try whose catch is empty.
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
 * Toggles bird03 on FarmSoundFragment. All state is read and written on the fragment, and the
 * fragment is passed on to the volume and loop listeners.
 */
class FarmBird03ToggleListener(val fragment: FarmSoundFragment) : View.OnClickListener {

    @SuppressLint("WrongConstant")
    override fun onClick(view: View) {
        // Throttled taps return before anything changes.
        if (!ClickGuard.isClickAllowed()) return
        try {
            if (fragment.bird03Playing) {
                // Clearing the flag before stopAndRelease means a throw there still lets the next
                // tap start a fresh player.
                fragment.bird03Playing = false
                fragment.stopAndRelease(fragment.bird03Player)
                fragment.activity!!.findViewById<ImageView>(R.id.bird03_animal_2)!!.isSelected = false
                fragment.activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.bird03_seek_bar_animal_2)!!.visibility = View.INVISIBLE
            } else {
                // Eight registered players across the whole activity is the ceiling; this return
                // also skips updateControlVisibility.
                if (ToolsMainActivity.mediaPlayers.size >= 8) { ToastUtil.show(fragment.getString(R.string.str_toast_limit_8)); return }
                // The AppCompatSeekBar is typed as SeekBar here, which is all
                // setOnSeekBarChangeListener needs.
                val seekBar: SeekBar = fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.bird03_seek_bar_animal_2)!!
                fragment.bird03Player = MediaPlayer.create(fragment.activity, R.raw.pigeon)
                fragment.bird03Player?.setVolume(0.5f, 0.5f)
                seekBar.setOnSeekBarChangeListener(FarmBird03VolumeListener(fragment))
                fragment.bird03Player?.start()
                fragment.bird03Player?.setOnCompletionListener(TileLoopListener(fragment))
                // A null player from create makes this !! throw into the empty catch, so
                // bird03Playing stays false.
                ToolsMainActivity.mediaPlayers.add(fragment.bird03Player!!)
                fragment.bird03Playing = true
                fragment.activity!!.findViewById<ImageView>(R.id.bird03_animal_2)!!.isSelected = true
                fragment.activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.bird03_seek_bar_animal_2)!!.visibility = View.VISIBLE
            }
            (fragment.activity as ToolsMainActivity).updateControlVisibility()
        } catch (e: Exception) {}
    }
}
