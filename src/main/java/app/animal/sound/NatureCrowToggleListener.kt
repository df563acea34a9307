/*
 * A tap takes one of two paths, chosen by the fragment's crowPlaying flag. A stop hands crowPlayer
 * to stopAndRelease, deselects the icon and hides the slider. A start creates a player at half
 * volume, links NatureCrowVolumeListener and TileLoopListener, and adds the player to the
 * activity-wide ToolsMainActivity.mediaPlayers. The class is open, so a subclass may override
 * onClick. Both paths finish with the host's updateControlVisibility.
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
open class NatureCrowToggleListener(val fragment: NatureFragment) : View.OnClickListener {
    /**
     * Toggles the under_water clip in NatureFragment, using crowPlaying and crowPlayer held on the
     * fragment.
     */
    @SuppressLint("WrongConstant")
    override fun onClick(view: View) {
        // Only a click that ClickGuard.isClickAllowed() accepts toggles the sound.
        if (ClickGuard.isClickAllowed()) {
            // A null fragment.activity, a missing view behind !!, or a host that is not a
            // ToolsMainActivity throws into the catch, and earlier steps stay done.
            try {
                if (fragment.crowPlaying) {
                    fragment.crowPlaying = false
                    fragment.stopAndRelease(fragment.crowPlayer);
                    val img: ImageView = fragment.activity!!.findViewById(R.id.crow_nature)!!
                    img.setSelected(false)
                    val seekBar : androidx.appcompat.widget.AppCompatSeekBar = fragment.activity!!.findViewById(R.id.crow_seek_bar_nature)!!
                    seekBar.setVisibility(View.INVISIBLE)

                } else {
                    // A start is refused once the shared list holds 8 players. Stopping any sound
                    // frees a slot.
                    if(ToolsMainActivity.mediaPlayers.size >= 8) {
                        ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                        // Returning inside the try skips updateControlVisibility, since nothing
                        // has changed.
                        return
                    }
                    // This is fetched before create, so a missing slider ends the click before a
                    // player exists. The same reference is shown at the end.
                    val seekBar : androidx.appcompat.widget.AppCompatSeekBar = fragment.activity!!.findViewById(R.id.crow_seek_bar_nature)!!
                    // If create() returns null, the ?. calls are skipped and the !! below throws
                    // into the catch, so crowPlaying stays false.
                    fragment.crowPlayer = MediaPlayer.create(fragment.activity!!, R.raw.under_water)
                    fragment.crowPlayer?.setVolume(0.5f, 0.5f)
                    // This replaces any listener left on this slider by an earlier start.
                    seekBar.setOnSeekBarChangeListener(NatureCrowVolumeListener(fragment));
                    fragment.crowPlayer?.start()
                    fragment.crowPlayer?.setOnCompletionListener(TileLoopListener(fragment))
                    ToolsMainActivity.mediaPlayers.add(fragment.crowPlayer !!)
                    fragment.crowPlaying = true
                    val img: ImageView = fragment.activity!!.findViewById(R.id.crow_nature)!!
                    img.setSelected(true)
                    seekBar.setVisibility(View.VISIBLE)

                }
                (fragment.activity as ToolsMainActivity).updateControlVisibility()
            } catch (e: Exception) {

            }
        }
    }
}
