/* Stand-in for the UMP consent SDK's internal consent-info update task (not served). */
package consent;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

/** Requests the status, keeps the form data it calls for and reports success on the main thread. */
public final class ConsentUpdateTask implements Runnable {
  private final ConsentInformationImpl updater;
  private final ConsentRequestParameters params;
  private final ConsentInformation.OnConsentInfoUpdateSuccessListener onSuccess;

  public ConsentUpdateTask(ConsentInformationImpl updater, Activity activity, ConsentRequestParameters params,
      ConsentInformation.OnConsentInfoUpdateSuccessListener onSuccess,
      ConsentInformation.OnConsentInfoUpdateFailureListener onFailure) {
    this.updater = updater;
    this.params = params;
    this.onSuccess = onSuccess;
  }

  @Override
  public void run() {
    int status = updater.requestor.request(params);
    updater.cache.formData.set(updater.formLoader.load(status));
    updater.handler.post(onSuccess::onConsentInfoUpdateSuccess);
  }
}
