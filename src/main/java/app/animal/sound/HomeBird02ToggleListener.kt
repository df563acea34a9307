/*
 * Toggles the home fragment's bird02 tile, using bird02On to pick the direction and bird02Player
 * for the R.raw.instrument_keyborad clip. The start path refuses when
 * ToolsMainActivity.mediaPlayers already holds 8. Otherwise it creates, sets the volume of, starts
 * and lists a new player and binds HomeBird02VolumeListener. The stop path passes the player to
 * releasePlayer. Views are reached through fragment.activity!!, so a detached fragment throws
 * NullPointerException into the empty catch.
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
 * Toggles the bird02 sound of the home fragment. bird02On records whether its player is
 * running, and each tap flips it.
 */
class HomeBird02ToggleListener(private val fragment: HomeSoundFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(view: View) {
        // Throttled taps are dropped before the try block, so no state changes.
        if (!ClickGuard.isClickAllowed()) return
        try {
            if (fragment.bird02On) {
                fragment.bird02On = false
                // bird02Player is not cleared here. The next start assigns a fresh player over the
                // released one.
                fragment.releasePlayer(fragment.bird02Player)
                // Each !! throws if its id is missing, and the tap then ends with the flag false
                // and the player already released, but the icon and slider unchanged.
                fragment.activity!!.findViewById<ImageView>(R.id.bird02_home)!!.isSelected =
                    false
                fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.bird02_seek_bar_home)!!.visibility =
                    View.INVISIBLE
            } else {
                // At most 8 sounds may play at once
                if (ToolsMainActivity.mediaPlayers.size >= 8) {
                    ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                    // The limit stops the click here, so updateControlVisibility is not called.
                    return
                }
                // This lookup comes before create, so a missing slider id ends the tap before any
                // player exists.
                val playSeekBar =
                    fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.bird02_seek_bar_home)!!
                fragment.bird02Player =
                    MediaPlayer.create(
                        fragment.activity,
                        R.raw.instrument_keyborad
                    )
                // 50 / 100.0f = 0.5f. The float divisor avoids the integer result 0.
                val defaultVolume = 50 / 100.0f
                fragment.bird02Player?.setVolume(defaultVolume, defaultVolume)
                playSeekBar.setOnSeekBarChangeListener(
                    HomeBird02VolumeListener(
                        fragment
                    )
                )
                fragment.bird02Player?.start()
                // The completion listener is attached after start, and its TileLoopListener is
                // given the fragment rather than the player.
                fragment.bird02Player?.setOnCompletionListener(
                    TileLoopListener(
                        fragment
                    )
                )
                // A null player from a failed MediaPlayer.create throws here. The catch then ends
                // the click, with bird02On still false and the icon unselected.
                ToolsMainActivity.mediaPlayers.add(fragment.bird02Player!!)
                fragment.bird02On = true
                fragment.activity!!.findViewById<ImageView>(R.id.bird02_home)!!.isSelected =
                    true
                fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.bird02_seek_bar_home)!!.visibility =
                    View.VISIBLE
            }
            (fragment.activity as ToolsMainActivity).updateControlVisibility()
        } catch (e: Exception) {
        }
    }
}
