/*
 * Drives the home fragment's cicada tile through the frogOn flag and the frogPlayer field and
 * plays R.raw.jacuzzi. A start creates a new player at half volume, attaches
 * HomeCicadaVolumeListener to cicada_seek_bar_home, starts it with a TileLoopListener and adds it
 * to ToolsMainActivity.mediaPlayers. A stop gives the player to releasePlayer, deselects
 * cicada_home and hides the slider. Both paths finish with the host's updateControlVisibility.
 */
package app.animal.sound

import click.ClickGuard
import toast.ToastUtil
import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatSeekBar
import com.jiali.suishoudrawer.R
import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity

/**
 * Toggles the cicada views using the fragment's frogOn flag and frogPlayer field. Each started
 * player counts toward the activity-wide cap of 8.
 */
class HomeCicadaToggleListener(val fragment: HomeSoundFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(v: View?) {
        // The throttle check comes before the try, so dropped taps never reach requireActivity().
        if (!ClickGuard.isClickAllowed()) return
        // The empty catch also takes the IllegalStateException from requireActivity when the
        // fragment is detached.
        try {
            // frogOn alone picks the direction, and after a stop frogPlayer may still reference a
            // released player.
            if (fragment.frogOn) {
                fragment.frogOn = false
                // releasePlayer gets the current frogPlayer, and the field itself keeps that
                // reference until the next start overwrites it.
                fragment.releasePlayer(fragment.frogPlayer)
                val icon = fragment.requireActivity().findViewById<ImageView>(R.id.cicada_home)
                icon.isSelected = false
                val seek =
                    fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.cicada_seek_bar_home)
                seek.visibility = View.INVISIBLE
            } else {
                // At 8 players, only the toast runs, and updateControlVisibility below is skipped.
                if (ToolsMainActivity.mediaPlayers.size >= 8) {
                    ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                    return
                }
                val seekBarCicada =
                    fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.cicada_seek_bar_home)
                fragment.frogPlayer =
                    MediaPlayer.create(
                        fragment.requireActivity(),
                        R.raw.jacuzzi
                    )
                // 0.5f sets both the left and right channels to half volume.
                fragment.frogPlayer?.setVolume(0.5f, 0.5f)
                seekBarCicada.setOnSeekBarChangeListener(HomeCicadaVolumeListener(fragment))
                fragment.frogPlayer?.start()
                fragment.frogPlayer?.setOnCompletionListener(TileLoopListener(fragment))
                // If create returned null, the !! throws here and frogOn stays false, so the UI
                // and the count stay unchanged.
                ToolsMainActivity.mediaPlayers.add(fragment.frogPlayer!!)
                // The flag flips only after the player is listed. If a view lookup below fails,
                // the sound plays and counts while the icon stays unselected.
                fragment.frogOn = true

                val iconCicada = fragment.requireActivity().findViewById<ImageView>(R.id.cicada_home)
                iconCicada.isSelected = true
                val seekBarCicada2 =
                    fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.cicada_seek_bar_home)
                seekBarCicada2.visibility = View.VISIBLE
            }
            (fragment.requireActivity() as ToolsMainActivity).updateControlVisibility()
        } catch (e: Exception) {
        }
    }
}
