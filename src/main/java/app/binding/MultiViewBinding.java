/*
 * One set of Object fields serves two constructors: one wires consent-related providers from an
 * application component and a network state source, and the other stores seven views by position.
 * Callers must cast each field to whatever type the chosen constructor put there.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Objects;

import consent.AppComponent;
import consent.CacheFactory;
import consent.ConsentFormFactory;
import consent.DelegatingProvider;
import consent.ExecutorModule;
import consent.FormViewFactory;
import consent.HandlerModule;
import consent.MemoizedProvider;
import consent.NetworkStateSource;
import consent.Provider;
import consent.RequestorFactory;
import binding.InstanceProvider;
import executor.ExecutorProvider;

public final class MultiViewBinding {
  public final Object component;
  public final Object self;
  public final Object requestorFactoryProvider;
  public final Object factoryProvider;
  public final Object instanceFactory;
  public final Object delegatingProvider;
  public final Object viewModelProvider;

  /**
   * Order matters here: the cache factory takes the delegating provider, the requestor factory
   * takes the cache factory, and the consent form factory takes the requestor factory, so the
   * delegate can only be set last.
   */
  public MultiViewBinding(AppComponent component, NetworkStateSource networkStateSource) {
    self = this;
    this.component = component;
    Provider appProvider = component.applicationProvider;
    this.factoryProvider = MemoizedProvider.wrap(new FormViewFactory(appProvider));
    // A null source fails here with a NullPointerException carrying this message, before anything
    // wraps it.
    Objects.requireNonNull(networkStateSource, "instance cannot be null");
    this.instanceFactory = new InstanceProvider(networkStateSource);
    // Created with no delegate, so it can be handed to the cache factory before the consent form
    // provider exists.
    this.delegatingProvider = new DelegatingProvider();
    Provider applicationProvider = component.applicationProvider;
    Provider scheduler = HandlerModule.provider;
    ExecutorProvider executor = ExecutorModule.provider;
    Provider formLoader = component.formLoaderProvider;
    Provider requestor = component.requestorProvider;
    Provider storage = component.storageProvider;
    viewModelProvider = new CacheFactory(applicationProvider, (Provider) this.factoryProvider, scheduler, executor,
        formLoader, requestor, (Provider) this.delegatingProvider, storage);
    this.requestorFactoryProvider = new RequestorFactory((Provider) this.factoryProvider, scheduler,
        (Provider) viewModelProvider);
    Provider preferences = component.preferencesProvider;
    Provider consentFormProvider = MemoizedProvider.wrap(new ConsentFormFactory(applicationProvider, preferences,
        (Provider) this.factoryProvider, storage, (Provider) this.instanceFactory,
        (Provider) this.requestorFactoryProvider));
    // The delegate may only be bound once.
    if (((DelegatingProvider) this.delegatingProvider).delegate != null) {
      throw new IllegalStateException();
    }
    ((DelegatingProvider) this.delegatingProvider).delegate = consentFormProvider;
  }

  /**
   * Stores the seven views by position in the same fields; for example, the header layout ends up
   * in requestorFactoryProvider and the footer text in viewModelProvider.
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
