/* Stand-in for the UMP consent SDK's form message handler (not served): the user's answer on the form. */
package consent;

import android.app.Activity;

public final class FormController {
  /** The activity showing the form. */
  public Activity activity;
  private final ConsentStorage storage;
  private final Provider form;

  public FormController(ConsentStorage storage, Provider form) {
    this.storage = storage;
    this.form = form;
  }

  /** The user agreed: consent is obtained (3) and the form closes. */
  public void agree() {
    storage.preferences.edit().putInt(ConsentStorage.STATUS, 3).apply();
    ((ConsentFormImpl) form.get()).dismiss(null);
  }
}
