/*
 * Checks that the guide's start button opens the doodle editor for a result with request code 101
 * and no image path, so the editor begins on a blank page. The guide then shows the saved-path
 * toast on RESULT_OK and the error toast on RESULT_ERROR.
 */
package cn.hzw.doodledemo.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.hzw.doodle.DoodleActivity;
import cn.hzw.doodle.DoodleParams;

import com.jiali.suishoudrawer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DoodleGuideActivityTest {

    @Test
    public void guideOpensTheEditorOnABlankPageAndToastsTheSavedPath() {
        DoodleGuideActivity guide = Robolectric.buildActivity(DoodleGuideActivity.class).setup().get();
        guide.findViewById(R.id.guide_start).performClick();
        ShadowActivity.IntentForResult editor = shadowOf(guide).getNextStartedActivityForResult();
        assertEquals(101, editor.requestCode);
        assertNull(((DoodleParams) editor.intent.getSerializableExtra(DoodleActivity.KEY_PARAMS)).mImagePath);

        // Both results are matched to the editor request through the same intent; the toast text
        // takes its path from KEY_IMAGE_PATH.
        shadowOf(guide).receiveResult(editor.intent, Activity.RESULT_OK, new Intent().putExtra(DoodleActivity.KEY_IMAGE_PATH, "/sdcard/Pictures/g.png"));
        assertEquals("图片保存到: /sdcard/Pictures/g.png", ShadowToast.getTextOfLatestToast());
        shadowOf(guide).receiveResult(editor.intent, DoodleActivity.RESULT_ERROR, new Intent());
        assertEquals("error", ShadowToast.getTextOfLatestToast());
    }
}
