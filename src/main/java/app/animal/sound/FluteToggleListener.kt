/*
 * Starts or stops the flute sound on an InstrumentFragment, whose whale flag, whale player, whale
 * image and whale seek bar carry its state. Stopping hands the player to the fragment's
 * releasePlayer. Starting first checks the shared player count, then creates, starts and registers
 * a new player.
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

class FluteToggleListener(val fragment: InstrumentFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(v: View?) {
        if (!ClickGuard.isClickAllowed()) return
        try {
        if (fragment.whalePlaying) {
            fragment.whalePlaying = false
            fragment.releasePlayer(fragment.whalePlayer)
            fragment.requireActivity().findViewById<ImageView>(R.id.whale)!!.isSelected = false
            // INVISIBLE keeps the bar's space in the layout, so the views around it do not move
            // when it hides.
            fragment.requireActivity().findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.whale_seek_bar)!!.visibility = View.INVISIBLE
        } else {
            if (ToolsMainActivity.mediaPlayers.size >= 8) {
                ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                return
            }
            fragment.requireActivity().findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.whale_seek_bar)!!.let { seekBar ->
                fragment.whalePlayer = MediaPlayer.create(fragment.requireActivity(), R.raw.flute_china)?.apply { setVolume(0.5f, 0.5f) }; seekBar.setOnSeekBarChangeListener(InstrumentWhaleVolumeListener(fragment))
                fragment.whalePlayer?.start()
                fragment.whalePlayer?.setOnCompletionListener(TileLoopListener(fragment))
                ToolsMainActivity.mediaPlayers.add(fragment.whalePlayer!!)
            }
            fragment.whalePlaying = true
            fragment.requireActivity().findViewById<ImageView>(R.id.whale)!!.isSelected = true
            fragment.requireActivity().findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.whale_seek_bar)!!.visibility = View.VISIBLE
        }
        (fragment.requireActivity() as ToolsMainActivity).updateControlVisibility()
        } catch (_: Exception) { }
    }
}
