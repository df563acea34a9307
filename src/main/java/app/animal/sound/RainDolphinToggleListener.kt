/*
 * Starts or stops R.raw.grassland for the dolphin_rain control of a RainFragment. It stores the
 * player in cricketPlayer and the state in cricketPlaying. Stopping clears the flag, passes
 * cricketPlayer to releasePlayer, deselects the icon and hides dolphin_seek_bar_rain. Starting,
 * while fewer than 8 players are in ToolsMainActivity.mediaPlayers, creates the player at half
 * volume, attaches RainDolphinVolumeListener and TileLoopListener, starts it, adds it to the list,
 * and then selects the icon and shows the bar. Exceptions from either path are swallowed.
 */
package app.animal.sound

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import click.ClickGuard
import com.jiali.suishoudrawer.R
import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity
import toast.ToastUtil

/**
 * Toggles the dolphin_rain image on RainFragment using cricketPlaying and cricketPlayer, with
 * releasePlayer for stopping. The fragment is handed to the volume and loop listeners.
 */
class RainDolphinToggleListener(val fragment: RainFragment) : View.OnClickListener {

    /**
     * The tapped view is not used. Every view is looked up by id from the fragment's activity.
     */
    @SuppressLint("WrongConstant")
    override fun onClick(view: View) {
        if (!ClickGuard.isClickAllowed()) return
        try {
            if (fragment.cricketPlaying) {
                // The flag drops before releasePlayer, so a throw from there on still leaves the
                // slot stopped.
                fragment.cricketPlaying = false
                fragment.releasePlayer(fragment.cricketPlayer)
                // activity!! and the view !! throw on a detached fragment or a missing id, and the
                // empty catch absorbs it.
                fragment.activity!!.findViewById<ImageView>(R.id.dolphin_rain)!!.isSelected = false
                fragment.activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.dolphin_seek_bar_rain)!!.visibility = View.INVISIBLE
            } else {
                // Eight registered players across the activity is the ceiling; this return also
                // skips updateControlVisibility.
                if (ToolsMainActivity.mediaPlayers.size >= 8) { ToastUtil.show(fragment.getString(R.string.str_toast_limit_8)); return }
                // Typed as the plain SeekBar it is handed to as a listener host, though the lookup
                // is for AppCompatSeekBar.
                val seekBar: SeekBar = fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.dolphin_seek_bar_rain)!!
                // A new player replaces cricketPlayer on every start. With ?. below, a null result
                // skips volume, start and completion.
                fragment.cricketPlayer = MediaPlayer.create(fragment.activity, R.raw.grassland)
                fragment.cricketPlayer?.setVolume(0.5f, 0.5f)
                seekBar.setOnSeekBarChangeListener(RainDolphinVolumeListener(fragment))
                fragment.cricketPlayer?.start()
                fragment.cricketPlayer?.setOnCompletionListener(TileLoopListener(fragment))
                // If create returned null, this !! throws into the empty catch and cricketPlaying
                // stays false.
                ToolsMainActivity.mediaPlayers.add(fragment.cricketPlayer!!)
                // Only set once the player is listed, keeping cricketPlaying and the shared list
                // in step.
                fragment.cricketPlaying = true
                fragment.activity!!.findViewById<ImageView>(R.id.dolphin_rain)!!.isSelected = true
                fragment.activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.dolphin_seek_bar_rain)!!.visibility = View.VISIBLE
            }
            (fragment.activity as ToolsMainActivity).updateControlVisibility()
        } catch (e: Exception) {}
    }
}
