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
 * Holds one MediaPlayer and one on/off flag per sound icon. The click listeners read and write
 * these fields directly. They set a flag true after adding its player to
 * ToolsMainActivity.mediaPlayers, and false before releasing it.
 */
class CityFragment : Fragment() {
    var bird01Player: MediaPlayer? = null
    var bird02Player: MediaPlayer? = null
    var bird03Player: MediaPlayer? = null
    var cicadaPlayer: MediaPlayer? = null
    var cricketPlayer: MediaPlayer? = null
    var crowPlayer: MediaPlayer? = null
    var dolphinPlayer: MediaPlayer? = null
    var eaglePlayer: MediaPlayer? = null
    var frogPlayer: MediaPlayer? = null
    var seagullPlayer: MediaPlayer? = null
    var whalePlayer: MediaPlayer? = null
    var wolfPlayer: MediaPlayer? = null
    var bird01Playing = false
    var bird02Playing = false
    var bird03Playing = false
    var frogPlaying = false
    var cricketPlaying = false
    var crowPlaying = false
    var dolphinPlaying = false
    var eaglePlaying = false
    var seagullPlaying = false
    var cicadaPlaying = false
    var whalePlaying = false
    var wolfPlaying = false

    /**
     * Frees each listed player before super.O(). A player that was never created is null and is
     * skipped by the safe calls in releasePlayer.
     */
    override fun O() {
        releasePlayer(bird01Player)
        releasePlayer(bird02Player)
        releasePlayer(bird03Player)
        releasePlayer(cricketPlayer)
        releasePlayer(frogPlayer)
        releasePlayer(seagullPlayer)
        releasePlayer(eaglePlayer)
        releasePlayer(wolfPlayer)
        releasePlayer(cicadaPlayer)
        releasePlayer(dolphinPlayer)
        super.O()
    }

    override fun P() {
        super.P()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each icon gets its own listener holding this fragment, so the listener can reach the
        // matching player and flag.
        g().findViewById<ImageView>(R.id.bird01_city).setOnClickListener(CityBirdClickListener(this))
        g().findViewById<ImageView>(R.id.bird02_city).setOnClickListener(Bird02ToggleListener2(this))
        g().findViewById<ImageView>(R.id.bird03_city).setOnClickListener(Bird03CityClickListener(this))
        g().findViewById<ImageView>(R.id.cricket_city).setOnClickListener(CricketToggleListener2(this))
        g().findViewById<ImageView>(R.id.frog_city).setOnClickListener(FrogToggleListener2(this))
        g().findViewById<ImageView>(R.id.seagull_city).setOnClickListener(SeagullToggleListener3(this))
        g().findViewById<ImageView>(R.id.wolf_city).setOnClickListener(WolfToggleListener2(this))
        g().findViewById<ImageView>(R.id.eagle_city).setOnClickListener(EagleToggleListener3(this))
        g().findViewById<ImageView>(R.id.cicada_city).setOnClickListener(CicadaToggleListener3(this))
        g().findViewById<ImageView>(R.id.dolphin_city).setOnClickListener(DolphinClickListener3(this))
        g().findViewById<ImageView>(R.id.whale_city).setOnClickListener(WhaleClickListener2(this))
        g().findViewById<ImageView>(R.id.crow_city).setOnClickListener(CrowCityClickListener(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_city, container, false)
    }

    // Removes the player from the shared list of playing sounds, then stops and frees it.
    fun releasePlayer(player: MediaPlayer?) {
        // Removal has its own try, so an exception here still lets stop and release run.
        try {
            val activity = ToolsMainActivity.instance
            ToolsMainActivity.mediaPlayers.remove(player)
        } catch (e: Exception) {
        }
        // A released player cannot be started again; the listeners create a new one on the next
        // start.
        player?.stop()
        player?.release()
    }
}
