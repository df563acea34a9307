/*
 * Marks the second input field as the fragment's active field when it gains focus, then moves the
 * shared text watcher onto the active field.
 */
package app.fragments;

import android.view.View;

public final class SecondFieldFocusListener implements View.OnFocusChangeListener {

    public final BaseCalculatorFragment fragment;

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.fragment.activeEdit = this.fragment.secondaryEdit;
        }
        // Detaching from both fields before attaching keeps the watcher off the inactive one; on
        // focus loss activeEdit keeps its previous value.
        this.fragment.primaryEdit.removeTextChangedListener(this.fragment.textWatcher);
        this.fragment.secondaryEdit.removeTextChangedListener(this.fragment.textWatcher);
        this.fragment.activeEdit.addTextChangedListener(this.fragment.textWatcher);
    }

    public SecondFieldFocusListener(BaseCalculatorFragment baseCalculatorFragment) {
        this.fragment = baseCalculatorFragment;
    }
}
