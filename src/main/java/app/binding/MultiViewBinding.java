package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Objects;

import consent.AppComponent;
import consent.ApplicationProvider;
import consent.CacheFactory;
import consent.ConsentFormFactory;
import consent.DelegatingProvider;
import consent.ExecutorHolder;
import consent.NetworkStateSource;
import consent.Provider;
import consent.ProviderWrapper;
import consent.RequestorFactory;
import consent.SchedulerHolder;
import executor.ExecutorSource;
import network.NetworkStateHelper;

/**
 * The fields are plain Object because the two constructors store unrelated things in them: consent
 * providers in one, views in the other.
 */
public final class MultiViewBinding {
  public final Object component;
  public final Object self;
  public final Object requestorFactoryProvider;
  public final Object factoryProvider;
  public final Object instanceFactory;
  public final Object delegatingProvider;
  public final Object viewModelProvider;

  /**
   * Builds the consent graph. Each provider must be created before anything that takes it as an
   * argument.
   */
  public MultiViewBinding(AppComponent component, NetworkStateSource networkStateSource) {
    self = this;
    this.component = component;
    Provider appProvider = component.application;
    this.factoryProvider = ProviderWrapper.provider(new ApplicationProvider(appProvider));
    // A null source fails here, before any helper is built.
    Objects.requireNonNull(networkStateSource, "instance cannot be null");
    this.instanceFactory = new NetworkStateHelper(networkStateSource);
    this.delegatingProvider = new DelegatingProvider();
    Provider applicationProvider = component.application;
    androidx.lifecycle.p_2 scheduler = SchedulerHolder.scheduler;
    ExecutorSource executor = ExecutorHolder.executor;
    Provider formLoader = component.formLoader;
    Provider requestor = component.requestor;
    Provider storage = component.storage;
    // CacheFactory gets the delegating provider while it has no delegate yet. Setting the delegate
    // last closes the chain from CacheFactory through RequestorFactory to ConsentFormFactory.
    viewModelProvider = new CacheFactory(applicationProvider, (Provider) this.factoryProvider, scheduler, executor,
        formLoader, requestor, (Provider) this.delegatingProvider, storage);
    this.requestorFactoryProvider = new RequestorFactory((Provider) this.factoryProvider, scheduler,
        (Provider) viewModelProvider);
    Provider preferences = component.preferences;
    Provider consentFormProvider = ProviderWrapper.provider(new ConsentFormFactory(applicationProvider, preferences,
        (Provider) this.factoryProvider, storage, (Provider) this.instanceFactory,
        (Provider) this.requestorFactoryProvider));
    // The delegate may only be bound once.
    if (((DelegatingProvider) this.delegatingProvider).delegate != null) {
      throw new IllegalStateException();
    }
    ((DelegatingProvider) this.delegatingProvider).delegate = consentFormProvider;
  }

  /**
   * Each field just holds the view at its argument position, so names like component and self do
   * not describe what is stored.
   */
  public MultiViewBinding(LinearLayout rootLayout, TextView titleTv, RelativeLayout headerLayout, TextView subtitleTv,
        TextView contentTv, TextView detailTv, TextView footerTv) {
    component = rootLayout;
    this.self = titleTv;
    this.requestorFactoryProvider = headerLayout;
    this.factoryProvider = subtitleTv;
    this.instanceFactory = contentTv;
    this.delegatingProvider = detailTv;
    this.viewModelProvider = footerTv;
  }
}
