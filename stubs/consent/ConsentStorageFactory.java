/* Stand-in for the UMP consent SDK's internal storage factory (not served). */
package consent;

import android.app.Application;

public final class ConsentStorageFactory implements Provider {
  private final Provider application;

  public ConsentStorageFactory(Provider application) {
    this.application = application;
  }

  @Override
  public Object get() {
    return new ConsentStorage((Application) application.get());
  }
}
