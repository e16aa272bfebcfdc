/*
 * Creates OrdersPresenter objects from six providers: a resource provider, user, order and store
 * interactors, a presenter configuration and a preferences manager. The private constructor means
 * factories come only from create; get then resolves every provider and forwards the six values to
 * newInstance, which calls the presenter constructor directly, so the presenter can also be built
 * from objects already in hand.
 */
package ru.valbelia.spclub.mvp.presenters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.PresenterConfiguration;
import ru.valbelia.spclub.mvp.ResourceProvider;
import ru.valbelia.spclub.mvp.interactors.OrderInteractor;
import ru.valbelia.spclub.mvp.interactors.StoreInteractor;
import ru.valbelia.spclub.mvp.interactors.UserInteractor;
import ru.valbelia.spclub.preferences.PreferencesManager;

public final class OrdersPresenter_Factory implements Factory<OrdersPresenter> {
  /**
   * Every field holds a provider rather than a value, so each call to get asks all six providers
   * again.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<OrderInteractor> orderInteractorProvider;

  private final Provider<StoreInteractor> storeInteractorProvider;

  private final Provider<PresenterConfiguration> presenterConfigurationProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private OrdersPresenter_Factory(
      Provider<ResourceProvider> resourceProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<StoreInteractor> storeInteractorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.resourceProvider = resourceProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.orderInteractorProvider = orderInteractorProvider;
    this.storeInteractorProvider = storeInteractorProvider;
    this.presenterConfigurationProvider = presenterConfigurationProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public OrdersPresenter get() {
    // Values are obtained in parameter order, resource provider first and preferences manager
    // last; if one provider throws, the ones after it are not asked and no presenter is returned.
    return newInstance(
        resourceProvider.get(),
        userInteractorProvider.get(),
        orderInteractorProvider.get(),
        storeInteractorProvider.get(),
        presenterConfigurationProvider.get(),
        preferencesManagerProvider.get());
  }

  /**
   * Keeps the six providers in the order given, which matches the order get later resolves them
   * in.
   */
  public static OrdersPresenter_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<StoreInteractor> storeInteractorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new OrdersPresenter_Factory(
        resourceProvider,
        userInteractorProvider,
        orderInteractorProvider,
        storeInteractorProvider,
        presenterConfigurationProvider,
        preferencesManagerProvider);
  }

  /**
   * The three interactors are distinct types, so passing one in the wrong slot fails to compile
   * instead of silently mixing them up.
   */
  public static OrdersPresenter newInstance(
      ResourceProvider resourceProvider,
      UserInteractor userInteractor,
      OrderInteractor orderInteractor,
      StoreInteractor storeInteractor,
      PresenterConfiguration presenterConfiguration,
      PreferencesManager preferencesManager) {
    return new OrdersPresenter(
        resourceProvider,
        userInteractor,
        orderInteractor,
        storeInteractor,
        presenterConfiguration,
        preferencesManager);
  }
}
