/*
 * Starts or stops the crowd clip behind the cricket control of a CityFragment. cricketPlaying
 * chooses the branch. A start creates a fresh player at half volume, binds
 * CityCricketVolumeListener to the seek bar and TileLoopListener to completion, registers the
 * player in the shared ToolsMainActivity.mediaPlayers list and marks the icon selected. A stop
 * clears the flag, hands the player to releasePlayer and hides the seek bar. Every path except the
 * limit return ends with updateControlVisibility, and thrown exceptions are dropped.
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
 * Toggles the cricket sound in the city fragment. A tap stops and releases a playing player;
 * otherwise it creates, starts and registers a new one.
 */
class CityCricketToggleListener(private val fragment: CityFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(view: View) {
        // Taps rejected by the throttle are dropped before any state changes.
        if (!ClickGuard.isClickAllowed()) return
        // The first throw abandons everything in the try, including the visibility update after
        // the branches.
        try {
            if (fragment.cricketPlaying) {
                fragment.cricketPlaying = false
                fragment.releasePlayer(fragment.cricketPlayer)
                // The icon is found through the activity, and activity!! throws once the fragment
                // is detached.
                fragment.activity!!.findViewById<ImageView>(R.id.cricket_city)!!.isSelected =
                    false
                fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.cricket_seek_bar_city)!!.visibility =
                    View.INVISIBLE
            } else {
                // At most 8 sounds may play at once
                if (ToolsMainActivity.mediaPlayers.size >= 8) {
                    ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                    // Returning here also skips updateControlVisibility, because nothing changed.
                    return
                }
                val playSeekBar =
                    fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.cricket_seek_bar_city)!!
                // create receives fragment.activity as it is, and the new instance replaces
                // cricketPlayer instead of restarting it.
                fragment.cricketPlayer =
                    MediaPlayer.create(fragment.activity, R.raw.crowd)
                // This is float division: 50 / 100.0f = 0.5f, which is half volume on both
                // channels.
                val defaultVolume = 50 / 100.0f
                fragment.cricketPlayer?.setVolume(defaultVolume, defaultVolume)
                playSeekBar.setOnSeekBarChangeListener(
                    CityCricketVolumeListener(
                        fragment
                    )
                )
                fragment.cricketPlayer?.start()
                fragment.cricketPlayer?.setOnCompletionListener(
                    TileLoopListener(
                        fragment
                    )
                )
                // MediaPlayer.create returns null when it fails. Then this throws, the catch ends
                // the click, and the flag and icon stay off.
                ToolsMainActivity.mediaPlayers.add(fragment.cricketPlayer!!)
                // With 7 players already listed, the add above makes 8, and the next start from
                // any toggle is refused.
                fragment.cricketPlaying = true
                fragment.activity!!.findViewById<ImageView>(R.id.cricket_city)!!.isSelected =
                    true
                fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.cricket_seek_bar_city)!!.visibility =
                    View.VISIBLE
            }
            (fragment.activity as ToolsMainActivity).updateControlVisibility()
        } catch (e: Exception) {
        }
    }
}
