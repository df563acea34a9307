/* Stand-in for the UMP consent SDK's internal form builder (not served): the component and the form data. */
package consent;

public final class ConsentHelper {
  public final AppComponent component;
  public NetworkStateSource formData;

  public ConsentHelper(AppComponent component) {
    this.component = component;
  }
}
