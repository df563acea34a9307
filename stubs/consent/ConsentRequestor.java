/* Stand-in for the UMP consent SDK's internal consent requestor (not served). */
package consent;

import com.google.android.ump.ConsentRequestParameters;

public final class ConsentRequestor {
  private final RequestClient client;
  private final ConsentStorage storage;

  public ConsentRequestor(RequestClient client, ConsentStorage storage) {
    this.client = client;
    this.storage = storage;
  }

  /** Asks the client for the status and stores it; consent once obtained (3) stays. */
  public int request(ConsentRequestParameters params) {
    int status = storage.preferences.getInt(ConsentStorage.STATUS, 0) == 3 ? 3 : client.fetchStatus(params);
    storage.preferences.edit().putInt(ConsentStorage.STATUS, status).apply();
    return status;
  }
}
