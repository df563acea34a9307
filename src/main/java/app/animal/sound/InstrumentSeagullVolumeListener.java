/*
 * Sets the left and right volume of InstrumentFragment.seagullPlayer from the seagull seek bar's
 * progress.
 */
package app.animal.sound;

import android.widget.SeekBar;

public class InstrumentSeagullVolumeListener implements SeekBar.OnSeekBarChangeListener {
    public final InstrumentFragment fragment;

    public InstrumentSeagullVolumeListener(InstrumentFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Every change counts, since flag is never read, and seagullPlayer is read from the fragment
     * afresh on each call.
     */
    public void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
        // Gain is progress / 100, so 50 becomes 0.5 for both channels.
        float f = (float) i / 100F;
        // With no player, the move is dropped.
        if(fragment.seagullPlayer != null)
            fragment.seagullPlayer.setVolume(f, f);
    }

    public void onStartTrackingTouch(SeekBar seekbar) {
    }

    public void onStopTrackingTouch(SeekBar seekbar) {
    }
}
