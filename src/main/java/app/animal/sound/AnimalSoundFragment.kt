/*
 * Plays up to twelve looping animal sounds that the user switches on and off by tapping tiles,
 * each with its own volume seek bar. onViewCreated makes this fragment the click listener for
 * every tile. onClick finds the tapped tile by view id and either releases its MediaPlayer or
 * starts a new one through the matching play method. Each started player is added to
 * ToolsMainActivity's static list, whose size caps how many sounds can run at once. Each animal
 * has a Boolean flag and a player field that must change together: onClick, releasePlayer and
 * clearPlaying move both, and onDestroyView frees every player when the view goes away.
 */
package app.animal.sound

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.Fragment
import click.ClickGuard
import com.jiali.suishoudrawer.R
import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity
import toast.ToastUtil

/**
 * A single instance is the click listener for all twelve tiles, so the one onClick must tell them
 * apart by view id instead of having a handler per tile.
 */
class AnimalSoundFragment : Fragment(), View.OnClickListener {

    /**
     * True from the moment a tile's player has been created and registered until that tile is
     * tapped off or clearPlaying runs; onClick reads it to choose between stopping and starting.
     */
    var bird01Active = false
    var bird02Active = false
    var bird03Active = false

    /**
     * Each flag pairs by name with one player field below, for example cricketActive with
     * cricketPlayer; a flag left true after its player has been released makes the next tap take
     * the stop branch on a dead player.
     */
    var cricketActive = false
    var frogActive = false
    var seagullActive = false
    var wolfActive = false
    var eagleActive = false
    var cicadaActive = false
    var dolphinActive = false
    var whaleActive = false
    var crowActive = false

    /**
     * Each stays null until its tile is first started; the matching play method assigns a new
     * player on every start, and onClick reads the field straight after to register it in the
     * activity list.
     */
    var birdPlayer: MediaPlayer? = null
    var bird2Player: MediaPlayer? = null
    var bird3Player: MediaPlayer? = null
    var cricketPlayer: MediaPlayer? = null
    var crowPlayer: MediaPlayer? = null
    var dolphinPlayer: MediaPlayer? = null
    var eaglePlayer: MediaPlayer? = null
    var frogPlayer: MediaPlayer? = null
    var seagullPlayer: MediaPlayer? = null
    var whalePlayer: MediaPlayer? = null
    var wolfPlayer: MediaPlayer? = null
    var cicadaPlayer: MediaPlayer? = null

    // Stops and frees every sound this fragment may have started.
    override fun onDestroyView() {
        // A tile that was never started passes null here, which releasePlayer handles through its
        // safe calls, so all twelve can be released without checking which ones ran.
        releasePlayer(birdPlayer)
        releasePlayer(bird2Player)
        releasePlayer(bird3Player)
        releasePlayer(cricketPlayer)
        releasePlayer(frogPlayer)
        releasePlayer(seagullPlayer)
        releasePlayer(eaglePlayer)
        releasePlayer(wolfPlayer)
        releasePlayer(cicadaPlayer)
        releasePlayer(dolphinPlayer)
        releasePlayer(whalePlayer)
        releasePlayer(crowPlayer)
        super.onDestroyView()
    }

