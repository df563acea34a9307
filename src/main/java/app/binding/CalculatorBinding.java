/*
 * Holds a screen's views as fields so code reaches them without lookups: four edit texts, a keypad
 * of 0 to 9, 00 and A to F, and keys for dot, clear and backspace. The constructor only stores
 * what it gets, and getRoot returns the scroll view that contains everything.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

/** Views of fragment_system (number base converter). */
public final class CalculatorBinding {
    /**
     * Kept private, so getRoot is the only way to reach it.
     */
    private final ScrollView rootView;
    public final Button backSpace, clear, dot;
    public final EditText editText1, editText2, editText3, editText4;
    public final Button num0, num00, num1, num2, num3, num4, num5, num6, num7, num8, num9;
    /**
     * Letter keys A to F, held beside the digit keys 0 to 9 and 00.
     */
    public final Button numA, numB, numC, numD, numE, numF;

    public CalculatorBinding(ScrollView rootView, Button backSpace, Button clear, Button dot,
            EditText editText1, EditText editText2, EditText editText3, EditText editText4,
            Button num0, Button num00, Button num1, Button num2, Button num3, Button num4, Button num5,
            Button num6, Button num7, Button num8, Button num9,
            Button numA, Button numB, Button numC, Button numD, Button numE, Button numF) {
        // No view is checked here, so a null argument stays null in its field.
        this.rootView = rootView;
        this.backSpace = backSpace;
        this.clear = clear;
        this.dot = dot;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.num0 = num0;
        this.num00 = num00;
        this.num1 = num1;
        this.num2 = num2;
        this.num3 = num3;
        this.num4 = num4;
        this.num5 = num5;
        this.num6 = num6;
        this.num7 = num7;
        this.num8 = num8;
        this.num9 = num9;
        this.numA = numA;
        this.numB = numB;
        this.numC = numC;
        this.numD = numD;
        this.numE = numE;
        this.numF = numF;
    }

    public ScrollView getRoot() {
        return rootView;
    }
}
