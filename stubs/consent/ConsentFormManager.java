/* Stand-in for the UMP consent SDK's ConsentInformation implementation (not served). */
package consent;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public final class ConsentFormManager implements ConsentInformation {
  public final ConsentStorage storage;
  public final ConsentInformationImpl updater;
  public final Object lock = new Object();
  /** Set once an update was requested; until then the status reads 0. */
  public boolean updateRequested;

  public ConsentFormManager(ConsentStorage storage, ConsentInformationImpl updater) {
    this.storage = storage;
    this.updater = updater;
  }

  @Override
  public int getConsentStatus() {
    synchronized (lock) {
      if (!updateRequested) {
        return 0;
      }
    }
    return storage.preferences.getInt(ConsentStorage.STATUS, 0);
  }

  @Override
  public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
      OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
    synchronized (lock) {
      updateRequested = true;
    }
    // The task never calls onFailure, so in this stub a failed update goes unreported, unlike UMP,
    // which passes a FormError to that listener.
    updater.executor.execute(new ConsentUpdateTask(updater, activity, params, onSuccess, onFailure));
  }
}
