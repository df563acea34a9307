/* Stand-in for the UMP consent SDK's internal storage (not served): the status in SharedPreferences. */
package consent;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

public final class ConsentStorage {
  public static final String STATUS = "consent_status";

  public final SharedPreferences preferences;

  public ConsentStorage(Application application) {
    preferences = application.getSharedPreferences("consent", Context.MODE_PRIVATE);
  }

  /** The stored infos, as the form reads them. */
  public JSONObject getAll() {
    return new JSONObject(preferences.getAll());
  }
}
