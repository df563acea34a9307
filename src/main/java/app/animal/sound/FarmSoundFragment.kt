/*
 * Holds one nullable MediaPlayer and one Boolean flag per farm tile and exposes them publicly. The
 * toggle listeners bound in onViewCreated create, start and release players and flip the flags
 * directly. The listeners and onDestroyView all free players through stopAndRelease, which first
 * drops the player from ToolsMainActivity.mediaPlayers, the static list the listeners count
 * against their limit of 8. Nothing is released on pause, so players live until their tile is
 * tapped off or the view is destroyed. clearPlaying resets only the flags and leaves the player
 * fields for the next start to overwrite.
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
 * One player and one flag per sound. Click listeners read and write these fields directly, and
 * each flag is the toggle state its listener checks.
 */
class FarmSoundFragment : Fragment() {
    // 声音播放器
    @JvmField
    var birdPlayer01: MediaPlayer? = null
    @JvmField
    var birdPlayer02: MediaPlayer? = null
    @JvmField
    var bird03Player: MediaPlayer? = null
    @JvmField
    var cricketPlayer: MediaPlayer? = null
    @JvmField
    var frogPlayer: MediaPlayer? = null
    @JvmField
    var seagullPlayer: MediaPlayer? = null
    /**
     * FarmWolfVolumeListener reads this on each slider move. While it is null, the slider has no
     * effect.
     */
    @JvmField
    var wolfPlayer: MediaPlayer? = null
    @JvmField
    var eaglePlayer: MediaPlayer? = null
    @JvmField
    var cicadaPlayer: MediaPlayer? = null
    @JvmField
    var dolphinPlayer: MediaPlayer? = null
    @JvmField
    var whalePlayer: MediaPlayer? = null
    @JvmField
    var crowPlayer: MediaPlayer? = null

    // 用于切换播放
    var birdPlaying01: Boolean = false
    /**
     * frogPlaying, seagullPlaying and whalePlaying are set true only after their player has
     * started and been listed. onDestroyView does not touch these flags, so after the view is
     * recreated only clearPlaying or a tap resets them.
     */
    var birdPlaying02: Boolean = false
    var bird03Playing: Boolean = false
    var cricketPlaying: Boolean = false
    var frogPlaying: Boolean = false
    var seagullPlaying: Boolean = false
    var wolfPlaying: Boolean = false
    var eaglePlaying: Boolean = false
    var cicadaPlaying: Boolean = false
    var dolphinPlaying: Boolean = false
    var whalePlaying: Boolean = false
    var crowPlaying: Boolean = false

