/*
 * Handles a tap on the wolf icon of HomeSoundFragment. The pigOn flag chooses stop or start.
 * Starting creates pigPlayer from R.raw.fireplace at half volume, binds the wolf seek bar to
 * HomeWolfVolumeListener, sets TileLoopListener for completion, and adds the player to the shared
 * ToolsMainActivity.mediaPlayers list. The flag, icon and seek bar change only after that add.
 * Views are reached through fragment.activity!!, and every exception is swallowed.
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
 * Toggles the wolf_home image on HomeSoundFragment using pigOn and pigPlayer, with
 * releasePlayer for stopping. The fragment is also passed to the volume and loop listeners.
 */
class HomeWolfToggleListener(val fragment: HomeSoundFragment) : View.OnClickListener {

    @SuppressLint("WrongConstant")
    override fun onClick(view: View) {
        if (!ClickGuard.isClickAllowed()) return
        try {
            if (fragment.pigOn) {
                // The flag is cleared before release, so it reads off even if a later step throws.
                fragment.pigOn = false
                fragment.releasePlayer(fragment.pigPlayer)
                // activity!! throws if the fragment has no activity, and the catch absorbs it.
                fragment.activity!!.findViewById<ImageView>(R.id.wolf_home)!!.isSelected = false
                fragment.activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.wolf_seek_bar_home)!!.visibility = View.INVISIBLE
            } else {
                // Eight registered players across the activity is the ceiling; this return also
                // skips updateControlVisibility.
                if (ToolsMainActivity.mediaPlayers.size >= 8) { ToastUtil.show(fragment.getString(R.string.str_toast_limit_8)); return }
                // The variable is typed as SeekBar, the superclass of AppCompatSeekBar, which is
                // enough for the listener setter.
                val seekBar: SeekBar = fragment.activity!!.findViewById<AppCompatSeekBar>(R.id.wolf_seek_bar_home)!!
                fragment.pigPlayer = MediaPlayer.create(fragment.activity, R.raw.fireplace)
                fragment.pigPlayer?.setVolume(0.5f, 0.5f)
                // This replaces any listener left on the bar by an earlier start.
                seekBar.setOnSeekBarChangeListener(HomeWolfVolumeListener(fragment))
                fragment.pigPlayer?.start()
                fragment.pigPlayer?.setOnCompletionListener(TileLoopListener(fragment))
                // If create returned null, this !! throws into the empty catch and pigOn stays
                // false.
                ToolsMainActivity.mediaPlayers.add(fragment.pigPlayer!!)
                fragment.pigOn = true
                fragment.activity!!.findViewById<ImageView>(R.id.wolf_home)!!.isSelected = true
                fragment.activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.wolf_seek_bar_home)!!.visibility = View.VISIBLE
            }
            (fragment.activity as ToolsMainActivity).updateControlVisibility()
        } catch (e: Exception) {}
    }
}
