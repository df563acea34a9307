/*
 * Handles a tap on the crow icon of HomeSoundFragment by stopping or starting one sound, with
 * fragment.cicadaOn choosing the branch and fragment.bird03Player holding the MediaPlayer.
 * Starting creates a player from R.raw.washing_machine, attaches HomeCrowVolumeListener to the
 * crow seek bar and TileLoopListener as the completion listener, and adds the player to the static
 * ToolsMainActivity.mediaPlayers list. Stopping hands the player to fragment.releasePlayer. After
 * either branch the host activity, cast to ToolsMainActivity, runs updateControlVisibility. Any
 * exception, such as requireActivity on a detached fragment, is swallowed, so a click can end
 * partway with only its earlier steps applied.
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
 * Toggles one looping sound; the on flag, the player field, the icon's selected state and the seek
 * bar's visibility are kept in step.
 */
class HomeCrowToggleListener(private val fragment: HomeSoundFragment) : View.OnClickListener {

    @SuppressLint("WrongConstant")
    override fun onClick(v: View?) {
        // Checked first, so a refused click changes neither the player nor the views.
        if (!ClickGuard.isClickAllowed()) return
        try {
            if (fragment.cicadaOn) {
                fragment.cicadaOn = false
                // The flag is cleared before release, so the sound counts as off even if a later
                // step throws.
                fragment.releasePlayer(fragment.bird03Player)
                // The icon and seek bar are found through the activity by id. A missing view
                // throws here after the flag is already false.
                fragment.requireActivity().findViewById<ImageView>(R.id.crow_home).isSelected = false
                fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.crow_seek_bar_home).visibility = View.INVISIBLE
            } else {
                //最多同时播放8个声音
                if (ToolsMainActivity.mediaPlayers.size >= 8) {
                    // The limit counts players shared by all fragments; at 8, nothing is created.
                    ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                    return
                }
                // The bar is looked up before the player exists, so a missing seek bar throws
                // before any player is created.
                val seekBar = fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.crow_seek_bar_home)
                fragment.bird03Player =
                    MediaPlayer.create(fragment.requireActivity(), R.raw.washing_machine)
                fragment.bird03Player?.setVolume(0.5f, 0.5f)
                // HomeCrowVolumeListener reads fragment.bird03Player on every move instead of
                // keeping a player, so the bar drives whatever the field currently holds. The new
                // listener also replaces the one set by an earlier start.
                seekBar.setOnSeekBarChangeListener(HomeCrowVolumeListener(fragment))
                fragment.bird03Player?.start()
                fragment.bird03Player?.setOnCompletionListener(TileLoopListener(fragment))

                // If create returned null, the !! throws here and the flag stays false.
                ToolsMainActivity.mediaPlayers.add(fragment.bird03Player!!)
                fragment.cicadaOn = true
                // Icon selection and seek bar visibility change only after the player has been
                // registered and the flag set.
                fragment.requireActivity().findViewById<ImageView>(R.id.crow_home).isSelected = true
                fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.crow_seek_bar_home).visibility = View.VISIBLE
            }
            (fragment.requireActivity() as ToolsMainActivity).updateControlVisibility()
        } catch (e: Exception) {
            // No-op
        }
    }
}
