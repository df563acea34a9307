/*
 * Handles taps on the eagle control of a NatureFragment. When eaglePlaying is set, it stops
 * eaglePlayer through stopAndRelease. Otherwise it creates a wind_leaves player, wires
 * NatureEagleVolumeListener and TileLoopListener, and adds the player to
 * ToolsMainActivity.mediaPlayers. The fragment's flag and player field and that activity-wide list
 * are state shared with the sibling listeners. After either branch, the host activity's
 * updateControlVisibility runs.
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
 * Toggles one looping sound on the nature fragment; flag, player field and both views change
 * together.
 */
class NatureEagleToggleListener(private val fragment: NatureFragment) : View.OnClickListener {

    @SuppressLint("WrongConstant")
    override fun onClick(v: View?) {
        // Checked before the try, so a refused click does no work at all.
        if (!ClickGuard.isClickAllowed()) return
        // requireActivity throws IllegalStateException on a detached fragment, and the final cast
        // fails on any other host. The catch takes both and keeps the steps already done.
        try {
            if (fragment.eaglePlaying) {
                // The flag is cleared first, so a throw from stopAndRelease still leaves the next
                // tap on the start branch.
                fragment.eaglePlaying = false
                fragment.stopAndRelease(fragment.eaglePlayer)
                fragment.requireActivity().findViewById<ImageView>(R.id.eagle_nature).isSelected = false
                // Hidden rather than gone, so the slider still holds its place in the layout.
                fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.eagle_seek_bar_nature).visibility = View.INVISIBLE
            } else {
                //最多同时播放8个声音
                if (ToolsMainActivity.mediaPlayers.size >= 8) {
                    // Players from every fragment count toward the 8 in the shared list.
                    ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                    // This return is inside the try, so it also skips updateControlVisibility.
                    return
                }
                // This is looked up before create, so if the lookup throws, no player is made.
                val seekBar = fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.eagle_seek_bar_nature)
                fragment.eaglePlayer =
                    MediaPlayer.create(fragment.requireActivity(), R.raw.wind_leaves)
                fragment.eaglePlayer?.setVolume(0.5f, 0.5f)
                // This replaces any listener left on the slider by an earlier start.
                seekBar.setOnSeekBarChangeListener(NatureEagleVolumeListener(fragment))
                fragment.eaglePlayer?.start()
                // The completion listener is set after start; the clip loops through that
                // listener.
                fragment.eaglePlayer?.setOnCompletionListener(TileLoopListener(fragment))

                // A null from create throws at the !! here, the catch hides it, and the flag stays
                // false.
                ToolsMainActivity.mediaPlayers.add(fragment.eaglePlayer!!)
                fragment.eaglePlaying = true
                fragment.requireActivity().findViewById<ImageView>(R.id.eagle_nature).isSelected = true
                fragment.requireActivity().findViewById<AppCompatSeekBar>(R.id.eagle_seek_bar_nature).visibility = View.VISIBLE
            }
            (fragment.requireActivity() as ToolsMainActivity).updateControlVisibility()
        } catch (e: Exception) {
            // No-op
        }
    }
}
