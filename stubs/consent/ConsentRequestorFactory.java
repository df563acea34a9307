/* Stand-in for the UMP consent SDK's internal consent requestor factory (not served). */
package consent;

public final class ConsentRequestorFactory implements Provider {
  private final Provider requestClient;
  private final Provider storage;

  public ConsentRequestorFactory(Provider timer, Provider requestClient, Provider storage) {
    this.requestClient = requestClient;
    this.storage = storage;
  }

  @Override
  public ConsentRequestor get() {
    return new ConsentRequestor((RequestClient) requestClient.get(), (ConsentStorage) storage.get());
  }
}
