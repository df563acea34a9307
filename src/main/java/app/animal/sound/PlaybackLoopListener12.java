package app.animal.sound;

import android.media.MediaPlayer;

public class PlaybackLoopListener12 implements MediaPlayer.OnCompletionListener {

    public PlaybackLoopListener12(InstrumentFragment animalsoundfragment) {
    }

    /**
     * Starting again after completion replays the clip, so it loops.
     */
    public void onCompletion(MediaPlayer mediaplayer) {
        mediaplayer.start();
    }
}
