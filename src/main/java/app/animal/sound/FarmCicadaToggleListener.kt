/*
 * Runs the on/off switch behind FarmSoundFragment's cicada control, with cicadaPlaying as the
 * state and cicadaPlayer as the sound. Off releases the player and clears the cicada_animal_2 icon
 * and its seek bar. On refuses past eight shared players; otherwise it creates a half-volume
 * player, attaches FarmCicadaVolumeListener, starts it and loops it through TileLoopListener. It
 * registers the player before selecting the views. Both paths then refresh the activity's
 * controls, and any exception stops the tap silently.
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
 * Toggles the duck clip in FarmSoundFragment's cicada slot. Each accepted tap either stops this
 * player or adds one more to the shared list.
 */
class FarmCicadaToggleListener(private val fragment: FarmSoundFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(view: View) {
        // A throttled tap returns before the try, leaving every flag and view as it was.
        if (!ClickGuard.isClickAllowed()) return

        try {
            if (fragment.cicadaPlaying) {
                fragment.cicadaPlaying = false
                // stopAndRelease takes the player out of the shared list before stopping it, so
                // the count drops even if stop throws.
                fragment.stopAndRelease(fragment.cicadaPlayer)

                val ivPlay = fragment.activity!!.findViewById<ImageView>(R.id.cicada_animal_2)!!
                ivPlay.isSelected = false
                val seek = fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.cicada_seek_bar_animal_2)!!
                seek.visibility = View.INVISIBLE
            } else {
                // At most 8 entries. With 8 present, a 9th start is refused with a toast, and the
                // icon and seek bar stay as they were.
                if (ToolsMainActivity.mediaPlayers.size >= 8) {
                    ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                    return
                }

                val seekBar = fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.cicada_seek_bar_animal_2)!!

                // ?.apply sets the volume only on a real player. A null result leaves cicadaPlayer
                // null, and the ?. calls below do nothing.
                fragment.cicadaPlayer = MediaPlayer.create(fragment.activity, R.raw.duck)?.apply {
                    setVolume(0.5f, 0.5f)
                }

                // FarmCicadaVolumeListener reads fragment.cicadaPlayer at each move, so it steers
                // the player created here rather than an earlier one.
                seekBar.setOnSeekBarChangeListener(
                    FarmCicadaVolumeListener(fragment)
                )

                fragment.cicadaPlayer?.start()

                fragment.cicadaPlayer?.setOnCompletionListener(
                    TileLoopListener(fragment)
                )

                ToolsMainActivity.mediaPlayers.add(fragment.cicadaPlayer!!) // 账本以 mediaPlayer  为准
                // The flag is set only after the list holds the player. A null from create throws
                // at the add above and never marks the slot playing.
                fragment.cicadaPlaying = true
                val ivPlay = fragment.activity!!.findViewById<ImageView>(R.id.cicada_animal_2)!!
                ivPlay.isSelected = true
                val seek = fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.cicada_seek_bar_animal_2)!!
                seek.visibility = View.VISIBLE
            }

            (fragment.activity as ToolsMainActivity).updateControlVisibility()
        } catch (e: Exception) { /* no-op */ }

    }
}
