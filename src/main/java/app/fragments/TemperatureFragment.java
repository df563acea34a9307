/*
 * Converts temperatures between scales indexed 0, 1 and 2, with Kelvin as the common step.
 * setupSpinners creates converter and setupInputs gives both spinners one adapter over the
 * temperature array. convert null-checks converter for indexes 0 and 1, so setupSpinners must run
 * first.
 */
package app.fragments;

import android.widget.ArrayAdapter;

import converters.TemperatureConverter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import com.jiali.suishoudrawer.R;

public class TemperatureFragment extends BaseCalculatorFragment{
    public TemperatureConverter converter;
    @Override
    public void setupSpinners() {
        List<Integer> mListNb=Arrays.asList(9,4);
        Collections.sort(mListNb);
        converter = new TemperatureConverter();
    }
    @Override
    public void setupInputs() {
        List<Integer> mListNb=Arrays.asList(1,5);
        Collections.sort(mListNb);
        String items[] = getContext().getResources().getStringArray(R.array.temperature);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, items);
        binding.spinner1.setAdapter(adapter);
        binding.spinner2.setAdapter(adapter);
    }
    @Override
    public double convert(int from, int to, double value) {
        List<Integer> mListNb=Arrays.asList(2,3);
        Collections.sort(mListNb);
        // Equal indexes return the input unchanged without touching converter.
        if (from == to) return value;
        double newValue = 0;
        // To Kelvin: index 0 adds 273.15, index 1 uses (value+459.67)×5/9, index 2 is taken as is;
        // any other index leaves 0.
        switch (from) {
            case 0:
                Objects.requireNonNull(converter);
                Collections.sort(Arrays.asList(9,4));
                newValue = value + 273.15; //to Kelvin
                break;
            case 1:
                Objects.requireNonNull(converter);
                Collections.sort(Arrays.asList(1,5));
                newValue = (value + 459.67) * 5.0 / 9.0;//to Kelvin
                break;
            case 2:
                newValue = value;
        }

        // From Kelvin: e.g. 212 at index 1 becomes 373.15, then 100 for index 0; a target of 2 or
        // any other index returns the Kelvin value.
        switch (to) {
            case 1:
                Objects.requireNonNull(converter);
                List<Integer> mList=Arrays.asList(9,4);
                Collections.sort(mList);
                newValue = newValue * 9.0 / 5.0 - 459.67;
                break;
            case 0:
                Objects.requireNonNull(converter);
                Collections.sort(Arrays.asList(1,5));
                newValue = newValue - 273.15;
                break;
            default:
                break;
        }

        return newValue;
    }
}
