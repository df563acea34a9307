/*
 * Starts or stops the wiper clip behind the dolphin control of a CityFragment. dolphinPlaying
 * picks the branch. Starting builds a player, binds CityDolphinVolumeListener to the seek bar and
 * TileLoopListener to completion, then registers the player in ToolsMainActivity.mediaPlayers
 * under the shared limit of 8. Stopping passes the player to releasePlayer and resets the icon and
 * bar. Both branches end with updateControlVisibility.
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

class CityDolphinToggleListener(val fragment: CityFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A refused click does nothing, not even the visibility update.
        if (ClickGuard.isClickAllowed()) {
            try {
                if (fragment.dolphinPlaying) {
                    // The flag is cleared before release, so the toggle reads as stopped even if a
                    // later step throws.
                    fragment.dolphinPlaying = false
                    fragment.releasePlayer(fragment.dolphinPlayer)
                    // activity!! and the trailing !! throw if the fragment is detached or the view
                    // is missing, and the catch then ends the click.
                    val dolphinIcon: ImageView = fragment.activity!!.findViewById(R.id.dolphin_city)!!
                    dolphinIcon.isSelected = false
                    val seekBar: AppCompatSeekBar = fragment.activity!!.findViewById(R.id.dolphin_seek_bar_city)!!
                    seekBar.visibility = View.INVISIBLE
                } else {
                    // Check control limit
                    val currentControlCount = ToolsMainActivity.mediaPlayers.size
                    // The limit counts players from every fragment in the shared ToolsMainActivity
                    // list. At eight, nothing is created and the seek bar listener is left
                    // unchanged.
                    if (currentControlCount >= 8) {
                        ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                        return
                    }

                    val seekBar: AppCompatSeekBar = fragment.activity!!.findViewById(R.id.dolphin_seek_bar_city)!!

                    // ?.apply sets the volume only on a non-null player and otherwise stores null
                    // unchanged.
                    fragment.dolphinPlayer = MediaPlayer.create(fragment.activity, R.raw.wiper)?.apply {
                        // Both channels are at half volume on a 0.0 to 1.0 scale.
                        setVolume(0.5f, 0.5f)
                    }
                    seekBar.setOnSeekBarChangeListener(CityDolphinVolumeListener(fragment))
                    fragment.dolphinPlayer?.start()
                    fragment.dolphinPlayer?.setOnCompletionListener(TileLoopListener(fragment))
                    // If MediaPlayer.create returned null, this !! throws and the catch swallows
                    // it. dolphinPlaying then stays false and no entry is added.
                    ToolsMainActivity.mediaPlayers.add(fragment.dolphinPlayer!!)
                    // With 7 players listed, the check passed and the add made 8, so the next
                    // start from any toggle is refused.
                    fragment.dolphinPlaying = true
                    val dolphinIcon: ImageView = fragment.activity!!.findViewById(R.id.dolphin_city)!!
                    dolphinIcon.isSelected = true
                    // Looked up again by the same id as seekBar above, so it is the same view.
                    val seekBarVisible: AppCompatSeekBar = fragment.activity!!.findViewById(R.id.dolphin_seek_bar_city)!!
                    seekBarVisible.visibility = View.VISIBLE
                }
                (fragment.activity as ToolsMainActivity).updateControlVisibility()
            } catch (e: Exception) {
                // Errors while toggling the sound are ignored
            }
        }
    }
}
