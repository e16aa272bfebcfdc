/*
 * Builds PurchasePresenter objects from four providers: a purchase interactor, a subscriptions
 * interactor, a presenter configuration and a preferences manager. A factory can only be obtained
 * through create because the constructor is private; get resolves each provider and forwards the
 * values to newInstance, which calls the presenter constructor, so callers holding ready objects
 * can skip the providers.
 */
package ru.valbelia.spclub.mvp.presenters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.PresenterConfiguration;
import ru.valbelia.spclub.mvp.interactors.PurchaseInteractor;
import ru.valbelia.spclub.mvp.interactors.SubscriptionsInteractor;
import ru.valbelia.spclub.preferences.PreferencesManager;

public final class PurchasePresenter_Factory implements Factory<PurchasePresenter> {
  private final Provider<PurchaseInteractor> interactorProvider;

  private final Provider<SubscriptionsInteractor> subscriptionInteractorProvider;

  private final Provider<PresenterConfiguration> presenterConfigurationProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Only stores the providers; none is called until get.
   */
  private PurchasePresenter_Factory(
      Provider<PurchaseInteractor> interactorProvider,
      Provider<SubscriptionsInteractor> subscriptionInteractorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.interactorProvider = interactorProvider;
    this.subscriptionInteractorProvider = subscriptionInteractorProvider;
    this.presenterConfigurationProvider = presenterConfigurationProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public PurchasePresenter get() {
    // Resolution runs left to right, purchase interactor first and preferences manager last, on
    // every call, so two calls give two presenters; an exception from any provider propagates and
    // leaves no presenter.
    return newInstance(
        interactorProvider.get(),
        subscriptionInteractorProvider.get(),
        presenterConfigurationProvider.get(),
        preferencesManagerProvider.get());
  }

  public static PurchasePresenter_Factory create(
      Provider<PurchaseInteractor> interactorProvider,
      Provider<SubscriptionsInteractor> subscriptionInteractorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new PurchasePresenter_Factory(
        interactorProvider,
        subscriptionInteractorProvider,
        presenterConfigurationProvider,
        preferencesManagerProvider);
  }

  /**
   * Passes the subscriptions interactor second, matching the presenter constructor's parameter
   * list.
   */
  public static PurchasePresenter newInstance(
      PurchaseInteractor interactor,
      SubscriptionsInteractor subscriptionInteractor,
      PresenterConfiguration presenterConfiguration,
      PreferencesManager preferencesManager) {
    return new PurchasePresenter(
        interactor,
        subscriptionInteractor,
        presenterConfiguration,
        preferencesManager);
  }
}
