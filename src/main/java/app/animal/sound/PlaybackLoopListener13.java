package app.animal.sound;

import android.media.MediaPlayer;

public class PlaybackLoopListener13 implements MediaPlayer.OnCompletionListener {

    public PlaybackLoopListener13(NatureFragment animalsoundfragment2) {
    }

    /**
     * Starting again after completion replays the clip, so it loops.
     */
    public void onCompletion(MediaPlayer mediaplayer) {
        mediaplayer.start();
    }
}
