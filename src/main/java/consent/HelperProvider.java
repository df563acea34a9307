/*
 * Returns a new, uncached ConsentHelper for the held AppComponent on every get.
 */
package consent;

public final class HelperProvider implements Provider {
  public final AppComponent appComponent;

  public HelperProvider(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    return new ConsentHelper(appComponent.self);
  }
}
