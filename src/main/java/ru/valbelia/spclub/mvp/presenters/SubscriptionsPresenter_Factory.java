/*
 * Makes SubscriptionsPresenter objects from providers of a resource provider, a subscriptions
 * interactor and a presenter configuration. create is the only way to build the factory; get
 * resolves the three providers in field order and passes their values to newInstance, which calls
 * the presenter constructor with them unchanged.
 */
package ru.valbelia.spclub.mvp.presenters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.PresenterConfiguration;
import ru.valbelia.spclub.mvp.ResourceProvider;
import ru.valbelia.spclub.mvp.interactors.SubscriptionsInteractor;

public final class SubscriptionsPresenter_Factory implements Factory<SubscriptionsPresenter> {
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Named interactorProvider but typed to the subscriptions interactor, the type newInstance
   * expects second.
   */
  private final Provider<SubscriptionsInteractor> interactorProvider;

  private final Provider<PresenterConfiguration> presenterConfigurationProvider;

  private SubscriptionsPresenter_Factory(
      Provider<ResourceProvider> resourceProvider,
      Provider<SubscriptionsInteractor> interactorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider) {
    this.resourceProvider = resourceProvider;
    this.interactorProvider = interactorProvider;
    this.presenterConfigurationProvider = presenterConfigurationProvider;
  }

  @Override
  public SubscriptionsPresenter get() {
    // A new presenter results from each call; a provider that throws stops the later ones and the
    // exception reaches the caller.
    return newInstance(
        resourceProvider.get(),
        interactorProvider.get(),
        presenterConfigurationProvider.get());
  }

  public static SubscriptionsPresenter_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<SubscriptionsInteractor> interactorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider) {
    return new SubscriptionsPresenter_Factory(
        resourceProvider,
        interactorProvider,
        presenterConfigurationProvider);
  }

  /**
   * No null checks happen here; values go straight to the constructor.
   */
  public static SubscriptionsPresenter newInstance(
      ResourceProvider resourceProvider,
      SubscriptionsInteractor interactor,
      PresenterConfiguration presenterConfiguration) {
    return new SubscriptionsPresenter(
        resourceProvider,
        interactor,
        presenterConfiguration);
  }
}
