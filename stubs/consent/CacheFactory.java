/* Stand-in for the UMP consent SDK's form message handler factory (not served). */
package consent;

import executor.ExecutorProvider;

public final class CacheFactory implements Provider {
  private final Provider form;
  private final Provider storage;

  public CacheFactory(Provider application, Provider formView, Provider handler, ExecutorProvider executor,
      Provider formLoader, Provider requestor, Provider form, Provider storage) {
    this.form = form;
    this.storage = storage;
  }

  @Override
  public Object get() {
    return new FormController((ConsentStorage) storage.get(), form);
  }
}