    /**
     * attachToRoot is false because the fragment manager attaches the returned view to container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_animal02, container, false)
    }


    /**
     * Views are looked up through the activity, not through view, so these IDs must be unique in
     * the activity's whole hierarchy. activity!! throws if the fragment is detached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // 小鸟叫声1 FarmBird01ToggleListener
        val ivPlay01 = activity!!.findViewById<ImageView>(R.id.bird01_animal_2)!!
        // The !! on each lookup makes a missing id throw out of onViewCreated. Every icon id here
        // must therefore be present once the fragment's view is in the activity.
        ivPlay01.setOnClickListener(FarmBird01ToggleListener(this))

        // 小鸟叫声 FarmBird02ToggleListener
        val ivPlay02 = activity!!.findViewById<ImageView>(R.id.bird02_animal_2)!!
        ivPlay02.setOnClickListener(FarmBird02ToggleListener(this))

        // 小鸟叫声3 FarmBird03ToggleListener
        val ivPlay03 = activity!!.findViewById<ImageView>(R.id.bird03_animal_2)!!
        ivPlay03.setOnClickListener(FarmBird03ToggleListener(this))

        // 蟋蟀叫声 FarmCricketToggleListener
        val ivPlayCricket = activity!!.findViewById<ImageView>(R.id.cricket_animal_2)!!
        ivPlayCricket.setOnClickListener(FarmCricketToggleListener(this))

        // 青蛙叫声 FarmFrogToggleListener
        val ivPlayFrog = activity!!.findViewById<ImageView>(R.id.frog_animal_2)!!
        // The ids bound here must match the ones each listener looks up when it flips isSelected,
        // such as frog_animal_2 in FarmFrogToggleListener.
        ivPlayFrog.setOnClickListener(FarmFrogToggleListener(this))

        // 海鸥叫声 FarmSeagullToggleListener
        val ivPlaySeagull = activity!!.findViewById<ImageView>(R.id.seagull_animal_2)!!
        ivPlaySeagull.setOnClickListener(FarmSeagullToggleListener(this))

        // 狼叫声 PigToggleListener
        val ivPlayWolf = activity!!.findViewById<ImageView>(R.id.wolf_animal_2)!!
        ivPlayWolf.setOnClickListener(PigToggleListener(this))

        // 鹰叫声 ChickenToggleListener
        val ivPlayEagle = activity!!.findViewById<ImageView>(R.id.eagle_animal_2)!!
        ivPlayEagle.setOnClickListener(ChickenToggleListener(this))

        // 蝉叫声 FarmCicadaToggleListener
        val ivPlayCicada = activity!!.findViewById<ImageView>(R.id.cicada_animal_2)!!
        ivPlayCicada.setOnClickListener(FarmCicadaToggleListener(this))

        // 海豚叫声 FarmDolphinToggleListener
        val ivPlayDolphin = activity!!.findViewById<ImageView>(R.id.dolphin_animal_2)!!
        ivPlayDolphin.setOnClickListener(FarmDolphinToggleListener(this))

        // 鲸鱼叫声 FarmWhaleToggleListener
        val ivPlayWhale = activity!!.findViewById<ImageView>(R.id.whale_animal_2)!!
        ivPlayWhale.setOnClickListener(FarmWhaleToggleListener(this))

        // 乌鸦叫声 FarmCrowToggleListener
        val ivPlayCrow = activity!!.findViewById<ImageView>(R.id.crow_animal_2)!!
        ivPlayCrow.setOnClickListener(FarmCrowToggleListener(this))

    }

    /**
     * Players are stopped and freed only when the view is destroyed. Pausing leaves them running.
     */
    override fun onDestroyView() {
        // Each call takes out only the given player, so entries added by other pages stay listed
        // and keep counting toward the limit.
        stopAndRelease(birdPlayer01)
        stopAndRelease(birdPlayer02)
        stopAndRelease(bird03Player)
        stopAndRelease(cricketPlayer)
        stopAndRelease(frogPlayer)
        stopAndRelease(seagullPlayer)
        stopAndRelease(eaglePlayer)
        stopAndRelease(wolfPlayer)
        stopAndRelease(cicadaPlayer)
        stopAndRelease(dolphinPlayer)
        stopAndRelease(whalePlayer)
        stopAndRelease(crowPlayer)
        // super runs last, after every player has been freed while the fields were still
        // reachable.
        super.onDestroyView()
    }

    /**
     * Accepts null. The null-safe calls below then skip stop and release.
     */
    fun stopAndRelease(player: MediaPlayer?) {
        // 1) 账本优先：是谁就把谁删掉（不关心变量是否为 null）
        try {
            // Removal from the shared list comes first, so the 8-player count frees this slot even
            // if stop or release throws afterward.
            ToolsMainActivity.mediaPlayers.remove(player)
        } catch (e: Exception) {
            // ignore
        }
        // 2) 停止播放
        try { player?.stop() } catch (e: IllegalStateException) {} // a tile switched off or the sleep timer already released it
        // 3) 释放资源
        player?.release()
    }

    /**
     * Sound keeps playing in the background. Release happens in onDestroyView or in a click
     * listener.
     */
    override fun onPause() {
        // 切后台不做任何 stop/release，保持声音继续
        super.onPause()
    }

    /** Top of the window this page's view is in: the sleep timer resets the tiles from there. */
    fun getRootView(): View = requireView().rootView

    /** The sleep timer's end released every player: each tile then starts again on its next tap. */
    fun clearPlaying() {
        // Only flags change here. The player fields keep their old references, and each tile's
        // next tap takes the start path, whose create overwrites that reference.
        birdPlaying01 = false
        birdPlaying02 = false
        bird03Playing = false
        cricketPlaying = false
        frogPlaying = false
        seagullPlaying = false
        wolfPlaying = false
        eaglePlaying = false
        cicadaPlaying = false
        dolphinPlaying = false
        whalePlaying = false
        crowPlaying = false
    }
}
