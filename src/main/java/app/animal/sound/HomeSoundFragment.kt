/*
 * Holds one page of sound tiles: a playing flag and a MediaPlayer field per sound, all public.
 * onViewCreated hands this fragment to the toggle listeners it wires to the tile images, so they
 * can reach those fields. onDestroyView releases every player field, and clearPlaying lets the
 * sleep timer's end reset the flags. releasePlayer also takes a player out of the list shared
 * through ToolsMainActivity, the count that the toggle listeners cap at 8.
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

class HomeSoundFragment : Fragment() {

    /**
     * Twelve public flags; clearPlaying resets all of them, and nothing in this class sets them to
     * true.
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

    @JvmField
    var bird01Player: MediaPlayer? = null
    @JvmField
    var bird02Player: MediaPlayer? = null
    @JvmField
    var thunderPlayer: MediaPlayer? = null
    @JvmField
    var frogPlayer: MediaPlayer? = null
    @JvmField
    var umbrellaPlayer: MediaPlayer? = null
    @JvmField
    var bird03Player: MediaPlayer? = null
    @JvmField
    var grasslandPlayer: MediaPlayer? = null
    @JvmField
    var chickenPlayer: MediaPlayer? = null
    @JvmField
    var cicadaPlayer: MediaPlayer? = null
    @JvmField
    var seagullPlayer: MediaPlayer? = null
    @JvmField
    var flutePlayer: MediaPlayer? = null
    @JvmField
    var pigPlayer: MediaPlayer? = null

    /**
     * All twelve player fields are released, and each is also dropped from the shared list, before
     * super.onDestroyView runs.
     */
    override fun onDestroyView() {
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

        releasePlayer(flutePlayer)

        releasePlayer(bird03Player)

        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Views are looked up in the whole activity through requireActivity, not in the view
        // passed in. Each !! throws if an id is missing, which stops the wiring at that tile.
        requireActivity().findViewById<ImageView>(R.id.bird01_home)!!.setOnClickListener(
            HomeBird01ToggleListener(this))

        requireActivity().findViewById<ImageView>(R.id.bird02_home)!!.setOnClickListener(
            HomeBird02ToggleListener(this))
        requireActivity().findViewById<ImageView>(R.id.bird03_home)!!.setOnClickListener(
            HomeBird03ToggleListener(this))
        requireActivity().findViewById<ImageView>(R.id.cricket_home)!!.setOnClickListener(
            HomeCricketToggleListener(this))
        requireActivity().findViewById<ImageView>(R.id.frog_home)!!.setOnClickListener(
            HomeFrogToggleListener(this))
        requireActivity().findViewById<ImageView>(R.id.seagull_home)!!.setOnClickListener(
            HomeSeagullToggleListener(this))
        requireActivity().findViewById<ImageView>(R.id.wolf_home)!!.setOnClickListener(
            HomeWolfToggleListener(this))
        requireActivity().findViewById<ImageView>(R.id.eagle_home)!!.setOnClickListener(
            HomeEagleToggleListener(this))
        requireActivity().findViewById<ImageView>(R.id.cicada_home)!!.setOnClickListener(
            HomeCicadaToggleListener(this))
        requireActivity().findViewById<ImageView>(R.id.dolphin_home)!!.setOnClickListener(
            HomeDolphinToggleListener(this))
        requireActivity().findViewById<ImageView>(R.id.whale_home)!!.setOnClickListener(
            HomeWhaleToggleListener(this))
        requireActivity().findViewById<ImageView>(R.id.crow_home)!!.setOnClickListener(
            HomeCrowToggleListener(this))
    }

    /**
     * Removal from the shared list runs first, in its own try, so the slot counted against the
     * limit frees even when stop throws; for a null player, stop and release are skipped. Example:
     * with 8 registered, releasing one leaves 7, so the next start on any page passes the >= 8
     * check.
     */
    fun releasePlayer(player: MediaPlayer?) {
        try { ToolsMainActivity.mediaPlayers.remove(player) } catch(e: Exception){}
        try { player?.stop() } catch (e: IllegalStateException) {} // a tile switched off or the sleep timer already released it
        player?.release()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_h, container, false)
    }

    /** Top of the window this page's view is in: the sleep timer resets the tiles from there. */
    fun getRootView(): View = requireView().rootView

    /** The sleep timer's end released every player: each tile then starts again on its next tap. */
    fun clearPlaying() {
        // Only the flags are reset here; player fields and tile views are not touched.
        bird01On = false
        bird02On = false
        thunderOn = false
        frogOn = false
        umbrellaOn = false
        cicadaOn = false
        grasslandOn = false
        chickenOn = false
        seagullOn = false
        crowOn = false
        fluteOn = false
        pigOn = false
    }
}
