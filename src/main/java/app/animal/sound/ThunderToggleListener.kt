/*
 * Starts or stops the thunder sound on a RainFragment, which keeps it in its bird03 flag and
 * bird03 player and shows it on the bird03 rain image and seek bar. Each branch changes the flag,
 * the player and both views together, and then the activity refreshes its controls. A start is
 * refused when the shared player list is full.
 */
package app.animal.sound

import click.ClickGuard
import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import com.jiali.suishoudrawer.R
import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity
import toast.ToastUtil

class ThunderToggleListener(val fragment: RainFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(v: View?) {
        if (!ClickGuard.isClickAllowed()) return
        try {
        // bird03Playing alone picks the branch; the player field is not checked, so a true flag
        // always leads to releasePlayer.
        if (fragment.bird03Playing) {
            fragment.bird03Playing = false
            fragment.releasePlayer(fragment.bird03Player)
            fragment.requireActivity().findViewById<ImageView>(R.id.bird03_rain)!!.isSelected = false
            fragment.requireActivity().findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.bird03_seek_bar_rain)!!.visibility = View.INVISIBLE
        } else {
            if (ToolsMainActivity.mediaPlayers.size >= 8) {
                ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                return
            }
            fragment.requireActivity().findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.bird03_seek_bar_rain)!!.let { seekBar ->
                fragment.bird03Player = MediaPlayer.create(fragment.requireActivity(), R.raw.nature_thunder)?.apply { setVolume(0.5f, 0.5f) }; seekBar.setOnSeekBarChangeListener(RainBird03VolumeListener(fragment))
                fragment.bird03Player?.start()
                fragment.bird03Player?.setOnCompletionListener(TileLoopListener(fragment))
                ToolsMainActivity.mediaPlayers.add(fragment.bird03Player!!)
            }
            // The flag is set only after the player was registered, so a failed create leaves the
            // tile off and the next tap tries again.
            fragment.bird03Playing = true
            fragment.requireActivity().findViewById<ImageView>(R.id.bird03_rain)!!.isSelected = true
            fragment.requireActivity().findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.bird03_seek_bar_rain)!!.visibility = View.VISIBLE
        }
        (fragment.requireActivity() as ToolsMainActivity).updateControlVisibility()
        } catch (_: Exception) { }
    }
}
