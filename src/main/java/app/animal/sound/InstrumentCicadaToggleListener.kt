/*
 * Handles taps on the cicada control of InstrumentFragment, switching cicadaPlaying and
 * cicadaPlayer between stopped and playing. A stop hands the player to the fragment's
 * releasePlayer and hides the seek bar. A start loads R.raw.nativeamericanflute, attaches
 * InstrumentCicadaVolumeListener and TileLoopListener, and appends the player to
 * ToolsMainActivity.mediaPlayers, the shared list behind the eight-sound cap. Each branch that
 * finishes then refreshes the activity's controls, and any exception ends the tap with no message.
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
 * Toggles the cicada sound of the instrument fragment. Stopping releases the player; starting creates
 * one, wires its seek bar and completion listeners, and registers it.
 */
class InstrumentCicadaToggleListener(private val fragment: InstrumentFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(view: View) {
        // Throttled taps return before any player or view is touched.
        if (!ClickGuard.isClickAllowed()) return
        // The catch below discards exceptions from a null activity, a missing view, a failed
        // player or the activity cast, and keeps any state changed before the throw.
        try {
            // cicadaPlaying alone picks the branch; the player itself is never asked whether it is
            // running.
            if (fragment.cicadaPlaying) {
                // Cleared before the release, so if releasePlayer or a view lookup throws, the
                // next tap still takes the start path.
                fragment.cicadaPlaying = false
                fragment.releasePlayer(fragment.cicadaPlayer)
                fragment.activity!!.findViewById<ImageView>(R.id.cicada)!!.isSelected = false
                fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.cicada_seek_bar)!!.visibility =
                    View.INVISIBLE
            } else {
                // At most 8 sounds may play at once
                if (ToolsMainActivity.mediaPlayers.size >= 8) {
                    ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                    // At the limit the click ends after the toast, without calling
                    // updateControlVisibility.
                    return
                }
                // The !! makes a missing seek bar throw here, before any MediaPlayer is created.
                val playSeekBar =
                    fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.cicada_seek_bar)!!
                fragment.cicadaPlayer =
                    MediaPlayer.create(
                        fragment.activity,
                        R.raw.nativeamericanflute
                    )
                // 50 / 100.0f = 0.5f; the float literal keeps this from truncating to 0.
                val defaultVolume = 50 / 100.0f
                fragment.cicadaPlayer?.setVolume(defaultVolume, defaultVolume)
                // Each start installs a new volume listener, replacing the one left by the
                // previous start.
                playSeekBar.setOnSeekBarChangeListener(
                    InstrumentCicadaVolumeListener(
                        fragment
                    )
                )
                fragment.cicadaPlayer?.start()
                fragment.cicadaPlayer?.setOnCompletionListener(
                    TileLoopListener(
                        fragment
                    )
                )
                // This throws when MediaPlayer.create returned null. The catch then swallows it,
                // so cicadaPlaying is never set true for a player that did not start.
                ToolsMainActivity.mediaPlayers.add(fragment.cicadaPlayer!!)
                fragment.cicadaPlaying = true
                fragment.activity!!.findViewById<ImageView>(R.id.cicada)!!.isSelected = true
                fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.cicada_seek_bar)!!.visibility =
                    View.VISIBLE
            }
            (fragment.activity as ToolsMainActivity).updateControlVisibility()
        } catch (e: Exception) {
        }
    }
}
