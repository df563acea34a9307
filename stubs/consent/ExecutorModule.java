/* Stand-in for the UMP consent SDK's internal executor module (not served). */
package consent;

import executor.ExecutorProvider;

public final class ExecutorModule {
  public static final ExecutorProvider provider = new ExecutorProvider();

  private ExecutorModule() {}
}
