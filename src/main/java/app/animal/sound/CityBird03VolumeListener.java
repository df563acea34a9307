package app.animal.sound;

import android.widget.SeekBar;

public class CityBird03VolumeListener implements SeekBar.OnSeekBarChangeListener {

    public final CityFragment fragment;

    public CityBird03VolumeListener(CityFragment page){
        fragment = page;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Gain is progress / 100, so 50 becomes 0.5 for both channels.
        float volume = progress/100f;
        // With no player, the move is dropped.
        if (fragment.bird03Player != null) {
            fragment.bird03Player.setVolume(volume, volume);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
