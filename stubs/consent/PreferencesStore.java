/* Stand-in for the UMP consent SDK's internal preferences store (not served); nothing reads it. */
package consent;

public final class PreferencesStore {
  public static final Provider PROVIDER = PreferencesStore::new;
}
