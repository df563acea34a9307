package app.animal.sound

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.n_2
import com.jiali.suishoudrawer.R
import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity

/**
 * Each image in the layout gets its own click listener built with this fragment. The flag and
 * player fields are public so those listeners can share them.
 */
class HomeSoundFragment : n_2() {

    /**
     * One on/off flag per sound, all false when the fragment is created.
     */
    var bird01On = false
    var bird02On = false
    var thunderOn = false
    var frogOn = false
    var umbrellaOn = false
    var cicadaOn = false
    var grasslandOn = false
    var chickenOn = false
    var seagullOn = false
    var crowOn = false
    var fluteOn = false
    var pigOn = false

    /**
     * Each player stays null until its sound is first started; releasePlayer accepts null.
     */
    var bird01Player: MediaPlayer? = null
    var bird02Player: MediaPlayer? = null
    var thunderPlayer: MediaPlayer? = null
    var frogPlayer: MediaPlayer? = null
    var umbrellaPlayer: MediaPlayer? = null
    var bird03Player: MediaPlayer? = null
    var grasslandPlayer: MediaPlayer? = null
    var chickenPlayer: MediaPlayer? = null
    var cicadaPlayer: MediaPlayer? = null
    var seagullPlayer: MediaPlayer? = null
    var flutePlayer: MediaPlayer? = null
    var pigPlayer: MediaPlayer? = null

    /**
     * Each listed player is taken out of the shared ToolsMainActivity.mediaPlayers list, so it no
     * longer counts toward the eight-player limit the toggle listeners check.
     */
    override fun O() {
        releasePlayer(bird01Player)
        releasePlayer(bird02Player)
        releasePlayer(thunderPlayer)
        releasePlayer(umbrellaPlayer)
        releasePlayer(cicadaPlayer)
        releasePlayer(seagullPlayer)
        releasePlayer(chickenPlayer)
        releasePlayer(pigPlayer)
        releasePlayer(frogPlayer)
        releasePlayer(grasslandPlayer)

        G = true
    }

    override fun P() {
        G = true
    }

    override fun Y(view: View, savedInstanceState: Bundle?) {
        g().findViewById<ImageView>(R.id.bird01_home).setOnClickListener(
            Bird01ToggleListener(this))

        g().findViewById<ImageView>(R.id.bird02_home).setOnClickListener(
            Bird02ToggleListener3(this))
        g().findViewById<ImageView>(R.id.bird03_home).setOnClickListener(
            Bird03ToggleListener(this))
        g().findViewById<ImageView>(R.id.cricket_home).setOnClickListener(
            CricketToggleListener(this))
        g().findViewById<ImageView>(R.id.frog_home).setOnClickListener(
            FrogClickListener(this))
        g().findViewById<ImageView>(R.id.seagull_home).setOnClickListener(
            SeagullClickListener(this))
        g().findViewById<ImageView>(R.id.wolf_home).setOnClickListener(
            WolfClickListener(this))
        g().findViewById<ImageView>(R.id.eagle_home).setOnClickListener(
            EagleClickListener(this))
        g().findViewById<ImageView>(R.id.cicada_home).setOnClickListener(
            CicadaToggleListener(this))
        g().findViewById<ImageView>(R.id.dolphin_home).setOnClickListener(
            HomeDolphinClickListener(this))
        g().findViewById<ImageView>(R.id.whale_home).setOnClickListener(
            HomeWhaleClickListener(this))
        g().findViewById<ImageView>(R.id.crow_home).setOnClickListener(
            CrowToggleListener(this))
    }

    /**
     * The player leaves the shared list before it is stopped and released. A null player skips
     * stop and release through the safe calls. Any exception from remove is swallowed so that stop
     * and release still run.
     */
    fun releasePlayer(player: MediaPlayer?) {
        try { ToolsMainActivity.mediaPlayers.remove(player) } catch(e: Exception){}
        player?.stop()
        player?.release()
    }

    /**
     * attachToRoot is false, so the returned view is not added to container here.
     */
    override fun N(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_h, container, false)
    }

}
