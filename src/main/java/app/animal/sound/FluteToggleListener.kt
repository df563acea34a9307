package app.animal.sound

import click.ClickGuard
import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import com.jiali.suishoudrawer.R
import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity
import toast.ToastUtil

/**
 * Toggles the flute sound. InstrumentFragment holds it in its whale fields and shows it on the
 * whale views.
 */
class FluteToggleListener(val mainFrag: InstrumentFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(v: View?) {
        // When ClickGuard does not allow the click, the handler returns at once.
        if (!ClickGuard.isClickAllowed()) return
        try {
        if (mainFrag.whalePlaying) {
            mainFrag.whalePlaying = false
            mainFrag.releasePlayer(mainFrag.whalePlayer)
            mainFrag.requireActivity().findViewById<ImageView>(R.id.whale)!!.isSelected = false
            mainFrag.requireActivity().findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.whale_seek_bar)!!.visibility = View.INVISIBLE
        } else {
            // The eight-player cap over the shared list blocks a new start. A toast is shown and
            // nothing else changes.
            if (ToolsMainActivity.mediaPlayers.size >= 8) {
                ToastUtil.show(mainFrag.getString(R.string.str_toast_limit_8))
                return
            }
            mainFrag.requireActivity().findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.whale_seek_bar)!!.let { seekBar ->
                mainFrag.whalePlayer = MediaPlayer.create(mainFrag.requireActivity(), R.raw.flute_china)?.apply { setVolume(0.5f, 0.5f) }; seekBar.setOnSeekBarChangeListener(InstrumentWhaleVolumeListener(mainFrag))
                mainFrag.whalePlayer?.start()
                mainFrag.whalePlayer?.setOnCompletionListener(TileLoopListener(mainFrag))
                // A failed create leaves whalePlayer null, so this !! throws. The catch swallows
                // it and whalePlaying stays false.
                ToolsMainActivity.mediaPlayers.add(mainFrag.whalePlayer!!)
            }
            mainFrag.whalePlaying = true
            mainFrag.requireActivity().findViewById<ImageView>(R.id.whale)!!.isSelected = true
            mainFrag.requireActivity().findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.whale_seek_bar)!!.visibility = View.VISIBLE
        }
        (mainFrag.requireActivity() as ToolsMainActivity).updateControlVisibility()
        } catch (_: Exception) { }
    }
}
