/* Stand-in for the UMP consent SDK's consent server client factory (not served). */
package consent;

import executor.ExecutorProvider;

public final class RequestClientFactory implements Provider {
  public RequestClientFactory(Provider application, Provider storage, ExecutorProvider executorProvider) {}

  @Override
  public Object get() {
    return new RequestClient();
  }
}
