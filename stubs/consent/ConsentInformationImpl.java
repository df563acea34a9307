/* Stand-in for the UMP consent SDK's internal consent-info updater (not served). */
package consent;

import android.app.Application;
import android.os.Handler;

import java.util.concurrent.Executor;

public final class ConsentInformationImpl {
  public final Handler handler;
  /** Runs the updates (ConsentUpdateTask). */
  public final Executor executor;
  public final ConsentCache cache;
  public final ConsentFormLoader formLoader;
  public final ConsentRequestor requestor;

  public ConsentInformationImpl(Application application, PreferencesStore preferences, Handler handler,
      Executor executor, ConsentStorage storage, ConsentCache cache, ConsentFormLoader formLoader,
      ConsentRequestor requestor, ConsentTimer timer) {
    this.handler = handler;
    this.executor = executor;
    this.cache = cache;
    this.formLoader = formLoader;
    this.requestor = requestor;
  }
}
