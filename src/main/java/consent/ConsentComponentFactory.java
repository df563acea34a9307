/*
 * Creates a new ConsentInformationImpl on every get. The application, preferences, storage, cache
 * and timer come from the stored providers. The handler and executor are read from static
 * ConsentModule fields. The form loader and requestor are built by casting their providers to the
 * concrete factory types and calling get on them.
 */
package consent;

import android.app.Application;
import android.os.Handler;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ConsentComponentFactory implements Provider {
  public final Provider applicationProvider;

  public final Provider preferencesProvider;

  public final Provider storageProvider;

  public final Provider cacheProvider;

  public final Provider formLoaderProvider;

  public final Provider requestorProvider;

  public final Provider timerProvider;

  // The handler and executor providers are accepted but not kept; the static module values are used instead.
  public ConsentComponentFactory(Provider applicationProvider,
      Provider preferencesProvider, Provider handlerProvider,
      Provider executorProvider, Provider storageProvider,
      Provider cacheProvider, Provider formLoaderProvider,
      Provider requestorProvider, Provider timerProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.storageProvider = storageProvider;
    this.cacheProvider = cacheProvider;
    this.formLoaderProvider = formLoaderProvider;
    this.requestorProvider = requestorProvider;
    this.timerProvider = timerProvider;
  }

  @Override
  public final ConsentInformationImpl get() {
    Application application = (Application) applicationProvider.get();
    PreferencesStore preferences = (PreferencesStore) preferencesProvider.get();
    Handler handler = ConsentModule.handler;
    // A null handler or executor throws NullPointerException with this message, after the
    // application and preferences are read but before storage or later providers are touched.
    Objects.requireNonNull(handler, "Cannot return null from a non-@Nullable @Provides method");
    Executor executor = ConsentModule.executor;
    Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
    ConsentStorage storage = (ConsentStorage) storageProvider.get();
    ConsentCache cache = (ConsentCache) cacheProvider.get();
    // This requires formLoaderProvider to be a ConsentFormLoaderFactory, or a ClassCastException
    // follows; AppComponent passes one.
    ConsentFormLoader formLoader = ((ConsentFormLoaderFactory) formLoaderProvider).get();
    // The same holds here: requestorProvider must be a ConsentRequestorFactory.
    ConsentRequestor requestor = ((ConsentRequestorFactory) requestorProvider).get();
    ConsentTimer timer = (ConsentTimer) timerProvider.get();
    return new ConsentInformationImpl(application, preferences, handler, executor, storage, cache, formLoader, requestor, timer);
  }
}