    /**
     * Adds nothing to the base class; the players were already freed in onDestroyView, which the
     * fragment lifecycle runs before onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Views are looked up in the activity's hierarchy, not in the fragment's own view, so each
     * tile id must be on screen by the time this runs; a missing id makes the !! throw here,
     * outside any catch.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().findViewById<View>(R.id.bird01_animal_1)!!.setOnClickListener(this)
        requireActivity().findViewById<View>(R.id.bird02_animal_1)!!.setOnClickListener(this)
        requireActivity().findViewById<View>(R.id.bird03_animal_1)!!.setOnClickListener(this)
        requireActivity().findViewById<View>(R.id.cricket_animal_1)!!.setOnClickListener(this)
        requireActivity().findViewById<View>(R.id.frog_animal_1)!!.setOnClickListener(this)
        requireActivity().findViewById<View>(R.id.seagull_animal_1)!!.setOnClickListener(this)
        requireActivity().findViewById<View>(R.id.wolf_animal_1)!!.setOnClickListener(this)
        requireActivity().findViewById<View>(R.id.eagle_animal_1)!!.setOnClickListener(this)
        requireActivity().findViewById<View>(R.id.cicada_animal_1)!!.setOnClickListener(this)
        requireActivity().findViewById<View>(R.id.dolphin_animal_1)!!.setOnClickListener(this)
        requireActivity().findViewById<View>(R.id.whale_animal_1)!!.setOnClickListener(this)
        requireActivity().findViewById<View>(R.id.crow_animal_1)!!.setOnClickListener(this)
    }


    // Removes the player from the shared list of playing sounds, then stops and frees it.
    fun releasePlayer(player: MediaPlayer?) {
        try {
            // Wrapped so that a failure from the activity's list cannot stop the player below from
            // being stopped and freed.
            ToolsMainActivity.mediaPlayers.remove(player)
        } catch (e: Exception) {
        }

        try { player?.stop() } catch (e: IllegalStateException) {} // a tile switched off or the sleep timer already released it
        // After release a player cannot be started again, which is why each play method builds a
        // fresh MediaPlayer every time a tile is switched on.
        player?.release()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // the container only supplies layout parameters for the inflated root.
        return inflater.inflate(R.layout.fragment_animal01, container, false)
    }

    /**
     * The lint suppression covers the whole of onClick and has no effect at runtime.
     */
    @SuppressLint("WrongConstant")
    override fun onClick(v: View) {
        // All twelve branches follow the same steps: pass ClickGuard, then either clear the flag,
        // release and deselect, or check the cap, play, register, set the flag and select, and
        // finally ask the activity to refresh its controls. A view id that matches no branch is
        // ignored.
        if (v.id == R.id.bird01_animal_1) {
            // Shown on every tap of this tile, before ClickGuard is asked, so it appears even when
            // the toggle is then blocked by the guard or by the cap.
            Toast.makeText(requireActivity(), "click animal 01 fragment", Toast.LENGTH_SHORT).show()
            // When ClickGuard.isClickAllowed() returns false the tap changes nothing and shows no
            // message.
            if (ClickGuard.isClickAllowed()) {
                // The empty catch abandons the rest of the branch without any message, and
                // whatever state was already changed before the throw stays changed.
                try {
                    if (bird01Active) {
                        bird01Active = false
                        // The flag is cleared before the release and view updates, so even if a
                        // later step throws, the next tap takes the start branch.
                        releasePlayer(birdPlayer)
                        (requireActivity().findViewById<View>(R.id.bird01_animal_1)!! as ImageView).isSelected = false
                        (requireActivity().findViewById<View>(R.id.bird01_seek_bar_animal_1)!! as AppCompatSeekBar).visibility =
                            View.INVISIBLE
                    } else {
                        // No more than 8 sounds may play at the same time.
                        if (ToolsMainActivity.getMediaPlayers().size >= 8) {
                            // With 8 players already in the list the size test is true and this
                            // toast is shown; with 7 the branch goes on and this tile's player
                            // becomes the eighth.
                            ToastUtil.show(getString(R.string.str_toast_limit_8))
                            // Returning here skips updateControlVisibility and leaves the flag
                            // false and the tile unselected, so nothing changes apart from the
                            // toast.
                            return
                        }
                        // The play call must come first, because the next line registers the
                        // birdPlayer field that this call assigns.
                        playBird01(requireActivity().findViewById<View>(R.id.bird01_seek_bar_animal_1)!! as AppCompatSeekBar)
                        // MediaPlayer.create returns null when it cannot load the sound; the !!
                        // then throws into the empty catch, so the flag stays false, the tile
                        // stays unselected and nothing is added to the list.
                        ToolsMainActivity.getMediaPlayers().add(birdPlayer!!)
                        // Set only after the player is in the list, so the flag is never true for
                        // a player the activity does not count.
                        bird01Active = true
                        (requireActivity().findViewById<View>(R.id.bird01_animal_1)!! as ImageView).isSelected = true
                        (requireActivity().findViewById<View>(R.id.bird01_seek_bar_animal_1)!! as AppCompatSeekBar).visibility =
                            View.VISIBLE
                    }
                    (requireActivity() as ToolsMainActivity).updateControlVisibility()
                } catch (e: Exception) {
                }
            }
        } else if (v.id == R.id.bird02_animal_1) {
            // No debug toast in this branch; otherwise it follows the bird01 steps exactly, with
            // bird02Active and bird2Player.
            if (ClickGuard.isClickAllowed()) {
                try {
                    if (bird02Active) {
                        bird02Active = false
                        // Taking bird2Player out of the list lowers the count used by the cap, for
                        // example from 8 to 7, so another tile can then start.
                        releasePlayer(bird2Player)
                        (requireActivity().findViewById<View>(R.id.bird02_animal_1)!! as ImageView).isSelected = false
                        (requireActivity().findViewById<View>(R.id.bird02_seek_bar_animal_1)!! as AppCompatSeekBar).visibility =
                            View.INVISIBLE
                    } else {
                        // The count comes from the activity's static list, so players that any
                        // code has added there count toward the 8 as well as the ones started on
                        // this page.
                        if (ToolsMainActivity.getMediaPlayers().size >= 8) {
                            ToastUtil.show(getString(R.string.str_toast_limit_8))
                            return
                        }
                        playBird02(requireActivity().findViewById<View>(R.id.bird02_seek_bar_animal_1)!! as AppCompatSeekBar)
                        // With 3 players in the list, starting this tile makes the size 4, leaving
                        // room for 4 more before the cap toast appears.
                        ToolsMainActivity.getMediaPlayers().add(bird2Player!!)
                        bird02Active = true
                        (requireActivity().findViewById<View>(R.id.bird02_animal_1)!! as ImageView).isSelected = true
                        (requireActivity().findViewById<View>(R.id.bird02_seek_bar_animal_1)!! as AppCompatSeekBar).visibility =
                            View.VISIBLE
                    }
                    (requireActivity() as ToolsMainActivity).updateControlVisibility()
                } catch (e: Exception) {
                }
            }
        } else if (v.id == R.id.bird03_animal_1) {
            if (ClickGuard.isClickAllowed()) {
                try {
                    // Stop branch when bird03Active is true; start branch, subject to the cap,
                    // when it is false.
                    if (bird03Active) {
                        bird03Active = false
                        releasePlayer(bird3Player)
                        (requireActivity().findViewById<View>(R.id.bird03_animal_1)!! as ImageView).isSelected = false
                        (requireActivity().findViewById<View>(R.id.bird03_seek_bar_animal_1)!! as AppCompatSeekBar).visibility =
                            View.INVISIBLE
                    } else {
                        if (ToolsMainActivity.getMediaPlayers().size >= 8) {
                            ToastUtil.show(getString(R.string.str_toast_limit_8))
                            return
                        }
                        // playBird03 loads R.raw.bird, which is a different resource from the
                        // R.raw.animal_bird used for the first bird tile.
                        playBird03(requireActivity().findViewById<View>(R.id.bird03_seek_bar_animal_1)!! as AppCompatSeekBar)
                        ToolsMainActivity.getMediaPlayers().add(bird3Player!!)
                        bird03Active = true
                        (requireActivity().findViewById<View>(R.id.bird03_animal_1)!! as ImageView).isSelected = true
                        (requireActivity().findViewById<View>(R.id.bird03_seek_bar_animal_1)!! as AppCompatSeekBar).visibility =
                            View.VISIBLE
                    }
                    (requireActivity() as ToolsMainActivity).updateControlVisibility()
                } catch (e: Exception) {
                }
            }
        } else if (v.id == R.id.cricket_animal_1) {
            if (ClickGuard.isClickAllowed()) {
                try {
                    if (cricketActive) {
                        cricketActive = false
                        // Releasing leaves cricketPlayer pointing at a freed player until the next
                        // start replaces it.
                        releasePlayer(cricketPlayer)
                        (requireActivity().findViewById<View>(R.id.cricket_animal_1)!! as ImageView).isSelected = false
                        (requireActivity().findViewById<View>(R.id.cricket_seek_bar_animal_1)!! as AppCompatSeekBar).visibility =
                            View.INVISIBLE
                    } else {
                        if (ToolsMainActivity.getMediaPlayers().size >= 8) {
                            ToastUtil.show(getString(R.string.str_toast_limit_8))
                            return
                        }
                        // The seek bar found here is handed to playCricket, which rebinds its
                        // listener to the new player before the bar is made visible below.
                        playCricket(requireActivity().findViewById<View>(R.id.cricket_seek_bar_animal_1)!! as AppCompatSeekBar)
                        ToolsMainActivity.getMediaPlayers().add(cricketPlayer!!)
                        cricketActive = true
                        (requireActivity().findViewById<View>(R.id.cricket_animal_1)!! as ImageView).isSelected = true
                        (requireActivity().findViewById<View>(R.id.cricket_seek_bar_animal_1)!! as AppCompatSeekBar).visibility =
                            View.VISIBLE
                    }
                    (requireActivity() as ToolsMainActivity).updateControlVisibility()
                } catch (e: Exception) {
                }
            }
        } else if (v.id == R.id.frog_animal_1) {
            if (ClickGuard.isClickAllowed()) {
                try {
                    if (frogActive) {
                        frogActive = false
                        // Stopping the frog tile hides its seek bar with INVISIBLE rather than
                        // GONE, so it keeps its space in the layout.
                        releasePlayer(frogPlayer)
                        (requireActivity().findViewById<View>(R.id.frog_animal_1)!! as ImageView).isSelected = false
                        (requireActivity().findViewById<View>(R.id.frog_seek_bar_animal_1)!! as AppCompatSeekBar).visibility =
                            View.INVISIBLE
                    } else {
                        if (ToolsMainActivity.getMediaPlayers().size >= 8) {
                            ToastUtil.show(getString(R.string.str_toast_limit_8))
                            return
                        }
                        playFrog(requireActivity().findViewById<View>(R.id.frog_seek_bar_animal_1)!! as AppCompatSeekBar)
                        ToolsMainActivity.getMediaPlayers().add(frogPlayer!!)
                        // From here on frogActive is true, so the next allowed tap on this tile
                        // takes the stop branch.
                        frogActive = true
                        (requireActivity().findViewById<View>(R.id.frog_animal_1)!! as ImageView).isSelected = true
                        (requireActivity().findViewById<View>(R.id.frog_seek_bar_animal_1)!! as AppCompatSeekBar).visibility =
                            View.VISIBLE
                    }
                    (requireActivity() as ToolsMainActivity).updateControlVisibility()
                } catch (e: Exception) {
                }
            }
        } else if (v.id == R.id.seagull_animal_1) {
            if (ClickGuard.isClickAllowed()) {
                try {
                    if (seagullActive) {
                        seagullActive = false
                        releasePlayer(seagullPlayer)
                        (requireActivity().findViewById<View>(R.id.seagull_animal_1)!! as ImageView).isSelected = false
                        (requireActivity().findViewById<View>(R.id.seagull_seek_bar_animal_1)!! as AppCompatSeekBar).visibility =
                            View.INVISIBLE
                    } else {
                        if (ToolsMainActivity.getMediaPlayers().size >= 8) {
                            ToastUtil.show(getString(R.string.str_toast_limit_8))
                            // Returning before playSeagull means no player is created, so there is
                            // nothing to release and seagullPlayer keeps whatever it held before.
                            return
                        }
                        playSeagull(requireActivity().findViewById<View>(R.id.seagull_seek_bar_animal_1)!! as AppCompatSeekBar)
                        ToolsMainActivity.getMediaPlayers().add(seagullPlayer!!)
                        seagullActive = true
                        (requireActivity().findViewById<View>(R.id.seagull_animal_1)!! as ImageView).isSelected = true
                        (requireActivity().findViewById<View>(R.id.seagull_seek_bar_animal_1)!! as AppCompatSeekBar).visibility =
                            View.VISIBLE
                    }
                    (requireActivity() as ToolsMainActivity).updateControlVisibility()
                } catch (e: Exception) {
                }
            }
        } else if (v.id == R.id.wolf_animal_1) {
            if (ClickGuard.isClickAllowed()) {
                try {
                    if (wolfActive) {
                        wolfActive = false
                        // Once wolfPlayer is released it stops looping, because a released player
                        // no longer calls its completion listener.
                        releasePlayer(wolfPlayer)
                        (requireActivity().findViewById<View>(R.id.wolf_animal_1)!! as ImageView).isSelected = false
                        (requireActivity().findViewById<View>(R.id.wolf_seek_bar_animal_1)!! as AppCompatSeekBar).visibility =
                            View.INVISIBLE
                    } else {
                        if (ToolsMainActivity.getMediaPlayers().size >= 8) {
                            ToastUtil.show(getString(R.string.str_toast_limit_8))
                            return
                        }
                        playWolf(requireActivity().findViewById<View>(R.id.wolf_seek_bar_animal_1)!! as AppCompatSeekBar)
                        ToolsMainActivity.getMediaPlayers().add(wolfPlayer!!)
                        // A throw in any of the view updates that follow still leaves wolfActive
                        // true and the player registered and playing.
                        wolfActive = true
                        (requireActivity().findViewById<View>(R.id.wolf_animal_1)!! as ImageView).isSelected = true
                        (requireActivity().findViewById<View>(R.id.wolf_seek_bar_animal_1)!! as AppCompatSeekBar).visibility =
                            View.VISIBLE
                    }
                    (requireActivity() as ToolsMainActivity).updateControlVisibility()
                } catch (e: Exception) {
                }
            }
        } else if (v.id == R.id.eagle_animal_1) {
            if (ClickGuard.isClickAllowed()) {
                try {
                    if (eagleActive) {
                        eagleActive = false
                        releasePlayer(eaglePlayer)
                        (requireActivity().findViewById<View>(R.id.eagle_animal_1)!! as ImageView).isSelected = false
                        (requireActivity().findViewById<View>(R.id.eagle_seek_bar_animal_1)!! as AppCompatSeekBar).visibility =
                            View.INVISIBLE
                    } else {
                        if (ToolsMainActivity.getMediaPlayers().size >= 8) {
                            ToastUtil.show(getString(R.string.str_toast_limit_8))
                            return
                        }
                        // playEagle loads R.raw.hawk; the tile and its flag keep the eagle name.
                        playEagle(requireActivity().findViewById<View>(R.id.eagle_seek_bar_animal_1)!! as AppCompatSeekBar)
                        ToolsMainActivity.getMediaPlayers().add(eaglePlayer!!)
                        eagleActive = true
                        (requireActivity().findViewById<View>(R.id.eagle_animal_1)!! as ImageView).isSelected = true
                        (requireActivity().findViewById<View>(R.id.eagle_seek_bar_animal_1)!! as AppCompatSeekBar).visibility =
                            View.VISIBLE
                    }
                    (requireActivity() as ToolsMainActivity).updateControlVisibility()
                } catch (e: Exception) {
                }
            }
        } else if (v.id == R.id.cicada_animal_1) {
            if (ClickGuard.isClickAllowed()) {
                try {
                    if (cicadaActive) {
                        cicadaActive = false
                        // Releasing cicadaPlayer also removes it from the activity list before
                        // stopping it, in the order that releasePlayer follows.
                        releasePlayer(cicadaPlayer)
                        (requireActivity().findViewById<View>(R.id.cicada_animal_1)!! as ImageView).isSelected = false
                        (requireActivity().findViewById<View>(R.id.cicada_seek_bar_animal_1)!! as AppCompatSeekBar).visibility =
                            View.INVISIBLE
                    } else {
                        if (ToolsMainActivity.getMediaPlayers().size >= 8) {
                            ToastUtil.show(getString(R.string.str_toast_limit_8))
                            return
                        }
                        playCicada(requireActivity().findViewById<View>(R.id.cicada_seek_bar_animal_1)!! as AppCompatSeekBar)
                        ToolsMainActivity.getMediaPlayers().add(cicadaPlayer!!)
                        cicadaActive = true
                        (requireActivity().findViewById<View>(R.id.cicada_animal_1)!! as ImageView).isSelected = true
                        (requireActivity().findViewById<View>(R.id.cicada_seek_bar_animal_1)!! as AppCompatSeekBar).visibility =
                            View.VISIBLE
                    }
                    (requireActivity() as ToolsMainActivity).updateControlVisibility()
                } catch (e: Exception) {
                }
            }
        } else if (v.id == R.id.dolphin_animal_1) {
            if (ClickGuard.isClickAllowed()) {
                try {
                    if (dolphinActive) {
                        dolphinActive = false
                        // As in every branch, the activity's control refresh runs after both the
                        // stop path and the start path, but not after the cap return.
                        releasePlayer(dolphinPlayer)
                        (requireActivity().findViewById<View>(R.id.dolphin_animal_1)!! as ImageView).isSelected =
                            false
                        (requireActivity().findViewById<View>(R.id.dolphin_seek_bar_animal_1)!! as AppCompatSeekBar).visibility =
                            View.INVISIBLE
                    } else {
                        if (ToolsMainActivity.getMediaPlayers().size >= 8) {
                            ToastUtil.show(getString(R.string.str_toast_limit_8))
                            return
                        }
                        // If the activity's view is not a ToolsMainActivity, or the seek bar id is
                        // missing, the cast or !! throws here into the empty catch before any
                        // player is created.
                        playDolphin(requireActivity().findViewById<View>(R.id.dolphin_seek_bar_animal_1)!! as AppCompatSeekBar)
                        ToolsMainActivity.getMediaPlayers().add(dolphinPlayer!!)
                        dolphinActive = true
                        (requireActivity().findViewById<View>(R.id.dolphin_animal_1)!! as ImageView).isSelected =
                            true
                        (requireActivity().findViewById<View>(R.id.dolphin_seek_bar_animal_1)!! as AppCompatSeekBar).visibility =
                            View.VISIBLE
                    }
                    (requireActivity() as ToolsMainActivity).updateControlVisibility()
                } catch (e: Exception) {
                }
            }
        } else if (v.id == R.id.whale_animal_1) {
            if (ClickGuard.isClickAllowed()) {
                try {
                    if (whaleActive) {
                        whaleActive = false
                        // whalePlayer is released while the other playing tiles continue; only
                        // this tile's player and seek bar change.
                        releasePlayer(whalePlayer)
                        (requireActivity().findViewById<View>(R.id.whale_animal_1)!! as ImageView).isSelected = false
                        (requireActivity().findViewById<View>(R.id.whale_seek_bar_animal_1)!! as AppCompatSeekBar).visibility =
                            View.INVISIBLE
                    } else {
                        if (ToolsMainActivity.getMediaPlayers().size >= 8) {
                            ToastUtil.show(getString(R.string.str_toast_limit_8))
                            return
                        }
                        playWhale(requireActivity().findViewById<View>(R.id.whale_seek_bar_animal_1)!! as AppCompatSeekBar)
                        ToolsMainActivity.getMediaPlayers().add(whalePlayer!!)
                        // whaleActive turns true only if playWhale and the list add both
                        // succeeded, since either throwing skips this line.
                        whaleActive = true
                        (requireActivity().findViewById<View>(R.id.whale_animal_1)!! as ImageView).isSelected = true
                        (requireActivity().findViewById<View>(R.id.whale_seek_bar_animal_1)!! as AppCompatSeekBar).visibility =
                            View.VISIBLE
                    }
                    (requireActivity() as ToolsMainActivity).updateControlVisibility()
                } catch (e: Exception) {
                }
            }
        } else if (v.id == R.id.crow_animal_1) {
            if (ClickGuard.isClickAllowed()) {
                try {
                    if (crowActive) {
                        crowActive = false
                        // Last of the twelve branches; releasePlayer receives crowPlayer, which
                        // may already have been released by other code, and its stop call
                        // tolerates that.
                        releasePlayer(crowPlayer)
                        (requireActivity().findViewById<View>(R.id.crow_animal_1)!! as ImageView).isSelected = false
                        (requireActivity().findViewById<View>(R.id.crow_seek_bar_animal_1)!! as AppCompatSeekBar).visibility =
                            View.INVISIBLE
                    } else {
                        if (ToolsMainActivity.getMediaPlayers().size >= 8) {
                            ToastUtil.show(getString(R.string.str_toast_limit_8))
                            return
                        }
                        // playCrow follows the same steps as the other play methods and only
                        // writes its completion listener in lambda form.
                        playCrow(requireActivity().findViewById<View>(R.id.crow_seek_bar_animal_1)!! as AppCompatSeekBar)
                        ToolsMainActivity.getMediaPlayers().add(crowPlayer!!)
                        crowActive = true
                        (requireActivity().findViewById<View>(R.id.crow_animal_1)!! as ImageView).isSelected = true
                        (requireActivity().findViewById<View>(R.id.crow_seek_bar_animal_1)!! as AppCompatSeekBar).visibility =
                            View.VISIBLE
                    }
                    (requireActivity() as ToolsMainActivity).updateControlVisibility()
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Builds a new player for this tile, sets a starting volume, binds the tile's seek bar to it,
     * starts it and makes it loop. The other eleven play methods repeat these steps with their own
     * field and sound resource.
     */
    fun playBird01(seekBar: SeekBar) {
        // MediaPlayer.create prepares the sound before returning, or returns null on failure;
        // every later line uses ?. so a null player is skipped here and caught by the !! in
        // onClick.
        birdPlayer = MediaPlayer.create(requireActivity(), R.raw.animal_bird)
        // Half volume on both channels at start, whatever position the seek bar shows, until the
        // user next moves it.
        birdPlayer?.setVolume(0.5f, 0.5f)
        // Setting the listener replaces any earlier one on this seek bar, so after a restart the
        // bar controls only the newest birdPlayer.
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // A progress of 35 gives a volume of 0.35f and 100 gives full volume 1.0f;
                // fromUser is not checked, so a progress change made from code also changes the
                // volume.
                birdPlayer?.setVolume(progress / 100f, progress / 100f)
            }

            // Only the running progress value matters, so the start and end of a drag need no
            // handling.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        // Playback starts before the completion listener is attached; the listener is in place
        // long before a sound clip can reach its end.
        birdPlayer?.start()
        birdPlayer?.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
            override fun onCompletion(mp: MediaPlayer) {
                // Calling start on a player that has finished plays it again from the beginning,
                // so the sound loops until it is released.
                mp.start()
            }
        })
    }

    /**
     * Same steps as playBird01, using R.raw.bird2 and the bird2Player field.
     */
    fun playBird02(seekBar: SeekBar) {
        bird2Player = MediaPlayer.create(requireActivity(), R.raw.bird2)
        bird2Player?.setVolume(0.5f, 0.5f)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                bird2Player?.setVolume(progress / 100f, progress / 100f)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        bird2Player?.start()
        bird2Player?.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
            override fun onCompletion(mp: MediaPlayer) {
                mp.start()
            }
        })
    }

    /**
     * Same steps as playBird01, using R.raw.bird and the bird3Player field.
     */
    fun playBird03(seekBar: SeekBar) {
        bird3Player = MediaPlayer.create(requireActivity(), R.raw.bird)
        bird3Player?.setVolume(0.5f, 0.5f)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                bird3Player?.setVolume(progress / 100f, progress / 100f)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        bird3Player?.start()
        bird3Player?.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
            override fun onCompletion(mp: MediaPlayer) {
                mp.start()
            }
        })
    }

    /**
     * Same steps as playBird01, using R.raw.animal_cricket; the seek bar then controls only
     * cricketPlayer.
     */
    fun playCricket(seekBar: SeekBar) {
        cricketPlayer = MediaPlayer.create(requireActivity(), R.raw.animal_cricket)
        cricketPlayer?.setVolume(0.5f, 0.5f)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                cricketPlayer?.setVolume(progress / 100f, progress / 100f)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        cricketPlayer?.start()
        cricketPlayer?.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
            override fun onCompletion(mp: MediaPlayer) {
                mp.start()
            }
        })
    }

    /**
     * Same steps as playBird01, using R.raw.animal_frog and frogPlayer.
     */
    fun playFrog(seekBar: SeekBar) {
        frogPlayer = MediaPlayer.create(requireActivity(), R.raw.animal_frog)
        frogPlayer?.setVolume(0.5f, 0.5f)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                frogPlayer?.setVolume(progress / 100f, progress / 100f)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        frogPlayer?.start()
        frogPlayer?.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
            override fun onCompletion(mp: MediaPlayer) {
                mp.start()
            }
        })
    }

    /**
     * Same steps as playBird01, using R.raw.seagull and seagullPlayer.
     */
    fun playSeagull(seekBar: SeekBar) {
        seagullPlayer = MediaPlayer.create(requireActivity(), R.raw.seagull)
        seagullPlayer?.setVolume(0.5f, 0.5f)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                seagullPlayer?.setVolume(progress / 100f, progress / 100f)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        seagullPlayer?.start()
        seagullPlayer?.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
            override fun onCompletion(mp: MediaPlayer) {
                mp.start()
            }
        })
    }

    /**
     * Same steps as playBird01, using R.raw.wolf and wolfPlayer.
     */
    fun playWolf(seekBar: SeekBar) {
        wolfPlayer = MediaPlayer.create(requireActivity(), R.raw.wolf)
        wolfPlayer?.setVolume(0.5f, 0.5f)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                wolfPlayer?.setVolume(progress / 100f, progress / 100f)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        wolfPlayer?.start()
        wolfPlayer?.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
            override fun onCompletion(mp: MediaPlayer) {
                mp.start()
            }
        })
    }

    /**
     * Same steps as playBird01, using R.raw.hawk and eaglePlayer.
     */
    fun playEagle(seekBar: SeekBar) {
        eaglePlayer = MediaPlayer.create(requireActivity(), R.raw.hawk)
        eaglePlayer?.setVolume(0.5f, 0.5f)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                eaglePlayer?.setVolume(progress / 100f, progress / 100f)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        eaglePlayer?.start()
        eaglePlayer?.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
            override fun onCompletion(mp: MediaPlayer) {
                mp.start()
            }
        })
    }

    /**
     * Same steps as playBird01, using R.raw.cicada and cicadaPlayer.
     */
    fun playCicada(seekBar: SeekBar) {
        cicadaPlayer = MediaPlayer.create(requireActivity(), R.raw.cicada)
        cicadaPlayer?.setVolume(0.5f, 0.5f)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                cicadaPlayer?.setVolume(progress / 100f, progress / 100f)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        cicadaPlayer?.start()
        cicadaPlayer?.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
            override fun onCompletion(mp: MediaPlayer) {
                mp.start()
            }
        })
    }

    /**
     * Same steps as playBird01, using R.raw.dolphin and dolphinPlayer.
     */
    fun playDolphin(seekBar: SeekBar) {
        dolphinPlayer = MediaPlayer.create(requireActivity(), R.raw.dolphin)
        dolphinPlayer?.setVolume(0.5f, 0.5f)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                dolphinPlayer?.setVolume(progress / 100f, progress / 100f)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        dolphinPlayer?.start()
        dolphinPlayer?.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
            override fun onCompletion(mp: MediaPlayer) {
                mp.start()
            }
        })
    }

    /**
     * Same steps as playBird01, using R.raw.whale and whalePlayer.
     */
    fun playWhale(seekBar: SeekBar) {
        whalePlayer = MediaPlayer.create(requireActivity(), R.raw.whale)
        whalePlayer?.setVolume(0.5f, 0.5f)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                whalePlayer?.setVolume(progress / 100f, progress / 100f)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        whalePlayer?.start()
        whalePlayer?.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
            override fun onCompletion(mp: MediaPlayer) {
                mp.start()
            }
        })
    }

    /**
     * Same steps as playBird01, using R.raw.crow and crowPlayer.
     */
    fun playCrow(seekBar: SeekBar) {
        crowPlayer = MediaPlayer.create(requireActivity(), R.raw.crow)
        crowPlayer?.setVolume(0.5f, 0.5f)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                crowPlayer?.setVolume(progress / 100f, progress / 100f)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        crowPlayer?.start()
        // The lambda is the same completion listener as the object form in the other play methods:
        // it restarts the finished player.
        crowPlayer?.setOnCompletionListener { mp -> mp.start() }
    }

    /** Top of the window this page's view is in: the sleep timer resets the tiles from there. */
    fun getRootView(): View = requireView().rootView

    /** The sleep timer's end released every player: each tile then starts again on its next tap. */
    fun clearPlaying() {
        // Only the twelve flags are reset; player fields, tile selection and seek bar visibility
        // are left as they are. If three tiles were on, the next tap on any of them takes the
        // start branch and creates a new player instead of releasing the old one.
        bird01Active = false
        bird02Active = false
        bird03Active = false
        cricketActive = false
        frogActive = false
        seagullActive = false
        wolfActive = false
        eagleActive = false
        cicadaActive = false
        dolphinActive = false
        whaleActive = false
        crowActive = false
    }
}
