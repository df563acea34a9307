/*
 * Inflates fragment_setting and, once its view exists, gives each of the four rows a different
 * colour listener built with this fragment and case 3. A click on privacy, agreement, about or
 * feedback is then handled by that listener.
 */
package settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jiali.suishoudrawer.R;

import listeners.MultiLightBlueClickListener;
import listeners.MultiLightCyanClickListener;
import listeners.MultiLightOrangeClickListener;
import listeners.MultiLightPurpleClickListener;

/**
 * The settings tab (tab 3), the same rows as SettingsFragment: privacy, user agreement, about, feedback.
 */
public class SecondSettingsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself; passing true would attach it twice.
        return inflater.inflate(R.layout.fragment_setting, container, false);
    }

    /**
     * This runs after onCreateView returns, so the rows already exist in view; every id looked up
     * here must be present in fragment_setting, or the setOnClickListener call throws.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Any case other than the lights' 0, the calculators' 1 and ConfirmDialog's 2 is the listeners' settings branch.
        view.findViewById(R.id.setting_privacy).setOnClickListener(new MultiLightPurpleClickListener(this, 3));
        view.findViewById(R.id.setting_agreement).setOnClickListener(new MultiLightCyanClickListener(this, 3));
        view.findViewById(R.id.setting_about).setOnClickListener(new MultiLightBlueClickListener(this, 3));
        view.findViewById(R.id.setting_feedback).setOnClickListener(new MultiLightOrangeClickListener(this, 3));
    }
}
