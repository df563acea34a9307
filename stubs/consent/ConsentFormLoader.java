/* Stand-in for the UMP consent SDK's internal form fetcher (not served): never loads a remote form. */
package consent;

public final class ConsentFormLoader {
  /** Form data for a status: a form is only shown while consent is required (2). */
  public NetworkStateSource load(int status) {
    return status == 2 ? new NetworkStateSource() : null;
  }
}
