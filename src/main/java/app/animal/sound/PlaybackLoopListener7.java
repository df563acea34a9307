package app.animal.sound;

import android.media.MediaPlayer;

public class PlaybackLoopListener7 implements MediaPlayer.OnCompletionListener {

    public PlaybackLoopListener7(NatureFragment animalsoundfragment2) {
    }

    /**
     * Starting again after completion replays the clip, so it loops.
     */
    public void onCompletion(MediaPlayer mediaplayer) {
        mediaplayer.start();
    }
}
