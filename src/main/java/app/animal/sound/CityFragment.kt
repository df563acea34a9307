/*
 * Shows twelve image tiles inflated from fragment_city and gives each tile its own toggle listener
 * built with this fragment. The fragment holds a nullable MediaPlayer and a boolean flag for each
 * tile, in public fields that code outside the class can read and write. When the view is
 * destroyed, every player is taken out of ToolsMainActivity.mediaPlayers and stopped and released.
 * clearPlaying resets all the flags together and leaves the players alone.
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

class CityFragment : Fragment() {
    @JvmField
    var bird01Player: MediaPlayer? = null
    @JvmField
    var bird02Player: MediaPlayer? = null
    @JvmField
    var bird03Player: MediaPlayer? = null
    @JvmField
    var cicadaPlayer: MediaPlayer? = null
    @JvmField
    var cricketPlayer: MediaPlayer? = null
    @JvmField
    var crowPlayer: MediaPlayer? = null
    @JvmField
    var dolphinPlayer: MediaPlayer? = null
    @JvmField
    var eaglePlayer: MediaPlayer? = null
    @JvmField
    var frogPlayer: MediaPlayer? = null
    @JvmField
    var seagullPlayer: MediaPlayer? = null
    @JvmField
    var whalePlayer: MediaPlayer? = null
    @JvmField
    var wolfPlayer: MediaPlayer? = null
    /**
     * There is one flag per player field, but they are declared in a different order; clearPlaying
     * sets all twelve to false.
     */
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
     * Frees each listed player before super.onDestroyView(). A player that was never created is null and is
     * skipped by the safe calls in releasePlayer.
     */
    override fun onDestroyView() {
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
        releasePlayer(whalePlayer)
        releasePlayer(crowPlayer)
        // The base class is called only after all twelve players have been released.
        super.onDestroyView()
    }

    /**
     * This adds nothing to the base behaviour, and the players are freed in onDestroyView.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The tiles are looked up through the activity's window rather than through view, and !!
        // throws if an id is not found there.
        requireActivity().findViewById<ImageView>(R.id.bird01_city)!!.setOnClickListener(CityBird01ToggleListener(this))
        requireActivity().findViewById<ImageView>(R.id.bird02_city)!!.setOnClickListener(CityBird02ToggleListener(this))
        requireActivity().findViewById<ImageView>(R.id.bird03_city)!!.setOnClickListener(CityBird03ToggleListener(this))
        requireActivity().findViewById<ImageView>(R.id.cricket_city)!!.setOnClickListener(CityCricketToggleListener(this))
        requireActivity().findViewById<ImageView>(R.id.frog_city)!!.setOnClickListener(CityFrogToggleListener(this))
        requireActivity().findViewById<ImageView>(R.id.seagull_city)!!.setOnClickListener(CitySeagullToggleListener(this))
        requireActivity().findViewById<ImageView>(R.id.wolf_city)!!.setOnClickListener(CityWolfToggleListener(this))
        requireActivity().findViewById<ImageView>(R.id.eagle_city)!!.setOnClickListener(CityEagleToggleListener(this))
        requireActivity().findViewById<ImageView>(R.id.cicada_city)!!.setOnClickListener(CityCicadaToggleListener(this))
        requireActivity().findViewById<ImageView>(R.id.dolphin_city)!!.setOnClickListener(CityDolphinToggleListener(this))
        requireActivity().findViewById<ImageView>(R.id.whale_city)!!.setOnClickListener(CityWhaleToggleListener(this))
        requireActivity().findViewById<ImageView>(R.id.crow_city)!!.setOnClickListener(CityCrowToggleListener(this))
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_city, container, false)
    }

    // Removes the player from the shared list of playing sounds, then stops and frees it.
    fun releasePlayer(player: MediaPlayer?) {
        try {
            // The broad catch means a failed removal still goes on to stop and release the player;
            // a null player is passed through to remove unchanged.
            ToolsMainActivity.mediaPlayers.remove(player)
        } catch (e: Exception) {
        }
        try { player?.stop() } catch (e: IllegalStateException) {} // a tile switched off or the sleep timer already released it
        player?.release()
    }

    /** Top of the window this page's view is in: the sleep timer resets the tiles from there. */
    fun getRootView(): View = requireView().rootView

    /** The sleep timer's end released every player: each tile then starts again on its next tap. */
    fun clearPlaying() {
        // Only the flags change here, and each player field keeps whatever it referred to before.
        bird01Playing = false
        bird02Playing = false
        bird03Playing = false
        frogPlaying = false
        cricketPlaying = false
        crowPlaying = false
        dolphinPlaying = false
        eaglePlaying = false
        seagullPlaying = false
        cicadaPlaying = false
        whalePlaying = false
        wolfPlaying = false
    }
}
