/* Stand-in for the UMP consent SDK's internal form loader (not served): the form data of the last update. */
package consent;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsentCache {
  /** Hands out a new ConsentHelper (form builder) on each get(). */
  public final Provider helpers;
  public final AtomicReference<NetworkStateSource> formData = new AtomicReference<>();

  public ConsentCache(Provider helpers) {
    this.helpers = helpers;
  }
}
