/*
 * Shows a page of twelve nature-sound tiles, and each tap on a tile toggles one looping
 * MediaPlayer for that tile. Starting a sound creates a player, sets it to half volume, wires the
 * tile's seek bar to a volume listener, and restarts playback from the completion callback. It
 * then registers the player in the static ToolsMainActivity.mediaPlayers list, which caps
 * simultaneous sounds at eight. Stopping a sound goes through stopAndRelease, which takes the
 * player out of that list before releasing it. onDestroyView releases every player, and
 * clearPlaying lets an outside caller reset all on/off flags at once.
 */
package app.animal.sound

import android.media.MediaPlayer
import android.media.MediaPlayer.OnCompletionListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import click.ClickGuard
import com.jiali.suishoudrawer.R
import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity
import toast.ToastUtil

/**
 * Keeps one Boolean flag and one MediaPlayer field per tile, and the flag alone decides whether
 * the next tap stops or starts that tile.
 */
class NatureFragment : Fragment() {

    /**
     * Each flag becomes true only after its player has been started and added to the shared list,
     * and it becomes false as the first step of the stop branch or through clearPlaying.
     */
    var bird01Playing: Boolean = false
    var bird02Playing: Boolean = false
    var bird03Playing: Boolean = false
    var frogPlaying: Boolean = false
    var cricketPlaying: Boolean = false
    var crowPlaying: Boolean = false
    var dolphinPlaying: Boolean = false
    var eaglePlaying: Boolean = false
    var seagullPlaying: Boolean = false

    /**
     * These three flags follow the same rules as the nine above and pair with cicadaPlayer,
     * whalePlayer and wolfPlayer.
     */
    var cicadaPlaying: Boolean = false
    var whalePlaying: Boolean = false
    var wolfPlaying: Boolean = false



    @JvmField
    var bird01Player: MediaPlayer? = null
    @JvmField
    var bird02Player: MediaPlayer? = null
    @JvmField
    var bird03Player: MediaPlayer? = null
    @JvmField
    var frogPlayer: MediaPlayer? = null
    @JvmField
    var cricketPlayer: MediaPlayer? = null
    @JvmField
    var crowPlayer: MediaPlayer? = null
    @JvmField
    var dolphinPlayer: MediaPlayer? = null
    @JvmField
    var eaglePlayer: MediaPlayer? = null
    @JvmField
    var cicadaPlayer: MediaPlayer? = null
    @JvmField
    var seagullPlayer: MediaPlayer? = null
    @JvmField
    var whalePlayer: MediaPlayer? = null
    @JvmField
    var wolfPlayer: MediaPlayer? = null

    /**
     * Runs stopAndRelease on all twelve player fields, so each one leaves the shared list and
     * frees its native resources. A field that was never assigned is null and passes through
     * because the list removal is wrapped in try and stop and release use safe calls.
     */
    override fun onDestroyView() {

        stopAndRelease(bird01Player)
        stopAndRelease(bird02Player)
        stopAndRelease(bird03Player)
        stopAndRelease(cricketPlayer)
        stopAndRelease(cicadaPlayer)
        stopAndRelease(seagullPlayer)
        stopAndRelease(eaglePlayer)
        stopAndRelease(wolfPlayer)
        stopAndRelease(frogPlayer)
        stopAndRelease(dolphinPlayer)
        stopAndRelease(crowPlayer)
        stopAndRelease(whalePlayer)
        // The players are released before the base class tears down the view, so no sound keeps
        // running after this page's view is gone.
        super.onDestroyView()
    }

