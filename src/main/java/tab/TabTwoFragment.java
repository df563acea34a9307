package tab;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

/**
 * The tools tab: one entry for each screen that no other screen opens.
 */
public class TabTwoFragment extends Fragment {

    /** Title, activity class, and the fragment a tool page shows (or null). */
    public static final String[][] ENTRIES = {
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String[] titles = new String[ENTRIES.length];
        for (int i = 0; i < ENTRIES.length; i++) {
            titles[i] = ENTRIES[i][0];
        }
        ListView list = new ListView(requireContext());
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener((parent, view, position, id) -> {
            String[] entry = ENTRIES[position];
            Intent intent = new Intent().setClassName(requireContext(), entry[1]);
            if (entry.length > 2) {
                intent.putExtra("fragment", entry[2]);
            }
            startActivity(intent);
        });
        return list;
    }
}
