/*
 * Starts or stops the instrument_train clip behind the bird02 control of a CityFragment.
 * bird02Playing and bird02Player on the fragment hold the state. A start builds a player at half
 * volume, attaches CityBird02VolumeListener and TileLoopListener, then registers it in
 * ToolsMainActivity.mediaPlayers. A stop passes the player to releasePlayer and resets the icon
 * and seek bar. Both paths finish with updateControlVisibility, and exceptions end the click
 * silently.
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
 * Toggles the bird02 sound for the fragment. Every running player is counted in the shared
 * mediaPlayers list, which is limited to 8.
 */
class CityBird02ToggleListener(val fragment: CityFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(v: View?) {
        // The throttle is checked before the try, so a dropped tap changes nothing.
        if (!ClickGuard.isClickAllowed()) return
        // Any throw skips the rest of the click, including updateControlVisibility after the
        // branches.
        try {
            if (fragment.bird02Playing) {
                fragment.bird02Playing = false
                // bird02Playing is already false when releasePlayer runs, so a failure inside it
                // still leaves the sound marked off.
                fragment.releasePlayer(fragment.bird02Player)
                // There is no !! here, but a missing view still throws a NullPointerException at
                // isSelected, which the catch swallows.
                val icon = fragment.requireActivity().findViewById<ImageView>(R.id.bird02_city)
                icon.isSelected = false
                val seek =
                    fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.bird02_seek_bar_city)
                seek.visibility = View.INVISIBLE
            } else {
                // At 8 players, the toast is shown and no player is created.
                if (ToolsMainActivity.mediaPlayers.size >= 8) {
                    ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                    return
                }
                val seekBarBird02 =
                    fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.bird02_seek_bar_city)
                // A new player is built on every start, and any earlier one was handed to
                // releasePlayer when it stopped.
                fragment.bird02Player =
                    MediaPlayer.create(
                        fragment.requireActivity(),
                        R.raw.instrument_train
                    )
                // Skipped on a null player, which the !! further down then turns into an aborted
                // click.
                fragment.bird02Player?.setVolume(0.5f, 0.5f)
                // The slider listener is attached before start(), so the slider can adjust the
                // volume as soon as it becomes visible.
                seekBarBird02.setOnSeekBarChangeListener(CityBird02VolumeListener(fragment))
                fragment.bird02Player?.start()
                fragment.bird02Player?.setOnCompletionListener(TileLoopListener(fragment))
                // A null result from create makes this !! throw before the flag is set, so nothing
                // is counted.
                ToolsMainActivity.mediaPlayers.add(fragment.bird02Player!!)
                fragment.bird02Playing = true

                val iconBird02 =
                    fragment.requireActivity().findViewById<ImageView>(R.id.bird02_city)
                iconBird02.isSelected = true
                // Same id as seekBarBird02, so this finds the same view again to make it visible.
                val seekBarBird022 =
                    fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.bird02_seek_bar_city)
                seekBarBird022.visibility = View.VISIBLE
            }
            (fragment.requireActivity() as ToolsMainActivity).updateControlVisibility()
        } catch (e: Exception) {
        }
    }
}
