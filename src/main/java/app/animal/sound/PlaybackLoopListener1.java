package app.animal.sound;

import android.media.MediaPlayer;

public class PlaybackLoopListener1 implements MediaPlayer.OnCompletionListener {

    public PlaybackLoopListener1(NatureFragment animalsoundfragment2) {
    }

    /**
     * Starting again after completion replays the clip, so it loops.
     */
    public void onCompletion(MediaPlayer mediaplayer) {
        mediaplayer.start();
    }
}
