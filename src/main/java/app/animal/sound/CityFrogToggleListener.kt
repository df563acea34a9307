/*
 * Starts or stops the cafe clip behind the frog control of a CityFragment. A start creates a
 * player at half volume, binds CityFrogVolumeListener to the seek bar and TileLoopListener to
 * completion, then registers the player in ToolsMainActivity.mediaPlayers so the shared limit of 8
 * can count it. A stop clears frogPlaying and calls releasePlayer. The icon and seek bar are found
 * through the activity, and exceptions are swallowed.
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
 * Toggles the frog sound of the city fragment. frogPlaying decides whether this tap stops the
 * player or starts a fresh one.
 */
class CityFrogToggleListener(private val fragment: CityFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(view: View) {
        // Rapid repeat taps are ignored here, before the try block.
        if (!ClickGuard.isClickAllowed()) return
        // The first throw abandons the click, so updateControlVisibility after the branches runs
        // only when a branch completes.
        try {
            if (fragment.frogPlaying) {
                fragment.frogPlaying = false
                fragment.releasePlayer(fragment.frogPlayer)
                // activity!! throws once the fragment is detached, and by then the flag is cleared
                // and the player released.
                fragment.activity!!.findViewById<ImageView>(R.id.frog_city)!!.isSelected =
                    false
                fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.frog_seek_bar_city)!!.visibility =
                    View.INVISIBLE
            } else {
                // At most 8 sounds may play at once
                if (ToolsMainActivity.mediaPlayers.size >= 8) {
                    ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                    // No player is created past the shared limit, and the control update is not
                    // run.
                    return
                }
                val playSeekBar =
                    fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.frog_seek_bar_city)!!
                // fragment.activity is passed as it is, and each start stores a new instance in
                // frogPlayer.
                fragment.frogPlayer =
                    MediaPlayer.create(fragment.activity, R.raw.cafe)
                // Half volume: 50 / 100.0f = 0.5f, applied to left and right alike.
                val defaultVolume = 50 / 100.0f
                fragment.frogPlayer?.setVolume(defaultVolume, defaultVolume)
                playSeekBar.setOnSeekBarChangeListener(
                    CityFrogVolumeListener(
                        fragment
                    )
                )
                fragment.frogPlayer?.start()
                fragment.frogPlayer?.setOnCompletionListener(
                    TileLoopListener(
                        fragment
                    )
                )
                // The shared list counts toward the limit above for every toggle. If
                // MediaPlayer.create returned null, this throws and the click ends with the sound
                // still off.
                ToolsMainActivity.mediaPlayers.add(fragment.frogPlayer!!)
                // With 7 players listed, the check passed and the add made 8, so the next start
                // from any toggle is refused.
                fragment.frogPlaying = true
                fragment.activity!!.findViewById<ImageView>(R.id.frog_city)!!.isSelected =
                    true
                // The seek bar is looked up again by id rather than reusing playSeekBar.
                fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.frog_seek_bar_city)!!.visibility =
                    View.VISIBLE
            }
            (fragment.activity as ToolsMainActivity).updateControlVisibility()
        } catch (e: Exception) {
        }
    }
}
