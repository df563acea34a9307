/* Stand-in for the UMP consent SDK's internal timer (not served); nothing reads it. */
package consent;

public final class ConsentTimer {}
