/* Stand-in for the UMP consent SDK's internal component type (not served). */
package consent;

public abstract class BaseComponent {
  /** The consent information (UMP's ConsentInformation). */
  public abstract ConsentFormManager getConsentFormManager();

  /** The form loader: builds a form from the form data of the last update. */
  public abstract ConsentCache getCache();
}
