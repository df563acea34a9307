/*
 * Starts or stops the cricket slot of FarmSoundFragment, which plays R.raw.cow, on every tap
 * ClickGuard allows. Stopping clears cricketPlaying before stopAndRelease and resets the icon and
 * seek bar. Starting first checks the eight-player cap on the shared
 * ToolsMainActivity.mediaPlayers, then builds, starts, loops and registers a half-volume player
 * before selecting the views. All of it runs inside one try with an empty catch, and both paths
 * end in updateControlVisibility.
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
 * Toggles the cricket image on FarmSoundFragment using cricketPlaying and cricketPlayer. The
 * fragment is handed to both listeners, so volume and looping act on its current player.
 */
class FarmCricketToggleListener(val fragment: FarmSoundFragment) : View.OnClickListener {

    @SuppressLint("WrongConstant")
    override fun onClick(view: View) {
        if (!ClickGuard.isClickAllowed()) return
        try {
            if (fragment.cricketPlaying) {
                fragment.cricketPlaying = false
                // Because the flag is already false, a throw in stopAndRelease still leaves the
                // next tap on the start path.
                fragment.stopAndRelease(fragment.cricketPlayer)
                fragment.activity!!.findViewById<ImageView>(R.id.cricket_animal_2)!!.isSelected = false
                fragment.activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.cricket_seek_bar_animal_2)!!.visibility = View.INVISIBLE
            } else {
                // Eight registered players across the activity is the ceiling; this return also
                // skips updateControlVisibility.
                if (ToolsMainActivity.mediaPlayers.size >= 8) { ToastUtil.show(fragment.getString(R.string.str_toast_limit_8)); return }
                // For instance, seven listed players pass the check, and after the add the count
                // is eight, so the next start anywhere is refused.
                val seekBar: SeekBar = fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.cricket_seek_bar_animal_2)!!
                fragment.cricketPlayer = MediaPlayer.create(fragment.activity, R.raw.cow)
                // create may return null, so the volume, start and loop calls use ?. and are
                // skipped in that case.
                fragment.cricketPlayer?.setVolume(0.5f, 0.5f)
                seekBar.setOnSeekBarChangeListener(FarmCricketVolumeListener(fragment))
                fragment.cricketPlayer?.start()
                fragment.cricketPlayer?.setOnCompletionListener(TileLoopListener(fragment))
                // If create returned null, this !! throws into the empty catch and cricketPlaying
                // stays false.
                ToolsMainActivity.mediaPlayers.add(fragment.cricketPlayer!!)
                fragment.cricketPlaying = true
                fragment.activity!!.findViewById<ImageView>(R.id.cricket_animal_2)!!.isSelected = true
                fragment.activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.cricket_seek_bar_animal_2)!!.visibility = View.VISIBLE
            }
            (fragment.activity as ToolsMainActivity).updateControlVisibility()
        } catch (e: Exception) {}
    }
}
