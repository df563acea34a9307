/* Stand-in for the UMP consent SDK's form bridge wiring (not served): taps on the form reach its handler. */
package consent;

public final class RequestorFactory implements Provider {
  private final Provider formView;
  private final Provider controllers;

  public RequestorFactory(Provider formView, Provider handler, Provider controllers) {
    this.formView = formView;
    this.controllers = controllers;
  }

  @Override
  public Object get() {
    FormController controller = (FormController) controllers.get();
    ((FormView) formView.get()).setOnClickListener(v -> controller.agree());
    return controller;
  }
}
