/*
 * Turns crow seek bar progress into the volume of fragment.crowPlayer, which is looked up on each
 * change; progress 100 gives 1.0, the top of setVolume's range.
 */
package app.animal.sound;

import android.widget.SeekBar;

public class FarmCrowVolumeListener implements SeekBar.OnSeekBarChangeListener {

    public final FarmSoundFragment fragment;

    public FarmCrowVolumeListener(FarmSoundFragment animalsoundfragment2){
        fragment = animalsoundfragment2;
    }

    /**
     * b is not checked, so progress changes made by code also set the volume.
     */
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Gain is progress / 100, so 50 becomes 0.5 for both channels.
        float v = i/100f;
        // With no player, the move is dropped.
        if (fragment.crowPlayer != null) {
            fragment.crowPlayer.setVolume(v, v);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
