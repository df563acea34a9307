/*
 * A tap either stops the fragment's whalePlayer through stopAndRelease, deselecting whale_nature
 * and hiding whale_seek_bar_nature, or builds a new player at half volume. A new player is
 * connected to NatureWhaleVolumeListener and TileLoopListener and added to the activity-wide
 * ToolsMainActivity.mediaPlayers, and then the icon is selected and the slider shown. The class is
 * open, so a subclass may override onClick. Both branches finish with the host's
 * updateControlVisibility.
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
open class NatureWhaleToggleListener(val fragment: NatureFragment) : View.OnClickListener {
    /**
     * Toggles the farm clip in NatureFragment, using whalePlaying and whalePlayer held on the
     * fragment.
     */
    @SuppressLint("WrongConstant")
    override fun onClick(view: View) {
        // Every exception in the toggle is swallowed. Steps already done before the throw are not
        // undone.
        if (ClickGuard.isClickAllowed()) {
            // A null fragment.activity, a missing view behind !!, or a host other than
            // ToolsMainActivity all throw into the catch.
            try {
                if (fragment.whalePlaying) {
                    // The flag is cleared before stopAndRelease, so a throw there still leaves the
                    // next tap on the start branch.
                    fragment.whalePlaying = false
                    fragment.stopAndRelease(fragment.whalePlayer);
                    val img: ImageView = fragment.activity!!.findViewById(R.id.whale_nature)!!
                    img.setSelected(false)
                    val seekBar : androidx.appcompat.widget.AppCompatSeekBar = fragment.activity!!.findViewById(R.id.whale_seek_bar_nature)!!
                    seekBar.setVisibility(View.INVISIBLE)

                } else {
                    // With 8 players already in ToolsMainActivity.mediaPlayers, this start is
                    // refused and the list stays at 8.
                    if(ToolsMainActivity.mediaPlayers.size >= 8) {
                        ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                        // This return is inside the try, so updateControlVisibility is skipped
                        // too.
                        return
                    }
                    // This is looked up before create, so a missing slider ends the tap with no
                    // player built. This same reference is shown at the end.
                    val seekBar : androidx.appcompat.widget.AppCompatSeekBar = fragment.activity!!.findViewById(R.id.whale_seek_bar_nature)!!
                    // A null result from create() makes the !! below throw, so whalePlaying stays
                    // false and the image is not selected.
                    fragment.whalePlayer = MediaPlayer.create(fragment.activity!!, R.raw.farm)
                    fragment.whalePlayer?.setVolume(0.5f, 0.5f)
                    // This replaces any listener from an earlier start on this slider.
                    seekBar.setOnSeekBarChangeListener(NatureWhaleVolumeListener(fragment));
                    fragment.whalePlayer?.start()
                    fragment.whalePlayer?.setOnCompletionListener(TileLoopListener(fragment))
                    ToolsMainActivity.mediaPlayers.add(fragment.whalePlayer !!)
                    fragment.whalePlaying = true
                    val img: ImageView = fragment.activity!!.findViewById(R.id.whale_nature)!!
                    img.setSelected(true)
                    seekBar.setVisibility(View.VISIBLE)

                }
                (fragment.activity as ToolsMainActivity).updateControlVisibility()
            } catch (e: Exception) {

            }
        }
    }
}
