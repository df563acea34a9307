/*
 * Shows a page of twelve animal sound tiles and keeps, for each tile, a playing flag and a
 * nullable MediaPlayer. Each tile's click listener gets a reference to this fragment.
 * onViewCreated looks up each tile image in the host activity and attaches its listener.
 * onDestroyView passes every player to releasePlayer, which removes it from
 * ToolsMainActivity.mediaPlayers and then stops and releases it. clearPlaying resets only the
 * flags.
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

class InstrumentFragment : Fragment() {
    /**
     * The twelve flags match the twelve player fields below by name, and clearPlaying sets all of
     * them back to false.
     */
    var birdOnePlaying = false;  // bird01
    var birdTwoPlaying =false; // bird02
    var birdThreePlaying = false; // bird03
    var cricketPlaying = false; // cricket
    var frogPlaying = false; // frog
    var seagullPlaying = false; // seagull
    var wolfPlaying = false; //wolf
    var eaglePlaying = false; // eagle
    var cicadaPlaying = false; // cicada
    var dolphinPlaying = false; // dolphin
    var whalePlaying = false; // whale
    var crowPlaying = false; // crow
    @JvmField
    var birdOnePlayer : MediaPlayer? = null
    @JvmField
    var birdTwoPlayer : MediaPlayer? = null
    @JvmField
    var birdThreePlayer : MediaPlayer? = null
    @JvmField
    var cricketPlayer : MediaPlayer? = null
    @JvmField
    var frogPlayer : MediaPlayer? = null
    @JvmField
    var seagullPlayer : MediaPlayer? = null
    @JvmField
    var wolfPlayer : MediaPlayer? = null
    @JvmField
    var eaglePlayer : MediaPlayer? = null
    @JvmField
    var cicadaPlayer : MediaPlayer? = null
    @JvmField
    var dolphinPlayer : MediaPlayer? = null
    @JvmField
    var whalePlayer : MediaPlayer? = null
    @JvmField
    var crowPlayer : MediaPlayer? = null




    /**
     * All twelve players go through releasePlayer, including ones never created: its null-safe
     * calls and caught exceptions let an untapped tile's null field pass through without effect.
     */
    override fun onDestroyView() {
        // 在 Fragment 销毁时，释放播放器资源
        releasePlayer(birdOnePlayer)
        releasePlayer(birdTwoPlayer)
        releasePlayer(birdThreePlayer)
        releasePlayer(frogPlayer)
        releasePlayer(cicadaPlayer)
        releasePlayer(dolphinPlayer)
        releasePlayer(eaglePlayer)
        releasePlayer(crowPlayer)
        releasePlayer(cricketPlayer)
        releasePlayer(wolfPlayer)
        releasePlayer(seagullPlayer)
        releasePlayer(whalePlayer)
        super.onDestroyView()
    }
    override fun onDetach() {
        super.onDetach()

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        // bird 01
        val bird01Image : ImageView = activity!!.findViewById(R.id.bird01)!!;
        // Tiles are found through the activity, not through the view this fragment inflated, and
        // the !! makes a missing activity or id throw NullPointerException during view setup.
        bird01Image.setOnClickListener(InstrumentBird01ToggleListener(this));

        // bird 02
        val bird02Image : ImageView = activity!!.findViewById(R.id.bird02)!!;
        bird02Image.setOnClickListener(InstrumentBird02ToggleListener(this));

        // bird 03
        val bird03Image  : ImageView = activity!!.findViewById(R.id.bird03)!!;
        bird03Image.setOnClickListener(InstrumentBird03ToggleListener(this));

        // cricket
        val cricketImage : ImageView = activity!!.findViewById(R.id.cricket)!!;
        cricketImage.setOnClickListener(InstrumentCricketToggleListener(this));

        // frog
        val frogImage : ImageView = activity!!.findViewById(R.id.frog)!!;
        frogImage.setOnClickListener(InstrumentFrogToggleListener(this));

        // seagull
        val seagullImage : ImageView = activity!!.findViewById(R.id.seagull)!!;
        seagullImage.setOnClickListener(InstrumentSeagullToggleListener(this));

        // wolf
        val wolfImage : ImageView = activity!!.findViewById(R.id.wolf)!!;
        wolfImage.setOnClickListener(InstrumentWolfToggleListener(this));

        // eagle
        val eagleImage : ImageView = activity!!.findViewById(R.id.eagle)!!;
        eagleImage.setOnClickListener(InstrumentEagleToggleListener(this));

        // cicada
        val cicadaImage : ImageView = activity!!.findViewById(R.id.cicada)!!;
        cicadaImage.setOnClickListener(InstrumentCicadaToggleListener(this));

        // dolphin
        val dolphinImage : ImageView = activity!!.findViewById(R.id.dolphin)!!;
        // The dolphin tile is wired to GrasslandToggleListener. Like every listener here, it takes
        // this fragment as its only argument.
        dolphinImage.setOnClickListener(GrasslandToggleListener(this));

        // whale
        val whaleImage : ImageView = activity!!.findViewById(R.id.whale)!!;
        whaleImage.setOnClickListener(FluteToggleListener(this));

        // crow
        val crowImage : ImageView = activity!!.findViewById(R.id.crow)!!;
        crowImage.setOnClickListener(InstrumentCrowToggleListener(this));

    }
   public fun releasePlayer(player: MediaPlayer?) {

        // Removal from the shared list comes first, and any exception it throws is swallowed, so
        // stop and release still run.
        try {
            ToolsMainActivity.mediaPlayers.remove(player)

        } catch (e: Exception) {

        }
        try { player?.stop() } catch (e: IllegalStateException) {} // a tile switched off or the sleep timer already released it
        // A released MediaPlayer can't be prepared or started again, so the next play needs a new
        // instance.
        player?.release()
    }

    /**
     * Passing false as the last argument inflates against container for layout parameters without
     * attaching; the Fragment attaches the returned view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        // 使用 inflater 必须指定 parent 至少与下一级相同，否则layout_width/height 部分属性会失效
        return inflater.inflate(R.layout.fragment_instrument, container, false)
    }

    /** Top of the window this page's view is in: the sleep timer resets the tiles from there. */
    fun getRootView(): View = requireView().rootView

    /** The sleep timer's end released every player: each tile then starts again on its next tap. */
    fun clearPlaying() {
        // Only the flags change here; the player fields keep whatever objects they already hold.
        birdOnePlaying = false
        birdTwoPlaying = false
        birdThreePlaying = false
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
