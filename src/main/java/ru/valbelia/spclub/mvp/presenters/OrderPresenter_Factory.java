/*
 * Supplies OrderPresenter instances to the injection graph from providers of a resource provider,
 * an order interactor, a presenter configuration and a preferences manager. create is the only way
 * to get a factory, since the constructor is private; get resolves the providers and passes their
 * values to newInstance, which runs the presenter constructor with the same four arguments in the
 * same order.
 */
package ru.valbelia.spclub.mvp.presenters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.PresenterConfiguration;
import ru.valbelia.spclub.mvp.ResourceProvider;
import ru.valbelia.spclub.mvp.interactors.OrderInteractor;
import ru.valbelia.spclub.preferences.PreferencesManager;

public final class OrderPresenter_Factory implements Factory<OrderPresenter> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<OrderInteractor> interactorProvider;

  private final Provider<PresenterConfiguration> presenterConfigurationProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get is called.
   */
  private OrderPresenter_Factory(
      Provider<ResourceProvider> resourceProvider,
      Provider<OrderInteractor> interactorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.resourceProvider = resourceProvider;
    this.interactorProvider = interactorProvider;
    this.presenterConfigurationProvider = presenterConfigurationProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public OrderPresenter get() {
    // Each call produces a new OrderPresenter; its arguments are only as shared as the instances
    // the four providers return.
    return newInstance(
        resourceProvider.get(),
        interactorProvider.get(),
        presenterConfigurationProvider.get(),
        preferencesManagerProvider.get());
  }

  public static OrderPresenter_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<OrderInteractor> interactorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new OrderPresenter_Factory(
        resourceProvider,
        interactorProvider,
        presenterConfigurationProvider,
        preferencesManagerProvider);
  }

  /**
   * Takes already built objects, so a presenter can be made without providers; no argument is
   * checked for null here.
   */
  public static OrderPresenter newInstance(
      ResourceProvider resourceProvider,
      OrderInteractor interactor,
      PresenterConfiguration presenterConfiguration,
      PreferencesManager preferencesManager) {
    return new OrderPresenter(
        resourceProvider,
        interactor,
        presenterConfiguration,
        preferencesManager);
  }
}
