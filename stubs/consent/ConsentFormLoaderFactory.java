/* Stand-in for the UMP consent SDK's internal form fetcher factory (not served). */
package consent;

public final class ConsentFormLoaderFactory implements Provider {
  public ConsentFormLoaderFactory(Provider application, FormViewFactory views, Provider storage) {}

  @Override
  public ConsentFormLoader get() {
    return new ConsentFormLoader();
  }
}
