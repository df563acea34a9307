/*
 * Runs a two-field unit converter screen: on-screen keys type into whichever field is active, and
 * the other field shows the converted value. onCreateView inflates the layout, wires the keys,
 * focus listeners, text watcher and spinners, and turns off the soft keyboard before calling the
 * subclass hooks setupInputs and setupSpinners. Each edit goes through textWatcher to
 * updateResult, which parses the active field, passes the two spinner positions to the subclass's
 * convert, and writes the formatted result into the opposite field. The handlers share the mutable
 * fields activeEdit and dotCount.
 */
package app.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.jiali.suishoudrawer.R;

import java.lang.reflect.Method;
import java.text.DecimalFormat;

import app.binding.CalculatorUnitBinding;
import app.ui.JiTangFinishClickListener;
import app.ui.NaoJinFinishClickListener;
import app.ui.XiaoHuaFinishClickListener;
import app.ui.XingZuoItemFinishClickListener;
import listeners.MultiLightGreenClickListener;
import listeners.MultiLightOrangeClickListener;
import listeners.ScreenLightToggleClickListener;

public abstract class BaseCalculatorFragment extends Fragment implements View.OnClickListener {
    public CalculatorUnitBinding binding;
    public EditText primaryEdit;
    public EditText secondaryEdit;
    public EditText activeEdit;
    public Spinner fromSpinner;
    public Spinner toSpinner;
    /**
     * Counts decimal points in the current input; the handlers in onClick only ever set it to 0 or
     * 1, and while it is 1 the dot key appends nothing.
     */
    public int dotCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unit, container, false);
        Button backSpace = (Button) requireView(view, R.id.backSpace);
        Button dot = (Button) requireView(view, R.id.dot);
        EditText editText1 = (EditText) requireView(view, R.id.editText1);
        EditText editText2 = (EditText) requireView(view, R.id.editText2);
        Button num0 = (Button) requireView(view, R.id.num0);
        Button num1 = (Button) requireView(view, R.id.num1);
        Button num2 = (Button) requireView(view, R.id.num2);
        Button num3 = (Button) requireView(view, R.id.num3);
        Button num4 = (Button) requireView(view, R.id.num4);
        Button num5 = (Button) requireView(view, R.id.num5);
        Button num6 = (Button) requireView(view, R.id.num6);
        Button num7 = (Button) requireView(view, R.id.num7);
        Button num8 = (Button) requireView(view, R.id.num8);
        Button num9 = (Button) requireView(view, R.id.num9);
        Spinner spinner1 = (Spinner) requireView(view, R.id.spinner1);
        Spinner spinner2 = (Spinner) requireView(view, R.id.spinner2);
        // The inflated root is cast to ScrollView, so the layout's root element must be a
        // ScrollView or this throws ClassCastException.
        binding = new CalculatorUnitBinding((ScrollView) view, backSpace, dot, editText1, editText2,
                num0, num1, num2, num3, num4, num5, num6, num7, num8, num9, spinner1, spinner2);
        editText1.requestFocus();
        primaryEdit = binding.editText1;
        secondaryEdit = binding.editText2;
        
        // Setup number button listeners
        binding.num0.setOnClickListener(new ScreenLightToggleClickListener(this, 1));
        binding.num1.setOnClickListener(new MultiLightGreenClickListener(this, 1));
        binding.num2.setOnClickListener(this::onClick);
        binding.num3.setOnClickListener(this::onClick);
        binding.num4.setOnClickListener(new JiTangFinishClickListener(this, 1));
        binding.num5.setOnClickListener(new NaoJinFinishClickListener(this, 1));
        binding.num6.setOnClickListener(this::onClick);
        binding.num7.setOnClickListener(new XiaoHuaFinishClickListener(this, 1));
        binding.num8.setOnClickListener(this::onClick);
        binding.num9.setOnClickListener(new XingZuoItemFinishClickListener(this, 1));
        binding.dot.setOnClickListener(new MultiLightOrangeClickListener(this, 1));
        binding.backSpace.setOnClickListener(this::onClick);
        
        fromSpinner = binding.spinner1;
        toSpinner = binding.spinner2;
        
        // Setup focus listeners
        activeEdit = primaryEdit;
        // Both fields start with activeEdit pointing at primaryEdit; the focus listeners receive
        // this fragment so they can share its state.
        primaryEdit.setOnFocusChangeListener(new FirstFieldFocusListener(this));
        secondaryEdit.setOnFocusChangeListener(new SecondFieldFocusListener(this));
        
        // Setup text change listener
        activeEdit.addTextChangedListener(textWatcher);
        
        // Setup spinner listeners
        fromSpinner.setOnItemSelectedListener(spinnerListener);
        toSpinner.setOnItemSelectedListener(spinnerListener);
        
        // Disable keyboard for EditTexts
        try {
            Method setShowSoftInputOnFocus =
                    EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(primaryEdit, false);
            setShowSoftInputOnFocus.invoke(secondaryEdit, false);
        } catch (Exception ignored) {
        }
        // Tried in a separate block so a missing method in the first lookup does not skip this
        // one; any exception from either lookup or call is swallowed.
        try {
            Method setSoftInputShownOnFocus =
                    EditText.class.getMethod("setSoftInputShownOnFocus", boolean.class);
            setSoftInputShownOnFocus.setAccessible(true);
            setSoftInputShownOnFocus.invoke(primaryEdit, false);
            setSoftInputShownOnFocus.invoke(secondaryEdit, false);
        } catch (Exception ignored) {
        }
        
        // Runs only after every listener and both spinner fields are set, so subclasses can rely
        // on them.
        setupInputs();
        setupSpinners();
        
        return binding.rootView;
    }

    // Finds a required child view or fails with the missing view's resource name
    private static View requireView(View root, int id) {
        View child = root.findViewById(id);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    public abstract void setupInputs();
    
    public abstract void setupSpinners();
    
    /**
     * Converts valueInFrom from the unit at spinner position fromIndex to the unit at toIndex;
     * updateResult calls it with the indices swapped when the second field is active.
     */
    public abstract double convert(int fromIndex, int toIndex, double valueInFrom);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding's view references once the view is destroyed.
        binding = null;
    }
    
    /**
     * Digit keys append their character to the active field, and each setText fires textWatcher,
     * which recomputes the result.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.num0) {
            activeEdit.setText(activeEdit.getText() + "0");
        } else if (view.getId() == R.id.num1) {
            activeEdit.setText(activeEdit.getText() + "1");
        } else if (view.getId() == R.id.num2) {
            activeEdit.setText(activeEdit.getText() + "2");
        } else if (view.getId() == R.id.num3) {
            activeEdit.setText(activeEdit.getText() + "3");
        } else if (view.getId() == R.id.num4) {
            activeEdit.setText(activeEdit.getText() + "4");
        } else if (view.getId() == R.id.num5) {
            activeEdit.setText(activeEdit.getText() + "5");
        } else if (view.getId() == R.id.num6) {
            activeEdit.setText(activeEdit.getText() + "6");
        } else if (view.getId() == R.id.num7) {
            activeEdit.setText(activeEdit.getText() + "7");
        } else if (view.getId() == R.id.num8) {
            activeEdit.setText(activeEdit.getText() + "8");
        } else if (view.getId() == R.id.num9) {
            activeEdit.setText(activeEdit.getText() + "9");
        } else if (view.getId() == R.id.dot) {
            // Input "1.5" has set dotCount to 1, so a second press leaves the text unchanged.
            if (dotCount == 0) {
                activeEdit.setText(activeEdit.getText() + ".");
                ++dotCount;
            }
        } else if (view.getId() == R.id.clear) {
            activeEdit.setText("");
            secondaryEdit.setText("");
            primaryEdit.setText("");
            dotCount = 0;
        } else if (view.getId() == R.id.backSpace) {
            // Nothing to delete on an empty field; without this check substring would get an index
            // of -1.
            if (activeEdit.length() == 0) return;
            final String s1 = activeEdit.getText().toString();
            // Deleting a trailing "." lets the dot key work again, so "3." becomes "3" with
            // dotCount back at 0.
            if (s1.endsWith(".")) dotCount = 0;
            String s2 = s1.substring(0, s1.length() - 1);
            activeEdit.setText(s2);
        }
    }

    /**
     * Shared by both spinners, so a change to either unit recomputes the result for the current
     * input.
     */
    public AdapterView.OnItemSelectedListener spinnerListener =
            new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    updateResult();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            };

    public void updateResult() {
        // An empty field has nothing to convert, so the other field keeps its last value.
        if (TextUtils.isEmpty(activeEdit.getText().toString())) return;
        final int fromIndex = fromSpinner.getSelectedItemPosition();
        final int toIndex = toSpinner.getSelectedItemPosition();
        final double valueInFrom;
        try {
            valueInFrom = Double.parseDouble(activeEdit.getText().toString());
        } catch (NumberFormatException e) {
            // Incomplete input such as a lone "." has no value yet
            return;
        }
        // Keeps at most four decimal places and drops trailing zeros, for example 5.0 shows as
        // "5", 2.54 as "2.54" and 1/3 as "0.3333".
        final DecimalFormat decimalFormat = new DecimalFormat("0.####");
        final double valueInTo;
        // Typing in the first field converts from fromSpinner's unit to toSpinner's unit; typing
        // in the second converts the other way, so both fields keep showing their own spinner's
        // unit.
        if (activeEdit == primaryEdit) {
            valueInTo = convert(fromIndex, toIndex, valueInFrom);
            secondaryEdit.setText(decimalFormat.format(valueInTo));
        } else {
            valueInTo = convert(toIndex, fromIndex, valueInFrom);
            primaryEdit.setText(decimalFormat.format(valueInTo));
        }
    }

    public TextWatcher textWatcher =
            new TextWatcher() {

                public void afterTextChanged(Editable s) {
                    // Moves the cursor to the end after each change, because setText otherwise
                    // resets it and the next appended digit should follow the last one.
                    activeEdit.setSelection(activeEdit.length(), activeEdit.length());
                    updateResult();
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                public void onTextChanged(CharSequence s, int start, int before, int count) {}
            };
}
