package app.animal.sound

import android.media.MediaPlayer
import android.widget.SeekBar

/**
 * The tiles' volume bars: like VolumeSeekListenerN, progress / 100 becomes the volume of both
 * channels of the tile's player; with no player the move is dropped.
 */
open class TileVolumeListener(private val player: () -> MediaPlayer?) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        player()?.setVolume(progress / 100f, progress / 100f)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}

// AnimalSoundFragment2
class BirdVolumeSliderListener(f: AnimalSoundFragment2) : TileVolumeListener({ f.birdPlayer01 })
class DolphinVolumeListener(f: AnimalSoundFragment2) : TileVolumeListener({ f.dolphinPlayer })
class MusicVolumeListenerFour(f: AnimalSoundFragment2) : TileVolumeListener({ f.seagullPlayer })
class MusicVolumeListenerOne(f: AnimalSoundFragment2) : TileVolumeListener({ f.bird03Player })
class MusicVolumeListenerThree(f: AnimalSoundFragment2) : TileVolumeListener({ f.frogPlayer })
class MusicVolumeListenerTwo(f: AnimalSoundFragment2) : TileVolumeListener({ f.cricketPlayer })
class VolumeSliderAlphaK0(f: AnimalSoundFragment2) : TileVolumeListener({ f.birdPlayer02 })
class WhaleVolumeListener(f: AnimalSoundFragment2) : TileVolumeListener({ f.whalePlayer })

// CityFragment
class CityCicadaVolumeSlider(f: CityFragment) : TileVolumeListener({ f.cicadaPlayer })
class CityEagleVolumeSlider(f: CityFragment) : TileVolumeListener({ f.eaglePlayer })
class CitySeekBarListener(f: CityFragment) : TileVolumeListener({ f.crowPlayer })
class CityWolfVolumeSlider(f: CityFragment) : TileVolumeListener({ f.wolfPlayer })
class SeagullVolumeListener(f: CityFragment) : TileVolumeListener({ f.seagullPlayer })
class VideoVolumeListenerFive(f: CityFragment) : TileVolumeListener({ f.bird02Player })
class VideoVolumeListenerFour(f: CityFragment) : TileVolumeListener({ f.bird01Player })
class VideoVolumeListenerThree(f: CityFragment) : TileVolumeListener({ f.dolphinPlayer })
class VideoVolumeListenerTwo(f: CityFragment) : TileVolumeListener({ f.whalePlayer })

// HomeSoundFragment
class AudioVolumeListenerFive(f: HomeSoundFragment) : TileVolumeListener({ f.frogPlayer })
class AudioVolumeListenerFour(f: HomeSoundFragment) : TileVolumeListener({ f.chickenPlayer })
class AudioVolumeListenerOne(f: HomeSoundFragment) : TileVolumeListener({ f.cicadaPlayer })
class AudioVolumeListenerThree(f: HomeSoundFragment) : TileVolumeListener({ f.pigPlayer })
class AudioVolumeListenerTwo(f: HomeSoundFragment) : TileVolumeListener({ f.seagullPlayer })
class Bird02VolumeListener(f: HomeSoundFragment) : TileVolumeListener({ f.bird02Player })
class VolumeSliderGammaJ0(f: HomeSoundFragment) : TileVolumeListener({ f.bird01Player })
class VolumeSliderGammaL0(f: HomeSoundFragment) : TileVolumeListener({ f.thunderPlayer })
class VolumeSliderGammaN0(f: HomeSoundFragment) : TileVolumeListener({ f.umbrellaPlayer })

// InstrumentFragment
class CicadaVolumeListener(f: InstrumentFragment) : TileVolumeListener({ f.cicadaPlayer })
class CrowVolumeSeekListener(f: InstrumentFragment) : TileVolumeListener({ f.crowPlayer })
class FluteChinaVolumeListener(f: InstrumentFragment) : TileVolumeListener({ f.whalePlayer })
class FluteVolumeListener(f: InstrumentFragment) : TileVolumeListener({ f.eaglePlayer })
class TrackVolumeListenerFive(f: InstrumentFragment) : TileVolumeListener({ f.cricketPlayer })
class TrackVolumeListenerFour(f: InstrumentFragment) : TileVolumeListener({ f.birdThreePlayer })
class TrackVolumeListenerOne(f: InstrumentFragment) : TileVolumeListener({ f.dolphinPlayer })
class TrackVolumeListenerThree(f: InstrumentFragment) : TileVolumeListener({ f.birdTwoPlayer })
class WindChimeVolumeListener(f: InstrumentFragment) : TileVolumeListener({ f.birdOnePlayer })

// NatureFragment
class ClipVolumeListenerFour(f: NatureFragment) : TileVolumeListener({ f.crowPlayer })
class ClipVolumeListenerOne(f: NatureFragment) : TileVolumeListener({ f.wolfPlayer })
class ClipVolumeListenerThree(f: NatureFragment) : TileVolumeListener({ f.frogPlayer })
class ClipVolumeListenerTwo(f: NatureFragment) : TileVolumeListener({ f.eaglePlayer })
class FrogVolumeListener(f: NatureFragment) : TileVolumeListener({ f.cicadaPlayer })
class VolumeSliderEpsilonL0(f: NatureFragment) : TileVolumeListener({ f.bird03Player })
class VolumeSliderEpsilonN0(f: NatureFragment) : TileVolumeListener({ f.cricketPlayer })
class VolumeSliderEpsilonS0(f: NatureFragment) : TileVolumeListener({ f.seagullPlayer })

// RainFragment
class Bird01RainSeekBarListener(f: RainFragment) : TileVolumeListener({ f.bird01Player })
class SoundVolumeListenerFour(f: RainFragment) : TileVolumeListener({ f.dolphinPlayer })
class SoundVolumeListenerOne(f: RainFragment) : TileVolumeListener({ f.bird02Player })
class SoundVolumeListenerThree(f: RainFragment) : TileVolumeListener({ f.frogPlayer })
class SoundVolumeListenerTwo(f: RainFragment) : TileVolumeListener({ f.bird03Player })
class VolumeSliderZetaO0(f: RainFragment) : TileVolumeListener({ f.crowPlayer })
class VolumeSliderZetaP0(f: RainFragment) : TileVolumeListener({ f.cricketPlayer })
class VolumeSliderZetaT0(f: RainFragment) : TileVolumeListener({ f.whalePlayer })
