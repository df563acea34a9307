/* Stand-in for the UMP consent SDK's ConsentInformation factory (not served). */
package consent;

public final class ConsentFormManagerFactory implements Provider {
  private final Provider storage;
  private final ConsentComponentFactory updaters;

  public ConsentFormManagerFactory(Provider storage, ConsentComponentFactory updaters, Provider cache) {
    this.storage = storage;
    this.updaters = updaters;
  }

  @Override
  public Object get() {
    return new ConsentFormManager((ConsentStorage) storage.get(), updaters.get());
  }
}
