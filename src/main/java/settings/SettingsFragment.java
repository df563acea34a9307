/*
 * Inflates the same fragment_setting layout as the settings tab and, once its view exists, gives
 * the four rows the flash, alarm, close and red light listeners, each built with this fragment and
 * case 3.
 */
package settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jiali.suishoudrawer.R;

import listeners.AlarmLightClickListener;
import listeners.FlashLightClickListener;
import listeners.MultiLightCloseClickListener;
import listeners.MultiLightRedClickListener;

/**
 * The settings rows of SettSetActivity: privacy, user agreement, about, feedback.
 */
public class SettingsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself; passing true would attach it twice.
        return inflater.inflate(R.layout.fragment_setting, container, false);
    }

    /**
     * This runs after onCreateView returns, so the rows already exist in view; a missing id would
     * make its setOnClickListener call throw.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Any case other than the lights' 0 and the calculators' 1 is the listeners' settings branch.
        view.findViewById(R.id.setting_privacy).setOnClickListener(new FlashLightClickListener(this, 3));
        view.findViewById(R.id.setting_agreement).setOnClickListener(new AlarmLightClickListener(this, 3));
        view.findViewById(R.id.setting_about).setOnClickListener(new MultiLightCloseClickListener(this, 3));
        view.findViewById(R.id.setting_feedback).setOnClickListener(new MultiLightRedClickListener(this, 3));
    }
}
