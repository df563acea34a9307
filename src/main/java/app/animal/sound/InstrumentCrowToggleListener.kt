/*
 * Handles taps on the crow control of InstrumentFragment, which plays R.raw.saxophone through
 * crowPlayer. Each allowed tap either stops the sound or starts it. A stop passes the player to
 * releasePlayer and hides its controls. A start runs only while the shared list holds fewer than
 * eight players: it creates the player at half volume, hooks InstrumentCrowVolumeListener and
 * TileLoopListener, adds it to ToolsMainActivity.mediaPlayers and shows the controls. A control
 * refresh follows either branch.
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
 * Toggles the saxophone clip in InstrumentFragment's crow slot. The seek bar is shown only while this
 * clip plays.
 */
class InstrumentCrowToggleListener(private val fragment: InstrumentFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(view: View) {
        // A refused tap returns before the try, so no toast appears and nothing changes.
        if (!ClickGuard.isClickAllowed()) return

        try {
            if (fragment.crowPlaying) {
                // Cleared before the release, so a later throw still leaves the slot marked
                // stopped.
                fragment.crowPlaying = false
                fragment.releasePlayer(fragment.crowPlayer)

                val ivPlay = fragment.activity!!.findViewById<ImageView>(R.id.crow)!!
                ivPlay.isSelected = false
                val seek = fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.crow_seek_bar)!!
                seek.visibility = View.INVISIBLE
            } else {
                // The limit is checked before create, so a refused click never allocates a
                // MediaPlayer.
                if (ToolsMainActivity.mediaPlayers.size >= 8) {
                    ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                    return
                }

                // The !! makes a missing seek bar throw before a player is allocated.
                val seekBar = fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.crow_seek_bar)!!
                // Starts at half volume on both channels, on the 0.0 to 1.0 scale.
                fragment.crowPlayer = MediaPlayer.create(fragment.activity, R.raw.saxophone)?.apply {
                    setVolume(0.5f, 0.5f)
                }

                // This replaces any listener left on the seek bar by an earlier start.
                seekBar.setOnSeekBarChangeListener(InstrumentCrowVolumeListener(fragment))
                fragment.crowPlayer?.start()

                fragment.crowPlayer?.setOnCompletionListener(TileLoopListener(fragment))

                // The list entry is added before crowPlaying is set, so both change together. A
                // null player throws here and leaves both unchanged.
                ToolsMainActivity.mediaPlayers.add(fragment.crowPlayer!!)

                fragment.crowPlaying = true
                val ivPlay = fragment.activity!!.findViewById<ImageView>(R.id.crow)!!
                ivPlay.isSelected = true
                val seek = fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.crow_seek_bar)!!
                seek.visibility = View.VISIBLE
            }

            (fragment.activity as ToolsMainActivity).updateControlVisibility()
        } catch (e: Exception) { /* no-op */ }

    }
}
