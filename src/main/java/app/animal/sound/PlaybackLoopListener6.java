package app.animal.sound;

import android.media.MediaPlayer;

public class PlaybackLoopListener6 implements MediaPlayer.OnCompletionListener {

    public PlaybackLoopListener6(InstrumentFragment animalsoundfragment) {
    }

    /**
     * Starting again after completion replays the clip, so it loops.
     */
    public void onCompletion(MediaPlayer mediaplayer) {
        mediaplayer.start();
    }
}
