/*
 * Toggles a home tile through the fragment's umbrellaOn flag and umbrellaPlayer field and plays
 * R.raw.shower. Its icon is cricket_home, and its volume slider is cricket_seek_bar_home, driven
 * by HomeCricketVolumeListener. A start needs fewer than 8 entries in
 * ToolsMainActivity.mediaPlayers, then creates a half-volume player, starts it with a
 * TileLoopListener and lists it. A stop hands the player to releasePlayer. The flag, the icon
 * selection and the slider visibility change together on each path.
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
 * Toggles one looping sound on the home fragment; the flag, player field and both views stay
 * paired.
 */
class HomeCricketToggleListener(private val fragment: HomeSoundFragment) : View.OnClickListener {

    @SuppressLint("WrongConstant")
    override fun onClick(v: View?) {
        if (!ClickGuard.isClickAllowed()) return
        // Any exception, such as requireActivity on a detached fragment, is swallowed and the
        // toggle halts there.
        try {
            if (fragment.umbrellaOn) {
                fragment.umbrellaOn = false
                // The flag is cleared first so a throw in release still leaves the sound marked
                // off.
                fragment.releasePlayer(fragment.umbrellaPlayer)
                // umbrellaPlayer still references the released player after this, and the next
                // start assigns a new one.
                fragment.requireActivity().findViewById<ImageView>(R.id.cricket_home).isSelected = false
                fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.cricket_seek_bar_home).visibility = View.INVISIBLE
            } else {
                //最多同时播放8个声音
                if (ToolsMainActivity.mediaPlayers.size >= 8) {
                    ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                    // Returning here also skips the host's control refresh, since nothing was
                    // started.
                    return
                }
                val seekBar = fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.cricket_seek_bar_home)
                // A null result from create makes the ?. calls do nothing and fails at the !!
                // below, before umbrellaOn becomes true.
                fragment.umbrellaPlayer =
                    MediaPlayer.create(fragment.requireActivity(), R.raw.shower)
                fragment.umbrellaPlayer?.setVolume(0.5f, 0.5f)
                // Rebinding on every start replaces the slider's previous listener, so only one is
                // attached.
                seekBar.setOnSeekBarChangeListener(HomeCricketVolumeListener(fragment))
                fragment.umbrellaPlayer?.start()
                fragment.umbrellaPlayer?.setOnCompletionListener(TileLoopListener(fragment))

                // Listed after start so the shared count of 8 covers only started players.
                ToolsMainActivity.mediaPlayers.add(fragment.umbrellaPlayer!!)
                fragment.umbrellaOn = true
                // This runs only after the flag is set, so the icon is selected only for a listed
                // player.
                fragment.requireActivity().findViewById<ImageView>(R.id.cricket_home).isSelected = true
                fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.cricket_seek_bar_home).visibility = View.VISIBLE
            }
            (fragment.requireActivity() as ToolsMainActivity).updateControlVisibility()
        } catch (e: Exception) {
            // No-op
        }
    }
}
