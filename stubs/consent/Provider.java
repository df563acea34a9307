/* Stand-in for the UMP consent SDK's internal provider type (not served): hands out one object. */
package consent;

public interface Provider {
  Object get();
}
