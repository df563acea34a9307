package app.animal.sound;

import android.media.MediaPlayer;

public class PlaybackLoopListener10 implements MediaPlayer.OnCompletionListener {

    public PlaybackLoopListener10(AnimalSoundFragment2 animalsoundfragment2) {
    }

    /**
     * Starting again after completion replays the clip, so it loops.
     */
    public void onCompletion(MediaPlayer mediaplayer) {
        mediaplayer.start();
    }
}
