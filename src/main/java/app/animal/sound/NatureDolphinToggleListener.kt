/*
 * Starts or stops the grassland sound of a NatureFragment on tap, with dolphinPlaying choosing the
 * path. A stop passes dolphinPlayer to stopAndRelease, deselects dolphin_nature and hides its
 * slider. A start creates the player, links NatureDolphinVolumeListener and TileLoopListener, and
 * lists the player in ToolsMainActivity.mediaPlayers, then marks the icon and shows the slider.
 * Both paths end with the host's updateControlVisibility.
 */
package app.animal.sound

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import click.ClickGuard
import com.jiali.suishoudrawer.R
import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity
import toast.ToastUtil

// nature
open class NatureDolphinToggleListener(val fragment: NatureFragment) : View.OnClickListener {
    /**
     * Toggles the grassland clip in NatureFragment. dolphinPlaying is set to true only after the
     * player has been started and added to the shared list.
     */
    @SuppressLint("WrongConstant")
    override fun onClick(view: View) {
        // A tap that ClickGuard rejects skips the whole toggle.
        if (ClickGuard.isClickAllowed()) {
            // Exceptions from a null fragment.activity, a missing view or the host cast are caught
            // below, and steps already run are kept.
            try {
                // The flag is cleared before release, so if release throws, the next click still
                // takes the start branch.
                if (fragment.dolphinPlaying) {
                    fragment.dolphinPlaying = false
                    fragment.stopAndRelease(fragment.dolphinPlayer);
                    val img: ImageView = fragment.activity!!.findViewById(R.id.dolphin_nature)!!
                    img.setSelected(false)
                    val seekBar : androidx.appcompat.widget.AppCompatSeekBar = fragment.activity!!.findViewById(R.id.dolphin_seek_bar_nature)!!
                    seekBar.setVisibility(View.INVISIBLE)

                } else {
                    // The count covers players added by all these listeners. For example, with 8
                    // listed, this start only shows the toast and returns.
                    if(ToolsMainActivity.mediaPlayers.size >= 8) {
                        ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                        return
                    }
                    val seekBar : androidx.appcompat.widget.AppCompatSeekBar = fragment.activity!!.findViewById(R.id.dolphin_seek_bar_nature)!!
                    // create returns null when the player can't be built. The ?. calls are then
                    // skipped and the !! on add throws, so dolphinPlaying stays false.
                    fragment.dolphinPlayer = MediaPlayer.create(fragment.activity!!, R.raw.grassland)
                    // 0.5f is half of the 0 to 1 range on both channels. The seek bar listener is
                    // attached before start, so it is in place when the bar becomes visible.
                    fragment.dolphinPlayer?.setVolume(0.5f, 0.5f)
                    seekBar.setOnSeekBarChangeListener(NatureDolphinVolumeListener(fragment));
                    fragment.dolphinPlayer?.start()
                    fragment.dolphinPlayer?.setOnCompletionListener(TileLoopListener(fragment))
                    ToolsMainActivity.mediaPlayers.add(fragment.dolphinPlayer !!)
                    fragment.dolphinPlaying = true
                    val img: ImageView = fragment.activity!!.findViewById(R.id.dolphin_nature)!!
                    img.setSelected(true)
                    seekBar.setVisibility(View.VISIBLE)

                }
                (fragment.activity as ToolsMainActivity).updateControlVisibility()
            } catch (e: Exception) {

            }
        }
    }
}
