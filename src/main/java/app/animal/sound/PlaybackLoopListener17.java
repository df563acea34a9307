package app.animal.sound;

import android.media.MediaPlayer;

public class PlaybackLoopListener17 implements MediaPlayer.OnCompletionListener {

    public PlaybackLoopListener17(HomeSoundFragment animalsoundfragment3) {
    }

    /**
     * Starting again after completion replays the clip, so it loops.
     */
    public void onCompletion(MediaPlayer mediaplayer) {
        mediaplayer.start();
    }
}
