/*
 * Starts or stops the instrument_aircraft clip for the bird03 control of a CityFragment. The
 * fragment keeps bird03Playing, bird03Player and releasePlayer. This listener flips the flag,
 * swaps the player and updates the icon and seek bar found in the activity. On start, the player
 * is registered in ToolsMainActivity.mediaPlayers so the shared limit of 8 can count it, and
 * CityBird03VolumeListener is bound to the seek bar. Exceptions end the click without a message.
 */
package app.animal.sound

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView

import click.ClickGuard
import toast.ToastUtil
import com.jiali.suishoudrawer.R
import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity

/**
 * Toggles the bird03 sound of a CityFragment, using the bird03 icon and seek bar from the
 * activity's layout.
 */
class CityBird03ToggleListener(private val fragment: CityFragment) : View.OnClickListener {
    @SuppressLint("WrongConstant")
    override fun onClick(v: View?) {
        if (ClickGuard.isClickAllowed()) {
            // updateControlVisibility after the branches reads fragment.activity rather than
            // requireActivity. A null activity fails that cast after all state is set, and the
            // catch ends the click.
            try {
                // The flag picks the branch. This listener never checks or clears the player
                // field.
                if (fragment.bird03Playing) {
                    fragment.bird03Playing = false
                    fragment.releasePlayer(fragment.bird03Player)
                    val view = fragment.requireActivity().findViewById<ImageView>(R.id.bird03_city)
                    view.isSelected = false
                    val seekBar =
                        fragment.requireActivity().findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.bird03_seek_bar_city)
                    seekBar.visibility = View.INVISIBLE // 隐藏 SeekBar
                } else {
                    // The shared list caps all fragments together at 8 players. Reaching the cap
                    // only shows the limit toast.
                    if (ToolsMainActivity.mediaPlayers.size >= 8) {
                        ToastUtil.show(fragment.getString(R.string.str_toast_limit_8))
                        return
                    }
                    val seekBar =
                        fragment.requireActivity().findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.bird03_seek_bar_city)
                    // A new player is created on each start, so the old instance is never reused.
                    fragment.bird03Player = MediaPlayer.create(fragment.requireActivity(), R.raw.instrument_aircraft)
                    // 设置音量（左右声道音量均为0.5）
                    fragment.bird03Player?.let { it1 -> it1.setVolume(0.5f, 0.5f) }

                    seekBar.setOnSeekBarChangeListener(CityBird03VolumeListener(fragment)) // 设置 SeekBar 改变监听器
                    // ?.let starts only a non-null player, and a null one reaches the !! below and
                    // aborts.
                    fragment.bird03Player?.let { it1 -> it1.start() }
                    fragment.bird03Player?.setOnCompletionListener(TileLoopListener(fragment))

                    // A null from MediaPlayer.create makes this throw. The swallowed exception
                    // keeps bird03Playing false and leaves the icon and seek bar untouched.
                    ToolsMainActivity.mediaPlayers.add(fragment.bird03Player!!)
                    fragment.bird03Playing = true
                    val view = fragment.requireActivity().findViewById<ImageView>(R.id.bird03_city)
                    // The icon is looked up again, while the seekBar found at the top of this
                    // branch is reused.
                    view.isSelected = true

                    seekBar.visibility = View.VISIBLE // 显示 SeekBar
                }
                (fragment.activity as ToolsMainActivity).updateControlVisibility()
            } catch (ignored: Exception) {
            }
        }
    }
}
