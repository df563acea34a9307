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
class AnimalSoundFragment2 : Fragment() {
    // 声音播放器
    var birdPlayer01: MediaPlayer? = null
    var birdPlayer02: MediaPlayer? = null
    var bird03Player: MediaPlayer? = null
    var cricketPlayer: MediaPlayer? = null
    var frogPlayer: MediaPlayer? = null
    var seagullPlayer: MediaPlayer? = null
    var wolfPlayer: MediaPlayer? = null
    var eaglePlayer: MediaPlayer? = null
    var cicadaPlayer: MediaPlayer? = null
    var dolphinPlayer: MediaPlayer? = null
    var whalePlayer: MediaPlayer? = null
    var crowPlayer: MediaPlayer? = null

    // 用于切换播放
    var birdPlaying01: Boolean = false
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

        // 小鸟叫声1 BirdClickListener
        val ivPlay01 = activity!!.findViewById<ImageView>(R.id.bird01_animal_2)
        ivPlay01.setOnClickListener(BirdClickListener(this))

        // 小鸟叫声 AnimalBird02ClickListener
        val ivPlay02 = activity!!.findViewById<ImageView>(R.id.bird02_animal_2)
        ivPlay02.setOnClickListener(AnimalBird02ClickListener(this))

        // 小鸟叫声3 Bird03ClickListener
        val ivPlay03 = activity!!.findViewById<ImageView>(R.id.bird03_animal_2)
        ivPlay03.setOnClickListener(Bird03ClickListener(this))

        // 蟋蟀叫声 CricketClickListener
        val ivPlayCricket = activity!!.findViewById<ImageView>(R.id.cricket_animal_2)
        ivPlayCricket.setOnClickListener(CricketClickListener(this))

        // 青蛙叫声 FrogToggleListener
        val ivPlayFrog = activity!!.findViewById<ImageView>(R.id.frog_animal_2)
        ivPlayFrog.setOnClickListener(FrogToggleListener(this))

        // 海鸥叫声 SeagullToggleListener2
        val ivPlaySeagull = activity!!.findViewById<ImageView>(R.id.seagull_animal_2)
        ivPlaySeagull.setOnClickListener(SeagullToggleListener2(this))

        // 狼叫声 PigToggleListener
        val ivPlayWolf = activity!!.findViewById<ImageView>(R.id.wolf_animal_2)
        ivPlayWolf.setOnClickListener(PigToggleListener(this))

        // 鹰叫声 ChickenToggleListener
        val ivPlayEagle = activity!!.findViewById<ImageView>(R.id.eagle_animal_2)
        ivPlayEagle.setOnClickListener(ChickenToggleListener(this))

        // 蝉叫声 CicadaClickListener2
        val ivPlayCicada = activity!!.findViewById<ImageView>(R.id.cicada_animal_2)
        ivPlayCicada.setOnClickListener(CicadaClickListener2(this))

        // 海豚叫声 DolphinClickListener
        val ivPlayDolphin = activity!!.findViewById<ImageView>(R.id.dolphin_animal_2)
        ivPlayDolphin.setOnClickListener(DolphinClickListener(this))

        // 鲸鱼叫声 WhaleClickListener
        val ivPlayWhale = activity!!.findViewById<ImageView>(R.id.whale_animal_2)
        ivPlayWhale.setOnClickListener(WhaleClickListener(this))

        // 乌鸦叫声 CrowClickListener
        val ivPlayCrow = activity!!.findViewById<ImageView>(R.id.crow_animal_2)
        ivPlayCrow.setOnClickListener(CrowClickListener(this))

    }

    /**
     * Players are stopped and freed only when the view is destroyed. Pausing leaves them running.
     */
    override fun onDestroyView() {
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
        player?.stop()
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


}
