/*
 * Builds the object graph behind the consent features of one Application, and keeps it. The
 * constructor wires providers in dependency order. Storage, preferences, cache, timer and the form
 * manager are wrapped with MemoizedProvider.wrap. The request client and requestor factories are
 * stored unwrapped. get(Context) keeps one static instance, and callers reach the graph through
 * getConsentFormManager and getCache.
 */
package consent;

import android.app.Application;
import android.content.Context;

import binding.InstanceProvider;
import executor.ExecutorProvider;
import timer.ConsentTimerFactory;

import java.util.Objects;

public final class AppComponent extends BaseComponent {
  public final AppComponent self = this;

  public final Provider applicationProvider;

  public final Provider storageProvider;

  public final Provider preferencesProvider;

  public final Provider cacheProvider;

  public final Provider timerProvider;

  public final Provider requestClientProvider;

  public final Provider consentFormManagerProvider;

  public final Provider formLoaderProvider;

  public final Provider requestorProvider;

  private static AppComponent instance;

  /** The component of the context's application, built once per application. */
  public static synchronized AppComponent get(Context context) {
    Application application = (Application) context.getApplicationContext();
    // The graph is rebuilt when none exists yet or when the stored application is a different
    // object by identity, so a component made for one Application is never returned for another.
    if (instance == null || instance.applicationProvider.get() != application) {
      instance = new AppComponent(application);
    }
    return instance;
  }

  public AppComponent(Application application) {
    // A null application throws NullPointerException here, before any provider is created.
    Objects.requireNonNull(application, "instance cannot be null");
    applicationProvider = new InstanceProvider(application);
    storageProvider = MemoizedProvider.wrap(new ConsentStorageFactory(applicationProvider));
    preferencesProvider = MemoizedProvider.wrap(PreferencesStore.PROVIDER);
    // This receives this while the constructor is still running. self is already set, because
    // field initializers run before the constructor body.
    HelperProvider helperProvider = new HelperProvider(this);
    ExecutorProvider executorProvider = ExecutorModule.provider;
    cacheProvider = MemoizedProvider.wrap(new ConsentCacheFactory(helperProvider, executorProvider));
    FormViewFactory formViewFactory = new FormViewFactory(applicationProvider);
    ConsentFormLoaderFactory formLoaderFactory =
        new ConsentFormLoaderFactory(applicationProvider, formViewFactory, storageProvider);
    timerProvider = MemoizedProvider.wrap(new ConsentTimerFactory(executorProvider));
    requestClientProvider = new RequestClientFactory(applicationProvider, storageProvider, executorProvider);
    ConsentRequestorFactory requestorFactory =
        new ConsentRequestorFactory(timerProvider, requestClientProvider, storageProvider);
    // The form graph (MultiViewBinding) reads the form loader, which is the cache, and the requestor.
    formLoaderProvider = cacheProvider;
    // Unlike the timer, this factory is not memoized here.
    requestorProvider = requestorFactory;
    Provider handlerProvider = HandlerModule.provider;
    ConsentComponentFactory consentInformationFactory = new ConsentComponentFactory(
        applicationProvider, preferencesProvider, handlerProvider, executorProvider, storageProvider,
        cacheProvider, formLoaderFactory, requestorFactory, timerProvider);
    // This is built last because consentInformationFactory needs every provider created above it.
    consentFormManagerProvider = MemoizedProvider.wrap(
        new ConsentFormManagerFactory(storageProvider, consentInformationFactory, cacheProvider));
  }

  @Override
  public final ConsentFormManager getConsentFormManager() {
    // The cast holds as long as ConsentFormManagerFactory yields a ConsentFormManager.
    return (ConsentFormManager) consentFormManagerProvider.get();
  }

  @Override
  public final ConsentCache getCache() {
    return (ConsentCache) cacheProvider.get();
  }
}
