/*
 * Switches the CityFragment wolf sound, read from wolfPlaying, between playing and released each
 * time ClickGuard lets a tap through. The start path checks the shared
 * ToolsMainActivity.mediaPlayers count and builds a half-volume player. It points the wolf seek
 * bar at CityWolfVolumeListener, loops through TileLoopListener and registers the player before
 * flipping the flag and the view state. Any exception, including a missing view at !!, is caught
 * and dropped.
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

// City
open class CityWolfToggleListener(val fragment: CityFragment) : View.OnClickListener {
    /**
     * Toggles the construction_site clip in CityFragment. It keeps wolfPlaying, wolfPlayer, the
     * wolf_city image's selected state and the seek bar's visibility in step.
     */
    @SuppressLint("WrongConstant")
    override fun onClick(view: View) {
        // A throttled tap does nothing at all.
        if (ClickGuard.isClickAllowed()) {
            try {
                if (fragment.wolfPlaying) {
                    fragment.wolfPlaying = false
                    // The flag is false before releasePlayer runs, so even if release throws, the
                    // next tap takes the start path.
                    fragment.releasePlayer(fragment.wolfPlayer);
                    val img: ImageView = fragment.activity!!.findViewById(R.id.wolf_city)!!
                    img.setSelected(false)
                    val seekBar : androidx.appcompat.widget.AppCompatSeekBar = fragment.activity!!.findViewById(R.id.wolf_seek_bar_city)!!
                    seekBar.setVisibility(View.INVISIBLE)

                } else {
                    // The cap is 8 players in the shared list. With 8 already there, the click
                    // only shows a toast and returns before updateControlVisibility.
                    if(ToolsMainActivity.mediaPlayers.size >= 8) {
                        ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                        return
                    }
                    // The seek bar is fetched once here and reused for both the listener and the
                    // visibility change below.
                    val seekBar : androidx.appcompat.widget.AppCompatSeekBar = fragment.activity!!.findViewById(R.id.wolf_seek_bar_city)!!
                    // create() returns null if the clip cannot be prepared. The ?. calls then do
                    // nothing and the !! below throws, so the catch leaves wolfPlaying false.
                    fragment.wolfPlayer = MediaPlayer.create(fragment.activity!!, R.raw.construction_site)
                    fragment.wolfPlayer?.setVolume(0.5f, 0.5f)
                    seekBar.setOnSeekBarChangeListener(CityWolfVolumeListener(fragment));
                    fragment.wolfPlayer?.start()
                    fragment.wolfPlayer?.setOnCompletionListener(TileLoopListener(fragment))
                    // Once listed, the player counts toward the size check above for every later
                    // start.
                    ToolsMainActivity.mediaPlayers.add(fragment.wolfPlayer !!)
                    fragment.wolfPlaying = true
                    val img: ImageView = fragment.activity!!.findViewById(R.id.wolf_city)!!
                    img.setSelected(true)
                    seekBar.setVisibility(View.VISIBLE)

                }
                (fragment.activity as ToolsMainActivity).updateControlVisibility()
            } catch (e: Exception) {

            }
        }
    }
}
