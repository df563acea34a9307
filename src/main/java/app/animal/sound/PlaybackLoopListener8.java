package app.animal.sound;

import android.media.MediaPlayer;

public class PlaybackLoopListener8 implements MediaPlayer.OnCompletionListener {

    public PlaybackLoopListener8(RainFragment animalsoundfragment) {
    }

    /**
     * Starting again after completion replays the clip, so it loops.
     */
    public void onCompletion(MediaPlayer mediaplayer) {
        mediaplayer.start();
    }
}
