/*
 * Starts or stops the cars_passing clip behind the cicada control of a CityFragment. Starting
 * builds a half-volume MediaPlayer, lets CityCicadaVolumeListener steer it from the seek bar,
 * attaches TileLoopListener for completion and registers the player in
 * ToolsMainActivity.mediaPlayers. Stopping clears cicadaPlaying and calls releasePlayer. Any
 * exception, including one from a null player or a detached fragment, is swallowed.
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
open class CityCicadaToggleListener(val fragment: CityFragment) : View.OnClickListener {
    /**
     * Toggles the cars_passing clip in CityFragment, using cicadaPlaying and cicadaPlayer held on
     * the fragment.
     */
    @SuppressLint("WrongConstant")
    override fun onClick(view: View) {
        if (ClickGuard.isClickAllowed()) {
            // Any throw ends the click silently, so updateControlVisibility after the branches
            // runs only if one completes.
            try {
                // Stop path: the flag is cleared first, then the player is stopped, released and
                // removed from the shared list, and then the seek bar is hidden.
                if (fragment.cicadaPlaying) {
                    fragment.cicadaPlaying = false
                    fragment.releasePlayer(fragment.cicadaPlayer);
                    // activity!! throws once the fragment is detached, and the flag is already
                    // false by then.
                    val img: ImageView = fragment.activity!!.findViewById(R.id.cicada_city)!!
                    img.setSelected(false)
                    val seekBar : androidx.appcompat.widget.AppCompatSeekBar = fragment.activity!!.findViewById(R.id.cicada_seek_bar_city)!!
                    seekBar.setVisibility(View.INVISIBLE)

                } else {
                    // The 8-player cap is shared across fragments. Reaching it shows a toast and
                    // leaves all state unchanged.
                    if(ToolsMainActivity.mediaPlayers.size >= 8) {
                        ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                        return
                    }
                    val seekBar : androidx.appcompat.widget.AppCompatSeekBar = fragment.activity!!.findViewById(R.id.cicada_seek_bar_city)!!
                    // Each start replaces cicadaPlayer with a new instance rather than restarting
                    // the old one.
                    fragment.cicadaPlayer = MediaPlayer.create(fragment.activity!!, R.raw.cars_passing)
                    // Both channels start at 0.5f, which is half volume. The seek bar listener set
                    // next can change it afterwards.
                    fragment.cicadaPlayer?.setVolume(0.5f, 0.5f)
                    seekBar.setOnSeekBarChangeListener(CityCicadaVolumeListener(fragment));
                    fragment.cicadaPlayer?.start()
                    fragment.cicadaPlayer?.setOnCompletionListener(TileLoopListener(fragment))
                    // A null from create makes !! throw here, before cicadaPlaying is set, so the
                    // toggle stays off.
                    ToolsMainActivity.mediaPlayers.add(fragment.cicadaPlayer !!)
                    fragment.cicadaPlaying = true
                    val img: ImageView = fragment.activity!!.findViewById(R.id.cicada_city)!!
                    img.setSelected(true)
                    // The seekBar fetched before the player was created is reused here.
                    seekBar.setVisibility(View.VISIBLE)

                }
                (fragment.activity as ToolsMainActivity).updateControlVisibility()
            } catch (e: Exception) {

            }
        }
    }
}
