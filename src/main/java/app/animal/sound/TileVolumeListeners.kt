/*
 * Seek-bar listeners that set the volume of one sound tile's MediaPlayer. TileVolumeListener holds
 * a lambda that reads a player field from its fragment. Each subclass only binds that lambda to
 * one fragment and one field. The field is read on every move, so a player created or replaced
 * after the bar was wired is the one that changes. Touch start and end need no action.
 */
package app.animal.sound

import android.media.MediaPlayer
import android.widget.SeekBar

/**
 * The tiles' volume bars: progress / 100 becomes the volume of both channels of the tile's
 * player; with no player the move is dropped.
 */
open class TileVolumeListener(private val player: () -> MediaPlayer?) : SeekBar.OnSeekBarChangeListener {
    /**
     * progress is the bar's integer position, so for a bar whose max is 100 the gain runs from
     * silence to full; for example, 25 gives 0.25 on left and right. seekBar and fromUser are
     * ignored, so a position set from code moves the volume just as a drag does.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // The ?. call skips setVolume when the lambda yields null, which is how a move made before
        // the tile's player exists is dropped.
        player()?.setVolume(progress / 100f, progress / 100f)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}

// FarmSoundFragment
class FarmBird01VolumeListener(fragment: FarmSoundFragment) : TileVolumeListener({ fragment.birdPlayer01 })
/**
 * Farm bars read FarmSoundFragment fields whose naming varies: the first two birds use
 * birdPlayer01 and birdPlayer02, and the third uses bird03Player.
 */
class FarmBird02VolumeListener(fragment: FarmSoundFragment) : TileVolumeListener({ fragment.birdPlayer02 })
class FarmBird03VolumeListener(fragment: FarmSoundFragment) : TileVolumeListener({ fragment.bird03Player })
class FarmCricketVolumeListener(fragment: FarmSoundFragment) : TileVolumeListener({ fragment.cricketPlayer })
class FarmDolphinVolumeListener(fragment: FarmSoundFragment) : TileVolumeListener({ fragment.dolphinPlayer })
class FarmFrogVolumeListener(fragment: FarmSoundFragment) : TileVolumeListener({ fragment.frogPlayer })
class FarmSeagullVolumeListener(fragment: FarmSoundFragment) : TileVolumeListener({ fragment.seagullPlayer })
class FarmWhaleVolumeListener(fragment: FarmSoundFragment) : TileVolumeListener({ fragment.whalePlayer })

// CityFragment
class CityBird01VolumeListener(fragment: CityFragment) : TileVolumeListener({ fragment.bird01Player })
/**
 * Each City bar reads the CityFragment field its class name suggests, with one lambda per bar, so
 * adding a bar takes one more class and one more field.
 */
class CityBird02VolumeListener(fragment: CityFragment) : TileVolumeListener({ fragment.bird02Player })
class CityCicadaVolumeListener(fragment: CityFragment) : TileVolumeListener({ fragment.cicadaPlayer })
class CityCrowVolumeListener(fragment: CityFragment) : TileVolumeListener({ fragment.crowPlayer })
class CityDolphinVolumeListener(fragment: CityFragment) : TileVolumeListener({ fragment.dolphinPlayer })
class CityEagleVolumeListener(fragment: CityFragment) : TileVolumeListener({ fragment.eaglePlayer })
class CitySeagullVolumeListener(fragment: CityFragment) : TileVolumeListener({ fragment.seagullPlayer })
class CityWhaleVolumeListener(fragment: CityFragment) : TileVolumeListener({ fragment.whalePlayer })
class CityWolfVolumeListener(fragment: CityFragment) : TileVolumeListener({ fragment.wolfPlayer })

// HomeSoundFragment
class HomeBird01VolumeListener(fragment: HomeSoundFragment) : TileVolumeListener({ fragment.bird01Player })
class HomeBird02VolumeListener(fragment: HomeSoundFragment) : TileVolumeListener({ fragment.bird02Player })
/**
 * For HomeSoundFragment the lambda alone fixes the player: HomeBird03VolumeListener moves
 * thunderPlayer, HomeCricketVolumeListener moves umbrellaPlayer, HomeEagleVolumeListener moves
 * chickenPlayer and HomeWolfVolumeListener moves pigPlayer, while the cicada and frog bars move
 * frogPlayer and cicadaPlayer in turn.
 */
class HomeBird03VolumeListener(fragment: HomeSoundFragment) : TileVolumeListener({ fragment.thunderPlayer })
class HomeCicadaVolumeListener(fragment: HomeSoundFragment) : TileVolumeListener({ fragment.frogPlayer })
class HomeCricketVolumeListener(fragment: HomeSoundFragment) : TileVolumeListener({ fragment.umbrellaPlayer })
class HomeEagleVolumeListener(fragment: HomeSoundFragment) : TileVolumeListener({ fragment.chickenPlayer })
class HomeFrogVolumeListener(fragment: HomeSoundFragment) : TileVolumeListener({ fragment.cicadaPlayer })
class HomeSeagullVolumeListener(fragment: HomeSoundFragment) : TileVolumeListener({ fragment.seagullPlayer })
class HomeWolfVolumeListener(fragment: HomeSoundFragment) : TileVolumeListener({ fragment.pigPlayer })

// InstrumentFragment
class InstrumentBird01VolumeListener(fragment: InstrumentFragment) : TileVolumeListener({ fragment.birdOnePlayer })
/**
 * InstrumentFragment spells its bird fields out as birdOnePlayer to birdThreePlayer, so these
 * lambdas differ in form from the other fragments' bird bars.
 */
class InstrumentBird02VolumeListener(fragment: InstrumentFragment) : TileVolumeListener({ fragment.birdTwoPlayer })
class InstrumentBird03VolumeListener(fragment: InstrumentFragment) : TileVolumeListener({ fragment.birdThreePlayer })
class InstrumentCicadaVolumeListener(fragment: InstrumentFragment) : TileVolumeListener({ fragment.cicadaPlayer })
class InstrumentCricketVolumeListener(fragment: InstrumentFragment) : TileVolumeListener({ fragment.cricketPlayer })
class InstrumentCrowVolumeListener(fragment: InstrumentFragment) : TileVolumeListener({ fragment.crowPlayer })
class InstrumentDolphinVolumeListener(fragment: InstrumentFragment) : TileVolumeListener({ fragment.dolphinPlayer })
class InstrumentEagleVolumeListener(fragment: InstrumentFragment) : TileVolumeListener({ fragment.eaglePlayer })
class InstrumentWhaleVolumeListener(fragment: InstrumentFragment) : TileVolumeListener({ fragment.whalePlayer })

// NatureFragment
class NatureBird03VolumeListener(fragment: NatureFragment) : TileVolumeListener({ fragment.bird03Player })
/**
 * Two Nature bars cross over: the cicada bar moves frogPlayer and the frog bar moves cicadaPlayer,
 * while the rest read the field of their own name.
 */
class NatureCicadaVolumeListener(fragment: NatureFragment) : TileVolumeListener({ fragment.frogPlayer })
class NatureCricketVolumeListener(fragment: NatureFragment) : TileVolumeListener({ fragment.cricketPlayer })
class NatureCrowVolumeListener(fragment: NatureFragment) : TileVolumeListener({ fragment.crowPlayer })
class NatureEagleVolumeListener(fragment: NatureFragment) : TileVolumeListener({ fragment.eaglePlayer })
class NatureFrogVolumeListener(fragment: NatureFragment) : TileVolumeListener({ fragment.cicadaPlayer })
class NatureSeagullVolumeListener(fragment: NatureFragment) : TileVolumeListener({ fragment.seagullPlayer })
class NatureWolfVolumeListener(fragment: NatureFragment) : TileVolumeListener({ fragment.wolfPlayer })

// RainFragment
class RainBird01VolumeListener(fragment: RainFragment) : TileVolumeListener({ fragment.bird01Player })
/**
 * No Rain wolf class is declared here; RainWolfVolumeListener does the same for RainFragment's
 * wolfPlayer with an explicit null check.
 */
class RainBird02VolumeListener(fragment: RainFragment) : TileVolumeListener({ fragment.bird02Player })
class RainBird03VolumeListener(fragment: RainFragment) : TileVolumeListener({ fragment.bird03Player })
/**
 * Three Rain bars read a field other than their name: the cricket bar sets frogPlayer, the dolphin
 * bar sets cricketPlayer and the frog bar sets dolphinPlayer.
 */
class RainCricketVolumeListener(fragment: RainFragment) : TileVolumeListener({ fragment.frogPlayer })
class RainCrowVolumeListener(fragment: RainFragment) : TileVolumeListener({ fragment.crowPlayer })
class RainDolphinVolumeListener(fragment: RainFragment) : TileVolumeListener({ fragment.cricketPlayer })
class RainFrogVolumeListener(fragment: RainFragment) : TileVolumeListener({ fragment.dolphinPlayer })
class RainWhaleVolumeListener(fragment: RainFragment) : TileVolumeListener({ fragment.whalePlayer })
