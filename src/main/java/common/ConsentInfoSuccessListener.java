/*
 * Passes the UMP success callback on to the CategoriesActi it was built with, which then runs its
 * checkConsentAndShowForm.
 */
package common;

import com.Brirofen.coloringbook.CategoriesActi;
import com.google.android.ump.ConsentInformation;

/** After the consent info update: show the consent form if consent is required. */
public class ConsentInfoSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final CategoriesActi activity;

    public ConsentInfoSuccessListener(CategoriesActi activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        activity.checkConsentAndShowForm();
    }
}
