/*
 * Starts or stops the sleep_tight clip behind the eagle control of a CityFragment. eaglePlaying
 * chooses the branch, eaglePlayer holds the current player and releasePlayer does the stopping.
 * The icon and seek bar are fetched from the activity. Starting sets half volume, binds
 * CityEagleVolumeListener and TileLoopListener and registers the player in
 * ToolsMainActivity.mediaPlayers. Exceptions end the click silently.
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
open class CityEagleToggleListener(val fragment: CityFragment) : View.OnClickListener {
    /**
     * Toggles the sleep_tight clip in CityFragment, using eaglePlaying and eaglePlayer held on the
     * fragment.
     */
    @SuppressLint("WrongConstant")
    override fun onClick(view: View) {
        // A click is acted on only when ClickGuard.isClickAllowed() returns true. Otherwise nothing
        // changes.
        if (ClickGuard.isClickAllowed()) {
            // Any throw skips the rest, including updateControlVisibility after the branches.
            try {
                if (fragment.eaglePlaying) {
                    fragment.eaglePlaying = false
                    fragment.releasePlayer(fragment.eaglePlayer);
                    // activity!! throws when the fragment is detached, and eaglePlaying is already
                    // false by then.
                    val img: ImageView = fragment.activity!!.findViewById(R.id.eagle_city)!!
                    img.setSelected(false)
                    val seekBar : androidx.appcompat.widget.AppCompatSeekBar = fragment.activity!!.findViewById(R.id.eagle_seek_bar_city)!!
                    seekBar.setVisibility(View.INVISIBLE)

                } else {
                    // This counts players from every fragment, not just this one. A ninth start is
                    // refused with a toast.
                    if(ToolsMainActivity.mediaPlayers.size >= 8) {
                        ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                        return
                    }
                    val seekBar : androidx.appcompat.widget.AppCompatSeekBar = fragment.activity!!.findViewById(R.id.eagle_seek_bar_city)!!
                    // A new instance replaces eaglePlayer on every start, and the previous one is
                    // not reused.
                    fragment.eaglePlayer = MediaPlayer.create(fragment.activity!!, R.raw.sleep_tight)
                    fragment.eaglePlayer?.setVolume(0.5f, 0.5f)
                    seekBar.setOnSeekBarChangeListener(CityEagleVolumeListener(fragment));
                    // Skipped on a null player, and the !! below then aborts before eaglePlaying
                    // is set.
                    fragment.eaglePlayer?.start()
                    fragment.eaglePlayer?.setOnCompletionListener(TileLoopListener(fragment))
                    // The player joins the shared list only after start(). releasePlayer removes
                    // it again when it is toggled off.
                    ToolsMainActivity.mediaPlayers.add(fragment.eaglePlayer !!)
                    fragment.eaglePlaying = true
                    val img: ImageView = fragment.activity!!.findViewById(R.id.eagle_city)!!
                    img.setSelected(true)
                    // Reuses the seekBar fetched before the player was created.
                    seekBar.setVisibility(View.VISIBLE)

                }
                (fragment.activity as ToolsMainActivity).updateControlVisibility()
            } catch (e: Exception) {

            }
        }
    }
}
