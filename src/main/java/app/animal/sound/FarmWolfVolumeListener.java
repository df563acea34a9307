/*
 * Sets the fragment's wolfPlayer gain from slider progress and reads the field again on each move.
 * Changes from code and from the user both apply, and touch start and end do nothing because the
 * gain follows every progress step.
 */
package app.animal.sound;

import android.widget.SeekBar;

public class FarmWolfVolumeListener implements SeekBar.OnSeekBarChangeListener {
    public final FarmSoundFragment fragment;

    public FarmWolfVolumeListener(FarmSoundFragment animalsoundfragment2) {
        fragment = animalsoundfragment2;
    }

    public void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
        // Gain is progress / 100, so 50 becomes 0.5 for both channels.
        float f = (float) i / 100F;
        // With no player, the move is dropped.
        if(fragment.wolfPlayer != null)
            fragment.wolfPlayer.setVolume(f, f);
    }

    public void onStartTrackingTouch(SeekBar seekbar) {
    }

    public void onStopTrackingTouch(SeekBar seekbar) {
    }
}
