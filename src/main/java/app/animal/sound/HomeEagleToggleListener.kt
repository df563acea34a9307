/*
 * Handles a tap on the eagle icon of HomeSoundFragment. The chickenOn flag chooses between
 * stopping and starting. Starting creates a chickenPlayer from R.raw.dryer at half volume, binds
 * the eagle seek bar to HomeEagleVolumeListener, sets TileLoopListener as the completion listener,
 * and adds the player to the shared ToolsMainActivity.mediaPlayers list. The flag, icon and seek
 * bar are updated only after that add. Views are reached through fragment.activity!!, and every
 * exception is caught silently.
 */
package app.animal.sound

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import click.ClickGuard
import com.jiali.suishoudrawer.R
import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity
import toast.ToastUtil

/**
 * Toggles the eagle_home image on HomeSoundFragment using chickenOn and chickenPlayer, with
 * releasePlayer for stopping. The fragment is handed to the volume and loop listeners.
 */
class HomeEagleToggleListener(val fragment: HomeSoundFragment) : View.OnClickListener {

    @SuppressLint("WrongConstant")
    override fun onClick(view: View) {
        if (!ClickGuard.isClickAllowed()) return
        try {
            if (fragment.chickenOn) {
                // The flag is cleared before release, so it reads off even if a later step throws.
                fragment.chickenOn = false
                fragment.releasePlayer(fragment.chickenPlayer)
                // activity!! throws if the fragment has no activity, and the catch absorbs it.
                fragment.activity!!.findViewById<ImageView>(R.id.eagle_home)!!.isSelected = false
                fragment.activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.eagle_seek_bar_home)!!.visibility = View.INVISIBLE
            } else {
                // Eight registered players across the activity is the ceiling; this return also
                // skips updateControlVisibility.
                if (ToolsMainActivity.mediaPlayers.size >= 8) { ToastUtil.show(fragment.getString(R.string.str_toast_limit_8)); return }
                // The variable is typed as SeekBar, the superclass of AppCompatSeekBar, which is
                // all the listener setter needs.
                val seekBar: SeekBar = fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.eagle_seek_bar_home)!!
                fragment.chickenPlayer = MediaPlayer.create(fragment.activity, R.raw.dryer)
                fragment.chickenPlayer?.setVolume(0.5f, 0.5f)
                // The new listener replaces any listener left on the bar by an earlier start.
                seekBar.setOnSeekBarChangeListener(HomeEagleVolumeListener(fragment))
                fragment.chickenPlayer?.start()
                fragment.chickenPlayer?.setOnCompletionListener(TileLoopListener(fragment))
                // If create returned null, this !! throws into the empty catch and chickenOn stays
                // false.
                ToolsMainActivity.mediaPlayers.add(fragment.chickenPlayer!!)
                fragment.chickenOn = true
                fragment.activity!!.findViewById<ImageView>(R.id.eagle_home)!!.isSelected = true
                fragment.activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.eagle_seek_bar_home)!!.visibility = View.VISIBLE
            }
            (fragment.activity as ToolsMainActivity).updateControlVisibility()
        } catch (e: Exception) {}
    }
}
