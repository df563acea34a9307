/*
 * Completion listener that restarts the player that just finished. The fragment handed to the
 * constructor is not kept, so one instance can serve any player.
 */
package app.animal.sound;

import android.media.MediaPlayer;
import androidx.fragment.app.Fragment;

public class TileLoopListener implements MediaPlayer.OnCompletionListener {

    public TileLoopListener(Fragment fragment) {
    }

    /**
     * Starting again after completion replays the clip, so it loops.
     */
    public void onCompletion(MediaPlayer mediaplayer) {
        mediaplayer.start();
    }
}
