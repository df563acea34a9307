/*
 * Flips the bird02 sound of a FarmSoundFragment on each accepted tap. Stopping hands birdPlayer02
 * to the fragment's stopAndRelease and clears the bird02 icon and seek bar. Starting enforces the
 * eight-player cap on ToolsMainActivity.mediaPlayers and plays R.raw.cat_purring at half volume
 * with FarmBird02VolumeListener and TileLoopListener attached, then lights the views. Views are
 * reached through requireActivity, so a detached fragment throws IllegalStateException, which the
 * catch absorbs like any other failure.
 */
package app.animal.sound

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatSeekBar
import toast.ToastUtil
import click.ClickGuard
import com.jiali.suishoudrawer.R
import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity

/**
 * Toggles birdPlayer02 of a FarmSoundFragment on or off, with birdPlaying02 as the state.
 */
class FarmBird02ToggleListener(val fragment: FarmSoundFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(v: View?) {
        // Clicks that ClickGuard rejects leave players, flags and views untouched.
        if (ClickGuard.isClickAllowed()) {
            try {
                // birdPlaying02 picks the direction. It is cleared before stopAndRelease runs, and
                // set only after the player is listed.
                if (fragment.birdPlaying02) {
                    fragment.birdPlaying02 = false
                    fragment.stopAndRelease(fragment.birdPlayer02)
                    // findViewById gives null when no view has this id; the !! then throws into
                    // the catch after the flag has already been cleared.
                    val btn = fragment.requireActivity().findViewById<ImageView>(R.id.bird02_animal_2)!!
                    btn.isSelected = false
                    val seekBar = fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.bird02_seek_bar_animal_2)!!
                    seekBar.visibility = View.INVISIBLE
                } else {
                    // At most 8 sounds may play at the same time
                    if (ToolsMainActivity.mediaPlayers.size >= 8) {
                        ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                        // At the limit no player is made, and updateControlVisibility does not
                        // run.
                        return
                    }
                    val seekBar = fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.bird02_seek_bar_animal_2)!!
                    // A new player is created for every start, at half volume on both channels.
                    fragment.birdPlayer02 = MediaPlayer.create(fragment.requireActivity(), R.raw.cat_purring).apply {
                        // apply is called on the nullable result without ?., so the block always
                        // runs. this?. then skips setVolume when create gave null, and
                        // birdPlayer02 is assigned null.
                        this?.setVolume(0.5f, 0.5f)
                    }
                    // The bar gets its listener while still invisible and is shown only at the end
                    // of this branch.
                    seekBar.setOnSeekBarChangeListener(FarmBird02VolumeListener(fragment))
                    fragment.birdPlayer02?.start()
                    fragment.birdPlayer02?.setOnCompletionListener(TileLoopListener(fragment))
                    // Listing the player here makes it count toward the limit of 8. A null from
                    // create makes this !! throw, so birdPlaying02 stays false.
                    ToolsMainActivity.mediaPlayers.add(fragment.birdPlayer02!!)
                    fragment.birdPlaying02 = true
                    val btn = fragment.requireActivity().findViewById<ImageView>(R.id.bird02_animal_2)!!
                    btn.isSelected = true
                    // seekBar2 is the same view, found by the same id, as seekBar above.
                    val seekBar2 = fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.bird02_seek_bar_animal_2)!!
                    seekBar2.visibility = View.VISIBLE
                }
                (fragment.requireActivity() as ToolsMainActivity).updateControlVisibility()
            } catch (e: Exception) {
            }
        }
    }
}
