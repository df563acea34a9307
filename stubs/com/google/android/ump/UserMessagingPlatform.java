/* Stand-in for com.google.android.ump.UserMessagingPlatform's listener types (UMP SDK, not served). */
package com.google.android.ump;

/**
 * Lacks getConsentInformation and loadConsentForm, unlike the UMP SDK class.
 */
public final class UserMessagingPlatform {
  private UserMessagingPlatform() {}

  public interface OnConsentFormLoadSuccessListener {
    void onConsentFormLoadSuccess(ConsentForm form);
  }

  public interface OnConsentFormLoadFailureListener {
    void onConsentFormLoadFailure(FormError error);
  }
}
