package app.animal.sound;

import android.media.MediaPlayer;

public class PlaybackLoopListener16 implements MediaPlayer.OnCompletionListener {

    public PlaybackLoopListener16(CityFragment animalsoundfragment1) {
    }

    /**
     * Starting again after completion replays the clip, so it loops.
     */
    public void onCompletion(MediaPlayer mediaplayer) {
        mediaplayer.start();
    }
}
