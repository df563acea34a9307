/*
 * Toggles FarmSoundFragment's bird01 slot, which plays R.raw.dog, using birdPlaying01 and
 * birdPlayer01 on the fragment. A tap first shows a short toast, then acts only if ClickGuard
 * allows it. It either stops the player through stopAndRelease and clears the icon and seek bar,
 * or checks the shared eight-player cap before creating a half-volume player. A new player gets
 * FarmBird01VolumeListener and TileLoopListener, is listed and marks the views. The if has no
 * braces, so the guard covers the whole try and catch.
 */
package app.animal.sound

import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatSeekBar
import com.jiali.suishoudrawer.R
import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity
import toast.ToastUtil
import click.ClickGuard

class FarmBird01ToggleListener(val fragment: FarmSoundFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The toast is shown before the ClickGuard check, so it appears on every tap, including
        // throttled ones, and before any of the fragment's views are touched.
        Toast.makeText(fragment.activity, "click animal 2 fragment", Toast.LENGTH_SHORT).show()
        if (ClickGuard.isClickAllowed())
            try {
                if (fragment.birdPlaying01) {
                    fragment.birdPlaying01 = false
                    // The flag is cleared first, so a throw from stopAndRelease still leaves the
                    // slot off for the next tap.
                    fragment.stopAndRelease(fragment.birdPlayer01)
                    val birdIcon: ImageView = fragment.activity!!.findViewById(R.id.bird01_animal_2)!!
                    birdIcon.isSelected = false
                    val birdSeekBar: AppCompatSeekBar = fragment.activity!!.findViewById(R.id.bird01_seek_bar_animal_2)!!
                    birdSeekBar.visibility = View.INVISIBLE
                } else {
                    val currentControlCount = ToolsMainActivity.mediaPlayers.size
                    // Eight is the cap across every fragment, because mediaPlayers is shared
                    // through ToolsMainActivity. The check runs before any player is created.
                    if (currentControlCount >= 8) {
                        ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                        return
                    }

                    val birdSeekBar: AppCompatSeekBar = fragment.activity!!.findViewById(R.id.bird01_seek_bar_animal_2)!!

                    // MediaPlayer.create returns null when the resource cannot be prepared. The !!
                    // at the add below then throws, and the catch ends the click with
                    // birdPlaying01 still false.
                    fragment.birdPlayer01 = MediaPlayer.create(fragment.activity, R.raw.dog)?.apply {
                        // Both channels start at half volume on setVolume's 0.0 to 1.0 scale.
                        setVolume(0.5f, 0.5f)
                    }
                    // A new FarmBird01VolumeListener replaces any earlier listener on this bar at
                    // each start.
                    birdSeekBar.setOnSeekBarChangeListener(FarmBird01VolumeListener(fragment))
                    fragment.birdPlayer01?.start() // Start the player immediately
                    fragment.birdPlayer01?.setOnCompletionListener(TileLoopListener(fragment))
                    ToolsMainActivity.mediaPlayers.add(fragment.birdPlayer01!!)
                    // This is set only after the player is in the shared list, so a failure above
                    // leaves the flag false.
                    fragment.birdPlaying01 = true
                    val birdIcon: ImageView = fragment.activity!!.findViewById(R.id.bird01_animal_2)!!
                    birdIcon.isSelected = true
                    // This is the same view as birdSeekBar, looked up again by the same id.
                    val birdSeekBarVisible: AppCompatSeekBar = fragment.activity!!.findViewById(R.id.bird01_seek_bar_animal_2)!!
                    birdSeekBarVisible.visibility = View.VISIBLE
                }
                (fragment.activity as ToolsMainActivity).updateControlVisibility() // Cập nhật hiển thị
            } catch (e: Exception) {
                // Errors while toggling the sound are ignored
            }
    }
}
