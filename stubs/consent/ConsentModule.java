/* Stand-in for the UMP consent SDK's internal main-thread handler and background executor (not served). */
package consent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ConsentModule {
  public static final Handler handler = new Handler(Looper.getMainLooper());

  public static final Executor executor = Executors.newSingleThreadExecutor(task -> {
    Thread thread = new Thread(task, "consent");
    thread.setDaemon(true);
    return thread;
  });

  private ConsentModule() {}
}
