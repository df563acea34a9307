/*
 * Hosts any tool fragment under a shared header: the title comes from the intent, the back arrow
 * finishes the activity, and the fragment class named in the intent is placed into toolsFrame.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.jiali.suishoudrawer.R;

import app.binding.ToolsHeaderBinding;
import app.binding.ToolsHeaderPanelBinding;
import base.BaseActivity;

/**
 * A tool page: the header (back, title) over the fragment named by the extra "fragment"
 * (e.g. app.fragments.NumberConverterFragment), titled by the extra "title".
 */
public class ToolPageActivity extends BaseActivity {
    public static final String EXTRA_FRAGMENT = "fragment";
    public static final String EXTRA_TITLE = "title";
    public ToolsHeaderPanelBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_page);
        binding = new ToolsHeaderPanelBinding(findViewById(R.id.toolsPage),
                ToolsHeaderBinding.bind(findViewById(R.id.toolsHeader)), findViewById(R.id.toolsFrame));
        binding.headerBinding.titleTv.setText(getIntent().getStringExtra(EXTRA_TITLE));
        binding.headerBinding.backIv.setOnClickListener(v -> finish());
        // Runs only on first creation: after recreation the FragmentManager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            // The factory builds the fragment by class name, so the extra must name a Fragment
            // subclass with a public no-argument constructor.
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra(EXTRA_FRAGMENT));
            // commitNow attaches the fragment before onCreate returns.
            getSupportFragmentManager().beginTransaction().add(R.id.toolsFrame, fragment).commitNow();
        }
    }
}
