/* Stand-in for com.google.android.ump.ConsentForm (UMP SDK, not served); consent.ConsentFormImpl is the form. */
package com.google.android.ump;

/**
 * Unlike the UMP SDK's ConsentForm, this declares no show method.
 */
public interface ConsentForm {
  interface OnConsentFormDismissedListener {
    void onConsentFormDismissed(FormError error);
  }
}
