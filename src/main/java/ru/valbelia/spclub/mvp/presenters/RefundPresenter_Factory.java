/*
 * Creates RefundPresenter objects from an order interactor provider and a presenter configuration
 * provider: create builds the factory, get resolves both providers and newInstance passes the two
 * values to the presenter constructor in that order.
 */
package ru.valbelia.spclub.mvp.presenters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.PresenterConfiguration;
import ru.valbelia.spclub.mvp.interactors.OrderInteractor;

public final class RefundPresenter_Factory implements Factory<RefundPresenter> {
  private final Provider<OrderInteractor> interactorProvider;

  private final Provider<PresenterConfiguration> presenterConfigurationProvider;

  private RefundPresenter_Factory(
      Provider<OrderInteractor> interactorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider) {
    this.interactorProvider = interactorProvider;
    this.presenterConfigurationProvider = presenterConfigurationProvider;
  }

  @Override
  public RefundPresenter get() {
    // The interactor is resolved before the configuration, and a new presenter is made on every
    // call.
    return newInstance(interactorProvider.get(), presenterConfigurationProvider.get());
  }

  public static RefundPresenter_Factory create(
      Provider<OrderInteractor> interactorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider) {
    return new RefundPresenter_Factory(interactorProvider, presenterConfigurationProvider);
  }

  /**
   * Needs no providers, so it can build a presenter from objects already at hand.
   */
  public static RefundPresenter newInstance(
      OrderInteractor interactor, PresenterConfiguration presenterConfiguration) {
    return new RefundPresenter(interactor, presenterConfiguration);
  }
}
