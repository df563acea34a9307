package app.animal.sound;

import android.media.MediaPlayer;

public class PlaybackLoopListener11 implements MediaPlayer.OnCompletionListener {

    public PlaybackLoopListener11(HomeSoundFragment homeSoundFragment){
    }

    /**
     * Starting again after completion replays the clip, so it loops.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
