/* Stand-in for the UMP consent SDK's internal form data (not served): present when a form is to be shown. */
package consent;

public final class NetworkStateSource {}
