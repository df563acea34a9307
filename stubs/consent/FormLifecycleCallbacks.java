/* Stand-in for the UMP consent SDK's form lifecycle watcher (not served): the form goes with its activity. */
package consent;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.ump.FormError;

public final class FormLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
  private final ConsentFormImpl form;
  private final Activity activity;

  public FormLifecycleCallbacks(ConsentFormImpl form, Activity activity) {
    this.form = form;
    this.activity = activity;
  }

  @Override
  public void onActivityDestroyed(Activity destroyed) {
    if (destroyed == activity) {
      form.dismiss(new FormError(3, "Activity is destroyed."));
    }
  }

  @Override public void onActivityCreated(Activity a, Bundle b) {}
  @Override public void onActivityStarted(Activity a) {}
  @Override public void onActivityResumed(Activity a) {}
  @Override public void onActivityPaused(Activity a) {}
  @Override public void onActivityStopped(Activity a) {}
  @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
}
