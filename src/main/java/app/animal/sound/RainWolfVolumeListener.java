/*
 * Maps a seek bar's position to the volume of RainFragment's wolfPlayer, reading the field anew on
 * every move so a player set later is the one changed; touch start and end need no action.
 */
package app.animal.sound;

import android.widget.SeekBar;

public class RainWolfVolumeListener implements SeekBar.OnSeekBarChangeListener {

    public final RainFragment fragment;

    public RainWolfVolumeListener(RainFragment animalsoundfragment){
        fragment = animalsoundfragment;
    }

    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Gain is progress / 100, so 50 becomes 0.5 for both channels.
        float v = i/100f;
        // With no player, the move is dropped.
        if (fragment.wolfPlayer != null) {
            fragment.wolfPlayer.setVolume(v, v);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
