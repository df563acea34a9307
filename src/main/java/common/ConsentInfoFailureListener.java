/*
 * The constructor and the callback are both empty, so a failed consent update is ignored and the
 * activity passed in is not kept.
 */
package common;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/** A failed consent info update: nothing to show, the screen stays usable. */
public class ConsentInfoFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {

    public ConsentInfoFailureListener(Activity activity) {
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
    }
}
