/*
 * Feeds the frog seek bar's progress into frogPlayer's volume. CityFrogToggleListener attaches a
 * new instance on each start of the sound.
 */
package app.animal.sound;

import android.widget.SeekBar;

public class CityFrogVolumeListener implements SeekBar.OnSeekBarChangeListener {

    public final CityFragment fragment;

    public CityFrogVolumeListener(CityFragment animalsoundfragment3){
        fragment = animalsoundfragment3;
    }

    /**
     * The fromUser flag b is ignored, so programmatic progress changes set the volume too.
     */
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Gain is progress / 100, so 50 becomes 0.5 for both channels.
        float v = i/100f;
        // With no player, the move is dropped.
        if (fragment.frogPlayer != null) {
            fragment.frogPlayer.setVolume(v, v);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
