/*
 * Robolectric tests that open ToolPageActivity the way the tools tab does, naming a calculator
 * fragment and a title in the intent. They then drive the number base, temperature and kinship
 * calculators only through their on-screen keys. Every press asserts the key has a click listener,
 * and results are read back from the text fields. That way the key handlers, the field focus rules
 * and the conversions are checked together.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.jiali.suishoudrawer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.ToolPageActivity;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {
    private ToolPageActivity page;

    /** Opens the tool page as the tools tab does, with the named calculator and title. */
    private void open(Class<?> fragment, String title) {
        // The fragment is passed by class name and the title as plain text, both under the page's
        // own extra keys.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToolPageActivity.class)
                .putExtra(ToolPageActivity.EXTRA_FRAGMENT, fragment.getName())
                .putExtra(ToolPageActivity.EXTRA_TITLE, title);
        page = Robolectric.buildActivity(ToolPageActivity.class, intent).setup().get();
        // The header must show the title passed in the intent.
        assertEquals(title, ((TextView) page.findViewById(R.id.toolsTitleTv)).getText().toString());
    }

    private void press(int... ids) {
        for (int id : ids) {
            assertTrue(page.findViewById(id).performClick());
        }
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void numberBasesFollowTheFocusedField() {
        open(NumberConverterFragment.class, "进制转换");
        // Typing goes into the focused decimal field: 255 is 11111111 in base 2, 377 in base 8 and
        // ff in base 16, with lower-case hex output.
        press(R.id.num2, R.id.num5, R.id.num5);
        assertEquals("255", text(R.id.editText1));
        assertEquals("11111111", text(R.id.editText2));
        assertEquals("377", text(R.id.editText3));
        assertEquals("ff", text(R.id.editText4));

        // Clear empties the other fields as well as the one typed in.
        press(R.id.clear);
        assertEquals("", text(R.id.editText2));
        ((EditText) page.findViewById(R.id.editText4)).requestFocus();
        // Hex A0F is 10 × 256 + 15 = 2575, and in octal that is 5 × 512 + 1 × 8 + 7 = 5017. The
        // typed field keeps its capitals.
        press(R.id.numA, R.id.num0, R.id.numF);
        assertEquals("2575", text(R.id.editText1));
        assertEquals("5017", text(R.id.editText3));
        // Backspace leaves A0, which is 160.
        press(R.id.backSpace);
        assertEquals("A0", text(R.id.editText4));
        assertEquals("160", text(R.id.editText1));

        // one dot only; a dotted number does not parse and shows 0 in the others
        press(R.id.dot, R.id.dot);
        assertEquals("A0.", text(R.id.editText4));
        assertEquals("0", text(R.id.editText1));
        // backspace over the dot allows a new one
        press(R.id.backSpace, R.id.dot);
        assertEquals("A0.", text(R.id.editText4));

        // The back icon finishes the page.
        page.findViewById(R.id.toolsBackIv).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void temperatureConvertsBothWaysAndBackspaceDeletes() {
        open(TemperatureFragment.class, "温度转换");
        // spinner1 is the unit typed in and spinner2 the unit shown.
        Spinner from = page.findViewById(R.id.spinner1);
        Spinner to = page.findViewById(R.id.spinner2);
        to.setSelection(1);
        // 100 becomes 212, the Celsius-to-Fahrenheit result, so index 0 converts as Celsius and
        // index 1 as Fahrenheit. Whole results show no decimals.
        press(R.id.num1, R.id.num0, R.id.num0);
        assertEquals("212", text(R.id.editText2));
        // switching the units converts the same input the other way
        from.setSelection(1);
        to.setSelection(0);
        // Lets the queued spinner selection callbacks run, so the new units take effect before
        // reading.
        shadowOf(Looper.getMainLooper()).idle();
        // 100 °F is (100 − 32) × 5 / 9 = 37.7778 °C, rounded to four places.
        assertEquals("37.7778", text(R.id.editText2));
        press(R.id.backSpace);
        assertEquals("10", text(R.id.editText1));
        // Backspace recomputes at once: (10 − 32) × 5 / 9 = −12.2222.
        assertEquals("-12.2222", text(R.id.editText2));
        // typing in the second field converts into the first; one dot only
        to.setSelection(2);
        ((EditText) page.findViewById(R.id.editText2)).requestFocus();
        // Empties the second field so the keys below start from nothing.
        page.<EditText>findViewById(R.id.editText2).setText("");
        press(R.id.num3, R.id.num0, R.id.num0, R.id.dot, R.id.num5, R.id.dot);
        assertEquals("300.5", text(R.id.editText2));
        // The second dot is ignored, and 300.5 in unit 2 gives 81.23 °F in the first field, which
        // matches 300.5 − 273.15 = 27.35 °C.
        assertEquals("81.23", text(R.id.editText1));
    }

    @Test
    public void kinshipResolvesTheChainFromTheDataFile() {
        open(RelationFragment.class, "亲戚称呼");
        // Equals with no steps answers 我, the starting person.
        press(R.id.btn_equal);
        assertEquals("我", text(R.id.tv_call));
        press(R.id.btn_fathter, R.id.btn_mother, R.id.btn_equal);
        // Father then mother resolves to 奶奶.
        assertEquals("奶奶", text(R.id.tv_call));
        // DEL removes the last step: 我的爸爸
        press(R.id.btn_del, R.id.btn_equal);
        assertEquals("爸爸", text(R.id.tv_call));
        // AC clears the answer too.
        press(R.id.btn_AC);
        assertEquals("", text(R.id.tv_call));
        // each step reads the row of the previous answer: 妻子 → 大姨子 → 襟兄
        press(R.id.btn_wife, R.id.btn_sister1, R.id.btn_husband, R.id.btn_equal);
        assertEquals("襟兄", text(R.id.tv_call));
    }
}
