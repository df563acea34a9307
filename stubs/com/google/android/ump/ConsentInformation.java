/* Stand-in for com.google.android.ump.ConsentInformation (UMP SDK, not served); backed by the consent package. */
package com.google.android.ump;

import android.app.Activity;

/**
 * Lacks the UMP SDK's canRequestAds, isConsentFormAvailable and reset.
 */
public interface ConsentInformation {
  /** 0 unknown, 1 not required, 2 required, 3 obtained. */
  int getConsentStatus();

  void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
      OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);

  interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
  }

  interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError error);
  }
}