    /**
     * Only delegates to Fragment; the players are already handled in onDestroyView.
     */
    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Wires a click handler onto each of the twelve tiles. Views are looked up through
     * activity!!.findViewById rather than this fragment's view, so the ids are resolved across the
     * whole activity window, and the call throws if the fragment has no activity at that point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Template for every tile: a ClickGuard check, then a stop branch or a start branch chosen
        // by the flag, then a visibility refresh on the activity. Any exception inside the try is
        // swallowed, and the tile keeps whatever state it had reached when the exception was
        // thrown.
        activity!!.findViewById<ImageView>(R.id.bird01_nature)!!.setOnClickListener {
            // If ClickGuard refuses the click, the handler does nothing, not even the visibility
            // refresh.
            if (!ClickGuard.isClickAllowed()) return@setOnClickListener
            try {
                // The stop branch clears the flag first and then releases the player, so later
                // taps take the start branch. INVISIBLE hides the volume bar but keeps its layout
                // space, so the tiles do not shift.
                if (bird01Playing) {
                    bird01Playing = false
                    stopAndRelease(bird01Player)
                    activity!!.findViewById<ImageView>(R.id.bird01_nature)!!.isSelected = false
                    activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.bird01_seek_bar_nature)!!.visibility = View.INVISIBLE
                }
                else {

                    // 判断音乐在播放的数量，超过8个就不给播放
                    if(ToolsMainActivity.mediaPlayers.size >= 8) {
                        // This early return also skips updateControlVisibility. For example, with
                        // eight players already in the shared list, a tap on an idle tile only
                        // shows the limit message; no player is created and the flag stays false.
                        ToastUtil.show(getString(R.string.str_toast_limit_8))
                        return@setOnClickListener
                    }

                    // The bar is fetched before the player is created, so a missing seek bar id
                    // throws here, and nothing starts.
                    var seekBarBird01 = activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.bird01_seek_bar_nature)!!
                    // MediaPlayer.create returns a prepared player, or null when the resource
                    // cannot be opened. With null, the ?. calls below are skipped and the !! on
                    // the add throws, so the tile stays off and the exception is swallowed.
                    bird01Player = MediaPlayer.create(activity, R.raw.bird)
                    // Both channels get 0.5, so each sound starts at half of its stream volume
                    // before the bar is touched.
                    bird01Player?.setVolume(0.5f, 0.5f)
                    // Attaching the listener again on every start replaces the one set on the
                    // previous start. This tile uses a separate listener class that is given the
                    // fragment itself rather than a player.
                    seekBarBird01.setOnSeekBarChangeListener(NatureBird01VolumeListener(this@NatureFragment))
                    bird01Player?.start()
                    // Restarting from the completion callback makes the clip loop. The lambda
                    // reads bird01Player when the clip ends, so it always restarts whichever
                    // player the field holds at that moment.
                    bird01Player?.setOnCompletionListener(OnCompletionListener {
                        bird01Player?.start()
                    })
                    // The player enters the shared list only after start, and the list's size is
                    // what the eight-sound limit reads on the next tap.
                    ToolsMainActivity.mediaPlayers.add(bird01Player!!)
                    // The flag is set after the list add, so if the add throws, the tile stays off
                    // and the next tap tries to start it again.
                    bird01Playing = true
                    activity!!.findViewById<ImageView>(R.id.bird01_nature)!!.isSelected = true
                    activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.bird01_seek_bar_nature)!!.visibility = View.VISIBLE
                }
                (activity as ToolsMainActivity).updateControlVisibility()

            }catch (e: Exception) {

            }
        }

        // Same toggle as the first tile, playing R.raw.owl, with its bar wired to
        // NatureBird02VolumeListener, which is given the fragment.
        activity!!.findViewById<ImageView>(R.id.bird02_nature)!!.setOnClickListener {
            if (!ClickGuard.isClickAllowed()) return@setOnClickListener
            try {
                if (bird02Playing) {
                    bird02Playing = false
                    stopAndRelease(bird02Player)
                    activity!!.findViewById<ImageView>(R.id.bird02_nature)!!.isSelected = false
                    activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.bird02_seek_bar_nature)!!.visibility = View.INVISIBLE
                }
                else {

                    // 判断音乐在播放的数量，超过8个就不给播放
                    if(ToolsMainActivity.mediaPlayers.size >= 8) {
                        // Same limit path as the first tile: a message and an early return, with
                        // no player created.
                        ToastUtil.show(getString(R.string.str_toast_limit_8))
                        return@setOnClickListener
                    }
                    var seekBarBird02 = activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.bird02_seek_bar_nature)!!
                    // Replaces whatever player bird02Player held before. The stop branch already
                    // released the previous one, because starting requires the flag to be false.
                    bird02Player = MediaPlayer.create(activity, R.raw.owl)
                    bird02Player?.setVolume(0.5f, 0.5f)
                    seekBarBird02.setOnSeekBarChangeListener(NatureBird02VolumeListener(this@NatureFragment))
                    bird02Player?.start()
                    // Loops the clip by restarting the current bird02Player whenever it completes.
                    bird02Player?.setOnCompletionListener(OnCompletionListener {
                        bird02Player?.start()
                    })
                    ToolsMainActivity.mediaPlayers.add(bird02Player!!)
                    bird02Playing = true
                    activity!!.findViewById<ImageView>(R.id.bird02_nature)!!.isSelected = true
                    activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.bird02_seek_bar_nature)!!.visibility = View.VISIBLE
                }
                (activity as ToolsMainActivity).updateControlVisibility()

            }catch (e: Exception) {

            }
        }

        // Same toggle, playing R.raw.woodpecker, with its bar wired to the inner
        // Bird03SeekListener declared at the end of this class.
        activity!!.findViewById<ImageView>(R.id.bird03_nature)!!.setOnClickListener {
            if (!ClickGuard.isClickAllowed()) return@setOnClickListener
            try {
                if (bird03Playing) {
                    bird03Playing = false
                    stopAndRelease(bird03Player)
                    activity!!.findViewById<ImageView>(R.id.bird03_nature)!!.isSelected = false
                    activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.bird03_seek_bar_nature)!!.visibility = View.INVISIBLE
                }
                else {

                    // 判断音乐在播放的数量，超过8个就不给播放
                    if(ToolsMainActivity.mediaPlayers.size >= 8) {
                        ToastUtil.show(getString(R.string.str_toast_limit_8))
                        return@setOnClickListener
                    }

                    var seekBarBird03 = activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.bird03_seek_bar_nature)!!
                    bird03Player = MediaPlayer.create(activity, R.raw.woodpecker)
                    bird03Player?.setVolume(0.5f, 0.5f)
                    // The inner listener reaches bird03Player through a lambda, so it works on the
                    // player created just above.
                    seekBarBird03.setOnSeekBarChangeListener(Bird03SeekListener())
                    bird03Player?.start()
                    bird03Player?.setOnCompletionListener(OnCompletionListener {
                        bird03Player?.start()
                    })
                    ToolsMainActivity.mediaPlayers.add(bird03Player!!)
                    bird03Playing = true
                    activity!!.findViewById<ImageView>(R.id.bird03_nature)!!.isSelected = true
                    activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.bird03_seek_bar_nature)!!.visibility = View.VISIBLE
                }
                (activity as ToolsMainActivity).updateControlVisibility()

            }catch (e: Exception) {

            }
        }

        // Cricket tile: same toggle, playing R.raw.chirp, with volume handled by the inner
        // CricketSeekListener.
        activity!!.findViewById<ImageView>(R.id.cricket_nature)!!.setOnClickListener {
            if (!ClickGuard.isClickAllowed()) return@setOnClickListener
            try {
                if (cricketPlaying) {
                    cricketPlaying = false
                    stopAndRelease(cricketPlayer)
                    activity!!.findViewById<ImageView>(R.id.cricket_nature)!!.isSelected = false
                    activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.cricket_seek_bar_nature)!!.visibility = View.INVISIBLE
                }
                else {

                    // 判断音乐在播放的数量，超过8个就不给播放
                    if(ToolsMainActivity.mediaPlayers.size >= 8) {
                        // Same limit path: the message and an early return leave cricketPlaying
                        // false and the bar hidden.
                        ToastUtil.show(getString(R.string.str_toast_limit_8))
                        return@setOnClickListener
                    }

                    var seekBarCricket = activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.cricket_seek_bar_nature)!!
                    cricketPlayer = MediaPlayer.create(activity, R.raw.chirp)
                    cricketPlayer?.setVolume(0.5f, 0.5f)
                    seekBarCricket.setOnSeekBarChangeListener(CricketSeekListener())
                    cricketPlayer?.start()
                    cricketPlayer?.setOnCompletionListener(OnCompletionListener {
                        cricketPlayer?.start()
                    })
                    // If create returned null above, the !! here throws before cricketPlaying is
                    // set, and the catch swallows it.
                    ToolsMainActivity.mediaPlayers.add(cricketPlayer!!)
                    cricketPlaying = true
                    activity!!.findViewById<ImageView>(R.id.cricket_nature)!!.isSelected = true
                    activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.cricket_seek_bar_nature)!!.visibility = View.VISIBLE
                }
                (activity as ToolsMainActivity).updateControlVisibility()

            }catch (e: Exception) {

            }
        }

        // Frog tile: same toggle, playing R.raw.frog, with volume handled by the inner
        // FrogSeekListener.
        activity!!.findViewById<ImageView>(R.id.frog_nature)!!.setOnClickListener {
            if (!ClickGuard.isClickAllowed()) return@setOnClickListener
            try {
                if (frogPlaying) {
                    frogPlaying = false
                    stopAndRelease(frogPlayer)
                    activity!!.findViewById<ImageView>(R.id.frog_nature)!!.isSelected = false
                    activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.frog_seek_bar_nature)!!.visibility = View.INVISIBLE
                }
                else {

                    // 判断音乐在播放的数量，超过8个就不给播放
                    if(ToolsMainActivity.mediaPlayers.size >= 8) {
                        ToastUtil.show(getString(R.string.str_toast_limit_8))
                        return@setOnClickListener
                    }

                    var seekBarFrog = activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.frog_seek_bar_nature)!!
                    // A fresh player is created on every start and is released by the stop branch,
                    // by onDestroyView or by whatever else calls stopAndRelease.
                    frogPlayer = MediaPlayer.create(activity, R.raw.frog)
                    frogPlayer?.setVolume(0.5f, 0.5f)
                    seekBarFrog.setOnSeekBarChangeListener(FrogSeekListener())
                    frogPlayer?.start()
                    frogPlayer?.setOnCompletionListener(OnCompletionListener {
                        frogPlayer?.start()
                    })
                    ToolsMainActivity.mediaPlayers.add(frogPlayer!!)
                    frogPlaying = true
                    activity!!.findViewById<ImageView>(R.id.frog_nature)!!.isSelected = true
                    activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.frog_seek_bar_nature)!!.visibility = View.VISIBLE
                }
                (activity as ToolsMainActivity).updateControlVisibility()

            }catch (e: Exception) {

            }
        }

        // Seagull tile: same toggle, playing R.raw.youfmutha2, with volume handled by the inner
        // SeagullSeekListener.
        activity!!.findViewById<ImageView>(R.id.seagull_nature)!!.setOnClickListener {
            if (!ClickGuard.isClickAllowed()) return@setOnClickListener
            try {
                if (seagullPlaying) {
                    seagullPlaying = false
                    stopAndRelease(seagullPlayer)
                    activity!!.findViewById<ImageView>(R.id.seagull_nature)!!.isSelected = false
                    activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.seagull_seek_bar_nature)!!.visibility = View.INVISIBLE
                }
                else {

                    // 判断音乐在播放的数量，超过8个就不给播放
                    if(ToolsMainActivity.mediaPlayers.size >= 8) {
                        ToastUtil.show(getString(R.string.str_toast_limit_8))
                        return@setOnClickListener
                    }


                    var seekBarSeagull = activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.seagull_seek_bar_nature)!!
                    // The resource id is used as declared; this tile's sound comes from that raw
                    // file.
                    seagullPlayer = MediaPlayer.create(activity, R.raw.youfmutha2)
                    seagullPlayer?.setVolume(0.5f, 0.5f)
                    seekBarSeagull.setOnSeekBarChangeListener(SeagullSeekListener())
                    seagullPlayer?.start()
                    seagullPlayer?.setOnCompletionListener(OnCompletionListener {
                        seagullPlayer?.start()
                    })
                    // Each tile adds one entry to the shared list. All twelve tiles on this page
                    // could add twelve, but the check above stops new starts once eight entries
                    // exist.
                    ToolsMainActivity.mediaPlayers.add(seagullPlayer!!)
                    seagullPlaying = true
                    activity!!.findViewById<ImageView>(R.id.seagull_nature)!!.isSelected = true
                    activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.seagull_seek_bar_nature)!!.visibility = View.VISIBLE
                }
                (activity as ToolsMainActivity).updateControlVisibility()

            }catch (e: Exception) {

            }
        }

        // Wolf tile: same toggle, playing R.raw.wolf, with volume handled by the inner
        // WolfSeekListener.
        activity!!.findViewById<ImageView>(R.id.wolf_nature)!!.setOnClickListener {
            if (!ClickGuard.isClickAllowed()) return@setOnClickListener
            try {
                if (wolfPlaying) {
                    wolfPlaying = false
                    stopAndRelease(wolfPlayer)
                    activity!!.findViewById<ImageView>(R.id.wolf_nature)!!.isSelected = false
                    activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.wolf_seek_bar_nature)!!.visibility = View.INVISIBLE
                }
                else {

                    // 判断音乐在播放的数量，超过8个就不给播放
                    if(ToolsMainActivity.mediaPlayers.size >= 8) {
                        ToastUtil.show(getString(R.string.str_toast_limit_8))
                        return@setOnClickListener
                    }

                    var seekBarWolf = activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.wolf_seek_bar_nature)!!
                    wolfPlayer = MediaPlayer.create(activity, R.raw.wolf)
                    wolfPlayer?.setVolume(0.5f, 0.5f)
                    // Setting the listener before start means the bar controls the player from its
                    // first moment of playback.
                    seekBarWolf.setOnSeekBarChangeListener(WolfSeekListener())
                    wolfPlayer?.start()
                    wolfPlayer?.setOnCompletionListener(OnCompletionListener {
                        wolfPlayer?.start()
                    })
                    ToolsMainActivity.mediaPlayers.add(wolfPlayer!!)
                    wolfPlaying = true
                    activity!!.findViewById<ImageView>(R.id.wolf_nature)!!.isSelected = true
                    activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.wolf_seek_bar_nature)!!.visibility = View.VISIBLE
                }
                (activity as ToolsMainActivity).updateControlVisibility()

            }catch (e: Exception) {

            }
        }

        // Eagle tile: same toggle, playing R.raw.eagle, with volume handled by the inner
        // EagleSeekListener.
        activity!!.findViewById<ImageView>(R.id.eagle_nature)!!.setOnClickListener {
            if (!ClickGuard.isClickAllowed()) return@setOnClickListener
            try {
                if (eaglePlaying) {
                    eaglePlaying = false
                    // stopAndRelease takes eaglePlayer out of the shared list first, so the limit
                    // count drops even if stopping then fails.
                    stopAndRelease(eaglePlayer)
                    activity!!.findViewById<ImageView>(R.id.eagle_nature)!!.isSelected = false
                    activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.eagle_seek_bar_nature)!!.visibility = View.INVISIBLE
                }
                else {

                    // 判断音乐在播放的数量，超过8个就不给播放
                    if(ToolsMainActivity.mediaPlayers.size >= 8) {
                        ToastUtil.show(getString(R.string.str_toast_limit_8))
                        return@setOnClickListener
                    }

                    var seekBarEagle = activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.eagle_seek_bar_nature)!!
                    eaglePlayer = MediaPlayer.create(activity, R.raw.eagle)
                    eaglePlayer?.setVolume(0.5f, 0.5f)
                    seekBarEagle.setOnSeekBarChangeListener(EagleSeekListener())
                    eaglePlayer?.start()
                    eaglePlayer?.setOnCompletionListener(OnCompletionListener {
                        eaglePlayer?.start()
                    })
                    ToolsMainActivity.mediaPlayers.add(eaglePlayer!!)
                    eaglePlaying = true
                    activity!!.findViewById<ImageView>(R.id.eagle_nature)!!.isSelected = true
                    activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.eagle_seek_bar_nature)!!.visibility = View.VISIBLE
                }
                (activity as ToolsMainActivity).updateControlVisibility()

            }catch (e: Exception) {

            }
        }

        // Cicada tile: same toggle, playing R.raw.cicadas, with volume handled by the inner
        // CicadaSeekbarListener.
        activity!!.findViewById<ImageView>(R.id.cicada_nature)!!.setOnClickListener {
            if (!ClickGuard.isClickAllowed()) return@setOnClickListener
            try {
                if (cicadaPlaying) {
                    cicadaPlaying = false
                    stopAndRelease(cicadaPlayer)
                    activity!!.findViewById<ImageView>(R.id.cicada_nature)!!.isSelected = false
                    activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.cicada_seek_bar_nature)!!.visibility = View.INVISIBLE
                }
                else {

                    // 判断音乐在播放的数量，超过8个就不给播放
                    if(ToolsMainActivity.mediaPlayers.size >= 8) {
                        ToastUtil.show(getString(R.string.str_toast_limit_8))
                        return@setOnClickListener
                    }

                    var seekBarCicada = activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.cicada_seek_bar_nature)!!
                    // The new player's volume starts at 0.5 no matter where the bar was left when
                    // the sound last played.
                    cicadaPlayer = MediaPlayer.create(activity, R.raw.cicadas)
                    cicadaPlayer?.setVolume(0.5f, 0.5f)
                    seekBarCicada.setOnSeekBarChangeListener(CicadaSeekbarListener())
                    cicadaPlayer?.start()
                    cicadaPlayer?.setOnCompletionListener(OnCompletionListener {
                        cicadaPlayer?.start()
                    })
                    ToolsMainActivity.mediaPlayers.add(cicadaPlayer!!)
                    cicadaPlaying = true
                    activity!!.findViewById<ImageView>(R.id.cicada_nature)!!.isSelected = true
                    activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.cicada_seek_bar_nature)!!.visibility = View.VISIBLE
                }
                (activity as ToolsMainActivity).updateControlVisibility()

            }catch (e: Exception) {

            }
        }

        // Dolphin tile: same toggle, playing R.raw.dolphin, with its bar wired to
        // NatureDolphinVolumeListener, which is given the fragment.
        activity!!.findViewById<ImageView>(R.id.dolphin_nature)!!.setOnClickListener {
            if (!ClickGuard.isClickAllowed()) return@setOnClickListener
            try {
                if (dolphinPlaying) {
                    dolphinPlaying = false
                    stopAndRelease(dolphinPlayer)
                    activity!!.findViewById<ImageView>(R.id.dolphin_nature)!!.isSelected = false
                    activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.dolphin_seek_bar_nature)!!.visibility = View.INVISIBLE
                }
                else {

                    // 判断音乐在播放的数量，超过8个就不给播放
                    if(ToolsMainActivity.mediaPlayers.size >= 8) {
                        ToastUtil.show(getString(R.string.str_toast_limit_8))
                        return@setOnClickListener
                    }

                    var seekBarDolphin = activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.dolphin_seek_bar_nature)!!
                    dolphinPlayer = MediaPlayer.create(activity, R.raw.dolphin)
                    dolphinPlayer?.setVolume(0.5f, 0.5f)
                    // The listener is given this@NatureFragment, so it has the fragment rather
                    // than a player.
                    seekBarDolphin.setOnSeekBarChangeListener(NatureDolphinVolumeListener(this@NatureFragment))
                    dolphinPlayer?.start()
                    dolphinPlayer?.setOnCompletionListener(OnCompletionListener {
                        dolphinPlayer?.start()
                    })
                    ToolsMainActivity.mediaPlayers.add(dolphinPlayer!!)
                    dolphinPlaying = true
                    activity!!.findViewById<ImageView>(R.id.dolphin_nature)!!.isSelected = true
                    activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.dolphin_seek_bar_nature)!!.visibility = View.VISIBLE
                }
                (activity as ToolsMainActivity).updateControlVisibility()

            }catch (e: Exception) {

            }
        }

        // Whale tile: same toggle, playing R.raw.whale, with its bar wired to
        // NatureWhaleVolumeListener, which is given the fragment.
        activity!!.findViewById<ImageView>(R.id.whale_nature)!!.setOnClickListener {
            if (!ClickGuard.isClickAllowed()) return@setOnClickListener
            try {
                if (whalePlaying) {
                    whalePlaying = false
                    stopAndRelease(whalePlayer)
                    activity!!.findViewById<ImageView>(R.id.whale_nature)!!.isSelected = false
                    activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.whale_seek_bar_nature)!!.visibility = View.INVISIBLE
                }
                else {

                    // 判断音乐在播放的数量，超过8个就不给播放
                    if(ToolsMainActivity.mediaPlayers.size >= 8) {
                        ToastUtil.show(getString(R.string.str_toast_limit_8))
                        return@setOnClickListener
                    }

                    var seekBarWhale = activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.whale_seek_bar_nature)!!
                    whalePlayer = MediaPlayer.create(activity, R.raw.whale)
                    whalePlayer?.setVolume(0.5f, 0.5f)
                    seekBarWhale.setOnSeekBarChangeListener(NatureWhaleVolumeListener(this@NatureFragment))
                    whalePlayer?.start()
                    whalePlayer?.setOnCompletionListener(OnCompletionListener {
                        whalePlayer?.start()
                    })
                    // Each tile reads the same size check before adding, so all twelve tiles share
                    // one count of eight.
                    ToolsMainActivity.mediaPlayers.add(whalePlayer!!)
                    whalePlaying = true
                    activity!!.findViewById<ImageView>(R.id.whale_nature)!!.isSelected = true
                    activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.whale_seek_bar_nature)!!.visibility = View.VISIBLE
                }
                (activity as ToolsMainActivity).updateControlVisibility()

            }catch (e: Exception) {

            }
        }

        // The crow tile plays R.raw.waterfowl under the crow names, with volume handled by the
        // inner CrowSeekbarListener.
        activity!!.findViewById<ImageView>(R.id.crow_nature)!!.setOnClickListener {
            if (!ClickGuard.isClickAllowed()) return@setOnClickListener
            try {
                if (crowPlaying) {
                    crowPlaying = false
                    stopAndRelease(crowPlayer)
                    activity!!.findViewById<ImageView>(R.id.crow_nature)!!.isSelected = false
                    activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.crow_seek_bar_nature)!!.visibility = View.INVISIBLE
                }
                else {

                    // 判断音乐在播放的数量，超过8个就不给播放
                    if(ToolsMainActivity.mediaPlayers.size >= 8) {
                        // Same limit path as every other tile: a message and an early return, with
                        // no change to crowPlaying or the tile's selection.
                        ToastUtil.show(getString(R.string.str_toast_limit_8))
                        return@setOnClickListener
                    }

                    var seekBarCrow = activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.crow_seek_bar_nature)!!
                    crowPlayer = MediaPlayer.create(activity, R.raw.waterfowl)
                    crowPlayer?.setVolume(0.5f, 0.5f)
                    seekBarCrow.setOnSeekBarChangeListener(CrowSeekbarListener())
                    crowPlayer?.start()
                    crowPlayer?.setOnCompletionListener(OnCompletionListener {
                        crowPlayer?.start()
                    })
                    ToolsMainActivity.mediaPlayers.add(crowPlayer!!)
                    crowPlaying = true
                    activity!!.findViewById<ImageView>(R.id.crow_nature)!!.isSelected = true
                    activity!!.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.crow_seek_bar_nature)!!.visibility = View.VISIBLE
                }
                (activity as ToolsMainActivity).updateControlVisibility()

            }catch (e: Exception) {

            }
        }


    }
    /**
     * Detaches a player from the shared count and frees it, and accepts null. The steps run in
     * this order so the list entry goes away even when stop throws, and release still runs after a
     * failed stop.
     */
    fun stopAndRelease(player: MediaPlayer?) {
        try {
            // Any exception from the list removal is swallowed, so stop and release still run.
            ToolsMainActivity.mediaPlayers.remove(player)
        }catch (e: Exception){}
        try { player?.stop() } catch (e: IllegalStateException) {} // a tile switched off or the sleep timer already released it
        // Runs whether or not stop succeeded. With a null player, the safe call skips it.
        player?.release()
    }

    /**
     * attachToRoot is false because the fragment framework adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_nature, container, false)
    }

    /** Top of the window this page's view is in: the sleep timer resets the tiles from there. */
    fun getRootView(): View = requireView().rootView

    /** The sleep timer's end released every player: each tile then starts again on its next tap. */
    fun clearPlaying() {
        // Only the twelve flags change here. Players, the shared list, tile selection and bar
        // visibility are left as they are, and with every flag false, the next tap on any tile
        // takes the start branch.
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

    // volume bars of the tiles that have no volume listener class of their own
    inner class Bird03SeekListener : TileVolumeListener({ bird03Player })
    /**
     * Each of these inner classes hands TileVolumeListener a lambda that reads the player field
     * when the lambda is called, so the listener sees a player created after the listener itself.
     * Being inner gives the lambda access to this fragment's fields.
     */
    inner class CricketSeekListener : TileVolumeListener({ cricketPlayer })
    /**
     * The frog bar reads frogPlayer through the lambda each time it is used.
     */
    inner class FrogSeekListener : TileVolumeListener({ frogPlayer })
    /**
     * The seagull bar reads seagullPlayer through the lambda each time it is used.
     */
    inner class SeagullSeekListener : TileVolumeListener({ seagullPlayer })
    /**
     * The wolf bar reads wolfPlayer through the lambda each time it is used.
     */
    inner class WolfSeekListener : TileVolumeListener({ wolfPlayer })
    /**
     * The eagle bar reads eaglePlayer through the lambda each time it is used.
     */
    inner class EagleSeekListener : TileVolumeListener({ eaglePlayer })
    /**
     * The cicada bar reads cicadaPlayer through the lambda each time it is used.
     */
    inner class CicadaSeekbarListener : TileVolumeListener({ cicadaPlayer })
    /**
     * The crow bar reads crowPlayer, which plays R.raw.waterfowl, through the lambda each time it
     * is used.
     */
    inner class CrowSeekbarListener : TileVolumeListener({ crowPlayer })
}
