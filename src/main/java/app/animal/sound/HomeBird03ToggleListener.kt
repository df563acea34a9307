/*
 * Toggles a home tile through the fragment's thunderOn flag and thunderPlayer field. It plays
 * R.raw.instrument_fan, with HomeBird03VolumeListener on the slider bird03_seek_bar_home and with
 * the icon bird03_home. A start is refused with a toast once ToolsMainActivity.mediaPlayers holds
 * 8. Otherwise a new player is created, started with a TileLoopListener and listed, and a stop
 * hands the player to releasePlayer. The host's updateControlVisibility runs after either path,
 * but not after a refused start.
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
 * Toggles one looping sound on the home fragment; the flag, player field and both views stay in
 * step.
 */
class HomeBird03ToggleListener(private val fragment: HomeSoundFragment) : View.OnClickListener {

    @SuppressLint("WrongConstant")
    override fun onClick(v: View?) {
        // A tap rejected by isClickAllowed returns before any state or view changes.
        if (!ClickGuard.isClickAllowed()) return
        // Swallows every exception, so a failed step leaves state partly updated with no message.
        try {
            if (fragment.thunderOn) {
                fragment.thunderOn = false
                // The flag goes false before release, so a failure below still marks the sound
                // off.
                fragment.releasePlayer(fragment.thunderPlayer)
                // thunderPlayer keeps the released player, and only the next start replaces it.
                fragment.requireActivity().findViewById<ImageView>(R.id.bird03_home).isSelected = false
                fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.bird03_seek_bar_home).visibility = View.INVISIBLE
            } else {
                //最多同时播放8个声音
                if (ToolsMainActivity.mediaPlayers.size >= 8) {
                    ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                    return
                }
                val seekBar = fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.bird03_seek_bar_home)
                // A null from create passes through the ?. calls without effect and is stopped by
                // the !! before thunderOn is set.
                fragment.thunderPlayer =
                    MediaPlayer.create(fragment.requireActivity(), R.raw.instrument_fan)
                fragment.thunderPlayer?.setVolume(0.5f, 0.5f)
                // The slider listener is attached before start, so moves made right after the tap
                // reach this player.
                seekBar.setOnSeekBarChangeListener(HomeBird03VolumeListener(fragment))
                fragment.thunderPlayer?.start()
                fragment.thunderPlayer?.setOnCompletionListener(TileLoopListener(fragment))

                // Added only after start, keeping the shared limit of 8 to started players.
                ToolsMainActivity.mediaPlayers.add(fragment.thunderPlayer!!)
                // This is set after the list entry, so the flag is true only for a started,
                // counted player. If a lookup below throws, the views lag behind the flag.
                fragment.thunderOn = true
                fragment.requireActivity().findViewById<ImageView>(R.id.bird03_home).isSelected = true
                fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.bird03_seek_bar_home).visibility = View.VISIBLE
            }
            (fragment.requireActivity() as ToolsMainActivity).updateControlVisibility()
        } catch (e: Exception) {
            // No-op
        }
    }
}
