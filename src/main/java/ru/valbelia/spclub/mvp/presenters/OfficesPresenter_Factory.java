/*
 * Builds OfficesPresenter objects for the dependency-injection graph from four providers: a
 * resource provider, a delivery interactor, a presenter configuration and a preferences manager.
 * create wraps the providers in a factory whose constructor is private, get resolves each provider
 * in turn and hands the four results to newInstance, and newInstance calls the presenter's
 * constructor directly, so a presenter can also be built from ready objects without any providers.
 */
package ru.valbelia.spclub.mvp.presenters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.PresenterConfiguration;
import ru.valbelia.spclub.mvp.ResourceProvider;
import ru.valbelia.spclub.mvp.interactors.DeliveryInteractor;
import ru.valbelia.spclub.preferences.PreferencesManager;

public final class OfficesPresenter_Factory implements Factory<OfficesPresenter> {
  /**
   * Kept unresolved; get asks for a value on each call, so whether instances are shared depends on
   * the provider passed to create.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DeliveryInteractor> interactorProvider;

  private final Provider<PresenterConfiguration> presenterConfigurationProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private OfficesPresenter_Factory(
      Provider<ResourceProvider> resourceProvider,
      Provider<DeliveryInteractor> interactorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.resourceProvider = resourceProvider;
    this.interactorProvider = interactorProvider;
    this.presenterConfigurationProvider = presenterConfigurationProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public OfficesPresenter get() {
    // Arguments are evaluated left to right, so a provider that throws stops the later ones from
    // being asked and no presenter is built.
    return newInstance(
        resourceProvider.get(),
        interactorProvider.get(),
        presenterConfigurationProvider.get(),
        preferencesManagerProvider.get());
  }

  public static OfficesPresenter_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<DeliveryInteractor> interactorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new OfficesPresenter_Factory(
        resourceProvider,
        interactorProvider,
        presenterConfigurationProvider,
        preferencesManagerProvider);
  }

  public static OfficesPresenter newInstance(
      ResourceProvider resourceProvider,
      DeliveryInteractor interactor,
      PresenterConfiguration presenterConfiguration,
      PreferencesManager preferencesManager) {
    return new OfficesPresenter(
        resourceProvider,
        interactor,
        presenterConfiguration,
        preferencesManager);
  }
}
