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
 * Toggles the chicken sound. FarmSoundFragment holds it in its eagle fields; the image and seek
 * bar ids differ in their suffix.
 */
class ChickenToggleListener(val mainFrag: FarmSoundFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(v: View?) {
        // A click refused by ClickGuard returns here with no change.
        if (!ClickGuard.isClickAllowed()) return
        try {
        if (mainFrag.eaglePlaying) {
            mainFrag.eaglePlaying = false
            mainFrag.stopAndRelease(mainFrag.eaglePlayer)
            mainFrag.requireActivity().findViewById<ImageView>(R.id.eagle_animal_2)!!.isSelected = false
            mainFrag.requireActivity().findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.eagle_seek_bar_animal_2)!!.visibility = View.INVISIBLE
        } else {
            // Once eight players are in the shared list, a start only shows a toast. Flag, player
            // and views stay as they were.
            if (ToolsMainActivity.mediaPlayers.size >= 8) {
                ToastUtil.show(mainFrag.getString(R.string.str_toast_limit_8))
                return
            }
            mainFrag.requireActivity().findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.eagle_seek_bar_animal_2)!!.let { seekBar ->
                mainFrag.eaglePlayer = MediaPlayer.create(mainFrag.requireActivity(), R.raw.chicken)?.apply { setVolume(0.5f, 0.5f) }; seekBar.setOnSeekBarChangeListener(FarmEagleVolumeListener(mainFrag))
                mainFrag.eaglePlayer?.start()
                mainFrag.eaglePlayer?.setOnCompletionListener(TileLoopListener(mainFrag))
                // If create returned null, this !! throws and the empty catch swallows it.
                // eaglePlaying then stays false.
                ToolsMainActivity.mediaPlayers.add(mainFrag.eaglePlayer!!)
            }
            mainFrag.eaglePlaying = true
            mainFrag.requireActivity().findViewById<ImageView>(R.id.eagle_animal_2)!!.isSelected = true
            mainFrag.requireActivity().findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.eagle_seek_bar_animal_2)!!.visibility = View.VISIBLE
        }
        (mainFrag.requireActivity() as ToolsMainActivity).updateControlVisibility()
        } catch (_: Exception) { }
    }
}
