/* Stand-in for the UMP consent SDK's internal timer factory (not served). */
package timer;

import consent.ConsentTimer;
import consent.Provider;
import executor.ExecutorProvider;

public final class ConsentTimerFactory implements Provider {
  public ConsentTimerFactory(ExecutorProvider executorProvider) {}

  @Override
  public Object get() {
    return new ConsentTimer();
  }
}
