package app.animal.sound;

import android.widget.SeekBar;

public class NatureWhaleVolumeListener implements SeekBar.OnSeekBarChangeListener {
    public final NatureFragment fragment;

    public NatureWhaleVolumeListener(NatureFragment page) {
        fragment = page;
    }

    public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
        // Gain is progress / 100, so 50 becomes 0.5 for both channels.
        float volume = progress / 100F;
        // With no player, the move is dropped.
        if(fragment.whalePlayer != null)
            fragment.whalePlayer.setVolume(volume, volume);
    }

    public void onStartTrackingTouch(SeekBar seekbar) {
    }

    public void onStopTrackingTouch(SeekBar seekbar) {
    }
}
