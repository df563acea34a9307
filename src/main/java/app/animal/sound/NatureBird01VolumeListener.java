/*
 * Maps the bird01 seek bar's progress onto the left and right volume of
 * NatureFragment.bird01Player on every change.
 */
package app.animal.sound;

import android.widget.SeekBar;

public class NatureBird01VolumeListener implements SeekBar.OnSeekBarChangeListener {

    public final NatureFragment fragment;

    public NatureBird01VolumeListener(NatureFragment animalsoundfragment2){
        fragment = animalsoundfragment2;
    }

    /**
     * Every progress change counts, because the fromUser flag b is never read. Each call targets
     * whatever player bird01Player holds at that moment.
     */
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Gain is progress / 100, so 50 becomes 0.5 for both channels.
        float v = i/100f;
        // With no player, the move is dropped.
        if (fragment.bird01Player != null) {
            fragment.bird01Player.setVolume(v, v);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
