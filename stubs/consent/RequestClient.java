/* Stand-in for the UMP consent SDK's consent server client (not served): calls no server. */
package consent;

import com.google.android.ump.ConsentRequestParameters;

public final class RequestClient {
  /** The status the server would send; without a server consent is not required (1). */
  public int fetchStatus(ConsentRequestParameters params) {
    return 1;
  }
}
