/* Stand-in for the UMP consent SDK's consent form factory (not served). */
package consent;

import android.app.Application;

public final class ConsentFormFactory implements Provider {
  private final Provider application;
  private final Provider formView;
  private final Provider storage;
  private final Provider controller;

  public ConsentFormFactory(Provider application, Provider preferences, Provider formView, Provider storage,
      Provider formData, Provider controller) {
    this.application = application;
    this.formView = formView;
    this.storage = storage;
    this.controller = controller;
  }

  @Override
  public Object get() {
    return new ConsentFormImpl((Application) application.get(), (FormController) controller.get(),
        (FormView) formView.get(), (ConsentStorage) storage.get());
  }
}
