/* Stand-in for the UMP consent SDK's internal instance provider (not served): always the given object. */
package binding;

import consent.Provider;

public final class InstanceProvider implements Provider {
  private final Object instance;

  public InstanceProvider(Object instance) {
    this.instance = instance;
  }

  @Override
  public Object get() {
    return instance;
  }
}
