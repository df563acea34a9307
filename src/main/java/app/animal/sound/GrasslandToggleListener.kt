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
 * Toggles the grassland sound. InstrumentFragment holds it in its dolphin fields and shows it on
 * the dolphin views.
 */
class GrasslandToggleListener(val mainFrag: InstrumentFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(v: View?) {
        // A click that ClickGuard does not allow is ignored.
        if (!ClickGuard.isClickAllowed()) return
        try {
        if (mainFrag.dolphinPlaying) {
            mainFrag.dolphinPlaying = false
            mainFrag.releasePlayer(mainFrag.dolphinPlayer)
            mainFrag.requireActivity().findViewById<ImageView>(R.id.dolphin)!!.isSelected = false
            mainFrag.requireActivity().findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.dolphin_seek_bar)!!.visibility = View.INVISIBLE
        } else {
            // The shared player list is capped at eight. Reaching that count blocks a new start,
            // shows a toast and returns before anything changes.
            if (ToolsMainActivity.mediaPlayers.size >= 8) {
                ToastUtil.show(mainFrag.getString(R.string.str_toast_limit_8))
                return
            }
            mainFrag.requireActivity().findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.dolphin_seek_bar)!!.let { seekBar ->
                mainFrag.dolphinPlayer = MediaPlayer.create(mainFrag.requireActivity(), R.raw.grassland)?.apply { setVolume(0.5f, 0.5f) }; seekBar.setOnSeekBarChangeListener(InstrumentDolphinVolumeListener(mainFrag))
                mainFrag.dolphinPlayer?.start()
                mainFrag.dolphinPlayer?.setOnCompletionListener(TileLoopListener(mainFrag))
                // If create failed, this !! throws inside the try. dolphinPlaying then stays false
                // and the seek bar stays hidden.
                ToolsMainActivity.mediaPlayers.add(mainFrag.dolphinPlayer!!)
            }
            mainFrag.dolphinPlaying = true
            mainFrag.requireActivity().findViewById<ImageView>(R.id.dolphin)!!.isSelected = true
            mainFrag.requireActivity().findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.dolphin_seek_bar)!!.visibility = View.VISIBLE
        }
        (mainFrag.requireActivity() as ToolsMainActivity).updateControlVisibility()
        } catch (_: Exception) { }
    }
}
