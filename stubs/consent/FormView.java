/* Stand-in for the UMP consent SDK's form web view and its JS bridge (not served): a button, no remote page. */
package consent;

import android.content.Context;
import android.widget.Button;

import com.jiali.suishoudrawer.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class FormView extends Button {
  /** Names of the messages sent to the form, in order. */
  public final List<String> messages = new ArrayList<>();

  public FormView(Context context) {
    super(context);
    setText(R.string.consent_agree);
  }

  /** Posts a message to the form; the app assets put the app's name on it. */
  public void send(String name, String json) {
    messages.add(name);
    if ("UMP_configureFormWithAppAssets".equals(name)) {
      try {
        setText(new JSONObject(json).optString("app_name") + "\n" + getContext().getString(R.string.consent_agree));
      } catch (JSONException ignored) {
      }
    }
  }
}
