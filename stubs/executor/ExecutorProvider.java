/* Stand-in for the UMP consent SDK's internal background executor provider (not served). */
package executor;

import consent.ConsentModule;
import consent.Provider;

public final class ExecutorProvider implements Provider {
  @Override
  public Object get() {
    return ConsentModule.executor;
  }
}
