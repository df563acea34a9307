/*
 * Turns the CityFragment whale sound on and off on each accepted tap, keyed on whalePlaying.
 * Turning off releases whalePlayer through the fragment and clears the whale_city icon and its
 * seek bar. Turning on creates a player from R.raw.police at half volume and wires
 * CityWhaleVolumeListener and TileLoopListener to the fragment. It then lists the player in
 * ToolsMainActivity.mediaPlayers and marks the icon and bar. Every exception inside the toggle is
 * swallowed, so a failed step ends the tap quietly.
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

class CityWhaleToggleListener(val fragment: CityFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A rejected tap skips the whole body, including the control refresh.
        if (ClickGuard.isClickAllowed()) {
            try {
                if (fragment.whalePlaying) {
                    // The flag is cleared before release, so a throw from releasePlayer still
                    // leaves the toggle off.
                    fragment.whalePlaying = false
                    fragment.releasePlayer(fragment.whalePlayer)
                    val whaleIcon: ImageView = fragment.activity!!.findViewById(R.id.whale_city)!!
                    whaleIcon.isSelected = false
                    val seekBar: AppCompatSeekBar = fragment.activity!!.findViewById(R.id.whale_seek_bar_city)!!
                    seekBar.visibility = View.INVISIBLE
                } else {
                    // Check control limit
                    val currentControlCount = ToolsMainActivity.mediaPlayers.size
                    // Because the shared ToolsMainActivity list is counted, sounds from other
                    // fragments use up the same eight slots.
                    if (currentControlCount >= 8) {
                        // For example, five sounds on another fragment plus three here give a size
                        // of 8, so this whale start is refused.
                        ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                        // Returning inside the try also skips updateControlVisibility.
                        return
                    }

                    val seekBar: AppCompatSeekBar = fragment.activity!!.findViewById(R.id.whale_seek_bar_city)!!

                    // The ?.apply runs setVolume only when create returned a player. With null,
                    // whalePlayer becomes null and the later ?. calls are skipped.
                    fragment.whalePlayer = MediaPlayer.create(fragment.activity, R.raw.police)?.apply {
                        // Both channels are at half of setVolume's 1.0 maximum.
                        setVolume(0.5f, 0.5f)
                    }
                    seekBar.setOnSeekBarChangeListener(CityWhaleVolumeListener(fragment))
                    fragment.whalePlayer?.start()
                    fragment.whalePlayer?.setOnCompletionListener(TileLoopListener(fragment))
                    // This !! throws when MediaPlayer.create returned null. The catch swallows it,
                    // so whalePlaying stays false and the count is unchanged.
                    ToolsMainActivity.mediaPlayers.add(fragment.whalePlayer!!)
                    fragment.whalePlaying = true
                    val whaleIcon: ImageView = fragment.activity!!.findViewById(R.id.whale_city)!!
                    whaleIcon.isSelected = true
                    // This looks up the same whale_seek_bar_city view as seekBar above.
                    val seekBarVisible: AppCompatSeekBar = fragment.activity!!.findViewById(R.id.whale_seek_bar_city)!!
                    seekBarVisible.visibility = View.VISIBLE
                }
                (fragment.activity as ToolsMainActivity).updateControlVisibility()
            } catch (e: Exception) {
                // Errors while toggling the sound are ignored
            }
        }
    }
}
