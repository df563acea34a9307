/*
 * Handles taps on the cricket control of InstrumentFragment, starting or stopping the R.raw.harp
 * clip held in cricketPlayer. The cricketPlaying flag picks the branch. A stop clears it, passes
 * the player to releasePlayer, unselects the icon and hides the seek bar. A start checks the
 * shared eight-player cap, creates the player at half volume, wires
 * InstrumentCricketVolumeListener and TileLoopListener, lists the player and shows the controls.
 * Both finished branches then refresh ToolsMainActivity's controls.
 */
package app.animal.sound

import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatSeekBar
import com.jiali.suishoudrawer.R
import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity
import toast.ToastUtil
import click.ClickGuard

/**
 * Keeps the fragment so each tap reads and writes its cricket fields directly, and passes the same
 * fragment to the volume and completion listeners.
 */
class InstrumentCricketToggleListener(val fragment: InstrumentFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // With no braces, the try block is the whole body of this if, so a refused tap skips
        // everything, including the control refresh.
        if (ClickGuard.isClickAllowed())
            try {
                if (fragment.cricketPlaying) {
                    // Cleared first, so a throw from releasePlayer or the view lookups still
                    // leaves the next tap on the start path.
                    fragment.cricketPlaying = false
                    fragment.releasePlayer(fragment.cricketPlayer)
                    val cricketIcon: ImageView = fragment.activity!!.findViewById(R.id.cricket)!!
                    cricketIcon.isSelected = false
                    val cricketSeekBar: AppCompatSeekBar = fragment.activity!!.findViewById(R.id.cricket_seek_bar)!!
                    cricketSeekBar.visibility = View.INVISIBLE
                } else {
                    val currentControlCount = ToolsMainActivity.mediaPlayers.size
                    // There are eight players at most across all fragments, because the count
                    // comes from the shared ToolsMainActivity list. The return also skips
                    // updateControlVisibility.
                    if (currentControlCount >= 8) {
                        ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                        return
                    }

                    // The !! makes a missing seek bar fail the tap before any MediaPlayer is made.
                    val cricketSeekBar: AppCompatSeekBar = fragment.activity!!.findViewById(R.id.cricket_seek_bar)!!

                    // apply runs only on a non-null player, so a clip that cannot load skips the
                    // volume call and leaves cricketPlayer null.
                    fragment.cricketPlayer = MediaPlayer.create(fragment.activity, R.raw.harp)?.apply {
                        // 0.5f puts both channels at half of setVolume's 0.0 to 1.0 range.
                        setVolume(0.5f, 0.5f)
                    }
                    // Each start installs a fresh volume listener and replaces the previous one.
                    cricketSeekBar.setOnSeekBarChangeListener(InstrumentCricketVolumeListener(fragment))
                    fragment.cricketPlayer?.start() // Start the player immediately
                    fragment.cricketPlayer?.setOnCompletionListener(TileLoopListener(fragment))
                    // A null from MediaPlayer.create makes this !! throw. The catch below absorbs
                    // it, leaving cricketPlaying false and the player out of the shared list.
                    ToolsMainActivity.mediaPlayers.add(fragment.cricketPlayer!!)
                    // This is set last among the playback steps, so a throw before it leaves the
                    // toggle stopped.
                    fragment.cricketPlaying = true
                    val cricketIcon: ImageView = fragment.activity!!.findViewById(R.id.cricket)!!
                    cricketIcon.isSelected = true
                    val cricketSeekBarVisible: AppCompatSeekBar = fragment.activity!!.findViewById(R.id.cricket_seek_bar)!!
                    cricketSeekBarVisible.visibility = View.VISIBLE
                }
                (fragment.activity as ToolsMainActivity).updateControlVisibility() // Cập nhật hiển thị
            } catch (e: Exception) {
                // Errors while toggling the sound are ignored
            }
    }
}
