/*
 * Inflates the rain page and, once its view exists, wires twelve image tiles found through the
 * host activity to toggle listeners that each get this fragment and work on its public flag and
 * player fields. When the view goes away, every stored player is taken out of the shared
 * ToolsMainActivity.mediaPlayers list, stopped and released. clearPlaying resets only the twelve
 * flags and leaves the players alone.
 */
package app.animal.sound

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import com.jiali.suishoudrawer.R
import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity

/**
 * Holds a playing flag and a nullable player for each of twelve sounds. RainBird01ToggleListener
 * reads and writes its pair.
 */
class RainFragment : Fragment() {
    var bird01Playing = false
    var bird02Playing = false
    var bird03Playing = false
    var cricketPlaying = false
    var frogPlaying = false
    var crowPlaying = false // 乌鸦音乐播放状态
    var eaglePlaying = false // 老鹰音乐播放状态
    var cicadaPlaying =
        false // 知了鸣叫音乐播放状态
    var dolphinPlaying = false
    var seagullPlaying = false // 海鸥音乐播放状态
    var whalePlaying = false // 鲸鱼音乐播放状态
    var wolfPlaying = false
    @JvmField
    var bird01Player: MediaPlayer? = null
    @JvmField
    var bird02Player: MediaPlayer? = null
    @JvmField
    var bird03Player: MediaPlayer? = null
    @JvmField
    var cricketPlayer: MediaPlayer? = null
    @JvmField
    var frogPlayer: MediaPlayer? = null
    @JvmField
    var crowPlayer: MediaPlayer? = null
    @JvmField
    var eaglePlayer: MediaPlayer? = null // 添加老鹰播放器
    @JvmField
    var cicadaPlayer: MediaPlayer? = null // 添加知了播放器
    @JvmField
    var dolphinPlayer: MediaPlayer? = null
    @JvmField
    var seagullPlayer: MediaPlayer? = null
    @JvmField
    var whalePlayer: MediaPlayer? = null
    @JvmField
    var wolfPlayer: MediaPlayer? = null

    /**
     * Runs before super.onDestroyView, while the tiles' players are still reachable through these
     * fields; null fields are passed on and handled in releasePlayer.
     */
    override fun onDestroyView() {
        releasePlayer(bird01Player)
        releasePlayer(bird02Player)
        releasePlayer(bird03Player)
        releasePlayer(frogPlayer)
        releasePlayer(dolphinPlayer)
        releasePlayer(seagullPlayer)
        releasePlayer(cicadaPlayer)
        releasePlayer(wolfPlayer)
        releasePlayer(cricketPlayer)
        releasePlayer(eaglePlayer)

        releasePlayer(whalePlayer)

        releasePlayer(crowPlayer)

        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tiles are looked up in the activity's hierarchy, not in the view parameter. Tile ids and
        // listener names do not always match: bird03_rain gets ThunderToggleListener and
        // cricket_rain gets UmbrellaToggleListener.
        requireActivity().findViewById<ImageView>(R.id.bird01_rain).setOnClickListener(RainBird01ToggleListener(this))
        requireActivity().findViewById<ImageView>(R.id.bird02_rain)!!.setOnClickListener(RainBird02ToggleListener(this))
        requireActivity().findViewById<ImageView>(R.id.bird03_rain)!!.setOnClickListener(ThunderToggleListener(this))
        requireActivity().findViewById<ImageView>(R.id.cricket_rain)!!.setOnClickListener(UmbrellaToggleListener(this))
        requireActivity().findViewById<ImageView>(R.id.frog_rain).setOnClickListener(RainFrogToggleListener(this))
        requireActivity().findViewById<ImageView>(R.id.seagull_rain).setOnClickListener(RainSeagullToggleListener(this))
        requireActivity().findViewById<ImageView>(R.id.wolf_rain).setOnClickListener(RainWolfToggleListener(this))
        requireActivity().findViewById<ImageView>(R.id.eagle_rain)!!.setOnClickListener(RainEagleToggleListener(this))
        requireActivity().findViewById<ImageView>(R.id.cicada_rain)!!.setOnClickListener(RainCicadaToggleListener(this))
        requireActivity().findViewById<ImageView>(R.id.dolphin_rain)!!.setOnClickListener(RainDolphinToggleListener(this))
        requireActivity().findViewById<ImageView>(R.id.whale_rain)!!.setOnClickListener(RainWhaleToggleListener(this))
        requireActivity().findViewById<ImageView>(R.id.crow_rain)!!.setOnClickListener(RainCrowToggleListener(this))
    }

    /**
     * Works in three steps: drop the player from the shared list, stop it, then release it.
     * Exceptions from the list removal are ignored, so teardown still reaches stop() and
     * release(). For a null player, remove(null) is still attempted, and both stop() and release()
     * are skipped.
     */
    fun releasePlayer(player: MediaPlayer?) {
        try {
            ToolsMainActivity.mediaPlayers.remove(player)
        }catch (e: Exception){

        }
        // A player released earlier, when its sound was switched off, throws on stop()
        try {
            player?.stop()
        } catch (e: IllegalStateException) {
        }
        // Runs even when stop() threw, so the native resources are freed in either case.
        player?.release()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_rain, container, false)
    }

    /** Top of the window this page's view is in: the sleep timer resets the tiles from there. */
    fun getRootView(): View = requireView().rootView

    /** The sleep timer's end released every player: each tile then starts again on its next tap. */
    fun clearPlaying() {
        // Only the flags change; the player fields keep whatever reference they already hold.
        bird01Playing = false
        bird02Playing = false
        bird03Playing = false
        cricketPlaying = false
        frogPlaying = false
        crowPlaying = false
        eaglePlaying = false
        cicadaPlaying = false
        dolphinPlaying = false
        seagullPlaying = false
        whalePlaying = false
        wolfPlaying = false
    }
}
