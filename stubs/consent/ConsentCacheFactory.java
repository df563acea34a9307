/* Stand-in for the UMP consent SDK's internal form loader factory (not served). */
package consent;

import executor.ExecutorProvider;

public final class ConsentCacheFactory implements Provider {
  private final HelperProvider helpers;

  public ConsentCacheFactory(HelperProvider helpers, ExecutorProvider executorProvider) {
    this.helpers = helpers;
  }

  @Override
  public Object get() {
    return new ConsentCache(helpers);
  }
}
