/*
 * Starts or stops one FarmSoundFragment sound on each accepted tap. It keeps four things in step:
 * the fragment's eaglePlaying flag, its eaglePlayer, the eagle image's selected state and the
 * eagle seek bar's visibility. Every start goes through the player list held on ToolsMainActivity,
 * which all the toggle listeners here add to and check, so the limit below applies across pages.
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
 * Toggles the chicken sound. FarmSoundFragment holds it in its eagle fields; the image and seek
 * bar ids differ in their suffix.
 */
class ChickenToggleListener(val fragment: FarmSoundFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(v: View?) {
        // A tap that ClickGuard refuses leaves every field and view as it was and does not refresh
        // the activity's controls.
        if (!ClickGuard.isClickAllowed()) return
        try {
        if (fragment.eaglePlaying) {
            fragment.eaglePlaying = false
            fragment.stopAndRelease(fragment.eaglePlayer)
            fragment.requireActivity().findViewById<ImageView>(R.id.eagle_animal_2)!!.isSelected = false
            fragment.requireActivity().findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.eagle_seek_bar_animal_2)!!.visibility = View.INVISIBLE
        } else {
            // With 8 players already in the shared list, a ninth tap shows the toast and returns
            // before anything is created or updateControlVisibility runs.
            if (ToolsMainActivity.mediaPlayers.size >= 8) {
                ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                return
            }
            fragment.requireActivity().findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.eagle_seek_bar_animal_2)!!.let { seekBar ->
                fragment.eaglePlayer = MediaPlayer.create(fragment.requireActivity(), R.raw.chicken)?.apply { setVolume(0.5f, 0.5f) }; seekBar.setOnSeekBarChangeListener(FarmEagleVolumeListener(fragment))
                fragment.eaglePlayer?.start()
                fragment.eaglePlayer?.setOnCompletionListener(TileLoopListener(fragment))
                // If MediaPlayer.create returned null, this !! throws, so eaglePlaying stays false
                // and the catch ends the tap.
                ToolsMainActivity.mediaPlayers.add(fragment.eaglePlayer!!)
            }
            fragment.eaglePlaying = true
            fragment.requireActivity().findViewById<ImageView>(R.id.eagle_animal_2)!!.isSelected = true
            fragment.requireActivity().findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.eagle_seek_bar_animal_2)!!.visibility = View.VISIBLE
        }
        (fragment.requireActivity() as ToolsMainActivity).updateControlVisibility()
        } catch (_: Exception) { }
    }
}
