/*
 * Handles a tap on the seagull icon of HomeSoundFragment. fragment.crowOn chooses the branch, and
 * fragment.seagullPlayer holds the MediaPlayer. Starting loads R.raw.tap at half volume, attaches
 * HomeSeagullVolumeListener to the seagull seek bar and TileLoopListener for completion, and adds
 * the player to the static ToolsMainActivity.mediaPlayers list before the flag and views change.
 * Stopping clears crowOn and passes the player to fragment.releasePlayer. Both branches finish
 * with updateControlVisibility, and any exception silently ends the click.
 */
package app.animal.sound

import click.ClickGuard
import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatSeekBar
import com.jiali.suishoudrawer.R
import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity
import toast.ToastUtil

/**
 * Starts or stops one sound on the home fragment. The flag, player, icon and seek bar change
 * together.
 */
class HomeSeagullToggleListener(   val fragment: HomeSoundFragment) : View.OnClickListener {

    /**
     * This suppresses Lint's WrongConstant check, which covers the raw visibility values 4 and 0
     * below.
     */
    @SuppressLint("WrongConstant")
    override fun onClick(it: View) {

            // Clicks the guard rejects are dropped.
            if (ClickGuard.isClickAllowed()) {
                try {
                    if (fragment.crowOn) {
                        // Cleared first, so the flag reads off even if the release below throws.
                        fragment.crowOn = false
                        fragment.releasePlayer(fragment.seagullPlayer)
                        // activity!! throws when the fragment has no activity. The catch leaves
                        // crowOn already cleared.
                        fragment.activity!!.findViewById<ImageView>(R.id.seagull_home)!!.isSelected = false
                        // Raw 4 is View.INVISIBLE, so the bar disappears but its space stays.
                        fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.seagull_seek_bar_home)!!.visibility = 4
                    } else {
                        // At most eight sounds may play at the same time
                        if (ToolsMainActivity.mediaPlayers.size >= 8) {
                            // The limit counts every player in the shared list, so a ninth start
                            // on any screen is refused here.
                            ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                            return
                        }
                        val seekBar = fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.seagull_seek_bar_home)!!
                        // MediaPlayer.create returns null when loading fails. Every later player
                        // call here is null-safe until the add.
                        fragment.seagullPlayer = MediaPlayer.create(fragment.activity, R.raw.tap)
                        fragment.seagullPlayer?.setVolume(0.5f, 0.5f)
                        // HomeSeagullVolumeListener reads fragment.seagullPlayer at each move, so
                        // the bar controls the player just created.
                        seekBar.setOnSeekBarChangeListener(HomeSeagullVolumeListener(fragment))
                        fragment.seagullPlayer?.start()
                        fragment.seagullPlayer?.setOnCompletionListener(TileLoopListener(fragment))
                        // A null player throws here and is swallowed by the catch, so the sound is
                        // never marked on.
                        ToolsMainActivity.mediaPlayers.add(
                            fragment.seagullPlayer ?: throw NullPointerException()
                        )
                        fragment.crowOn = true
                        fragment.activity!!.findViewById<ImageView>(R.id.seagull_home)!!.isSelected = true
                        // Raw 0 is View.VISIBLE. The bar appears only after a successful add.
                        fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.seagull_seek_bar_home)!!.visibility = 0
                    }
                    (fragment.activity as ToolsMainActivity).updateControlVisibility()
                } catch (_: Exception) {
                }

            }

    }
}
