package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToolPageActivity.class)
                .putExtra(ToolPageActivity.EXTRA_FRAGMENT, fragment.getName())
                .putExtra(ToolPageActivity.EXTRA_TITLE, title);
        page = Robolectric.buildActivity(ToolPageActivity.class, intent).setup().get();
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
        press(R.id.num2, R.id.num5, R.id.num5);
        assertEquals("255", text(R.id.editText1));
        assertEquals("11111111", text(R.id.editText2));
        assertEquals("377", text(R.id.editText3));
        assertEquals("ff", text(R.id.editText4));

        press(R.id.clear);
        assertEquals("", text(R.id.editText2));
        ((EditText) page.findViewById(R.id.editText4)).requestFocus();
        press(R.id.numA, R.id.num0, R.id.numF);
        assertEquals("2575", text(R.id.editText1));
        assertEquals("5017", text(R.id.editText3));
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

        page.findViewById(R.id.toolsBackIv).performClick();
        assertTrue(page.isFinishing());
    }
}
