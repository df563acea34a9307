package app.animal.sound;

import android.media.MediaPlayer;

public class PlaybackLoopListener20 implements MediaPlayer.OnCompletionListener {

    public PlaybackLoopListener20(RainFragment animalsoundfragment) {
    }

    /**
     * Starting again after completion replays the clip, so it loops.
     */
    public void onCompletion(MediaPlayer mediaplayer) {
        mediaplayer.start();
    }
}
