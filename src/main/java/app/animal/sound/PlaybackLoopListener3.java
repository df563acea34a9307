package app.animal.sound;

import android.media.MediaPlayer;

public class PlaybackLoopListener3 implements MediaPlayer.OnCompletionListener {

    public PlaybackLoopListener3(CityFragment animalsoundfragment3){
    }

    /**
     * Starting again after completion replays the clip, so it loops.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
