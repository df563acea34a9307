/* Stand-in for the UMP consent SDK's ConsentForm (not served): shown by its caller in a Dialog. */
package consent;

import android.app.Application;
import android.app.Dialog;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentFormImpl implements ConsentForm {
  public final Application application;
  public final FormController controller;
  public final FormView bridge;
  public final ConsentStorage storage;
  /** Set by the caller once shown; each form is shown once. */
  public final AtomicBoolean shown = new AtomicBoolean();
  public final AtomicReference<OnConsentFormDismissedListener> dismissListener = new AtomicReference<>();
  public final AtomicReference<Application.ActivityLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
  /** True for a privacy-options form, which this stand-in never builds. */
  public boolean privacyOptions;
  public Dialog dialog;

  public ConsentFormImpl(Application application, FormController controller, FormView bridge, ConsentStorage storage) {
    this.application = application;
    this.controller = controller;
    this.bridge = bridge;
    this.storage = storage;
  }

  /** Loads the form: hands it the app assets, then reports it loaded. */
  public void load(UserMessagingPlatform.OnConsentFormLoadSuccessListener onSuccess,
      UserMessagingPlatform.OnConsentFormLoadFailureListener onFailure) {
    new AppInfoCollectorTask(new AppInfoHolder(application, storage, this)).run();
    onSuccess.onConsentFormLoadSuccess(this);
  }

  /** Closes the dialog, forgets the activity and tells the dismiss listener. */
  public void dismiss(FormError error) {
    if (dialog != null) {
      dialog.dismiss();
      dialog = null;
    }
    Application.ActivityLifecycleCallbacks callbacks = lifecycleCallbacks.getAndSet(null);
    if (callbacks != null) {
      application.unregisterActivityLifecycleCallbacks(callbacks);
    }
    controller.activity = null;
    OnConsentFormDismissedListener listener = dismissListener.getAndSet(null);
    if (listener != null) {
      listener.onConsentFormDismissed(error);
    }
  }
}
