/* Stand-in for the UMP consent SDK's form view factory (not served). */
package consent;

import android.content.Context;

public final class FormViewFactory implements Provider {
  private final Provider application;

  public FormViewFactory(Provider application) {
    this.application = application;
  }

  @Override
  public Object get() {
    return new FormView((Context) application.get());
  }
}
