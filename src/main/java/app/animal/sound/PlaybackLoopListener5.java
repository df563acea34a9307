package app.animal.sound;

import android.media.MediaPlayer;

public class PlaybackLoopListener5 implements MediaPlayer.OnCompletionListener {

    public PlaybackLoopListener5(HomeSoundFragment homeSoundFragment){
    }

    /**
     * Starting again after completion replays the clip, so it loops.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
