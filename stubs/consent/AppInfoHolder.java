/* Stand-in for the UMP consent SDK's app-assets request (not served). */
package consent;

import android.content.Context;

public final class AppInfoHolder {
  public final Context context;
  public final ConsentStorage storedInfos;
  public final ConsentFormImpl form;

  public AppInfoHolder(Context context, ConsentStorage storedInfos, ConsentFormImpl form) {
    this.context = context;
    this.storedInfos = storedInfos;
    this.form = form;
  }
}
