/*
 * Supplies MainActivityPresenter objects, each built from a ResourceProvider, a SearchInteractor,
 * a MainActivityInteractor, a PresenterConfiguration and a PreferencesManager. create stores one
 * Provider per dependency in a new factory. Every get call draws one value from each Provider and
 * hands them to newInstance, which runs the presenter constructor. The factory itself caches no
 * value between calls.
 */
package ru.valbelia.spclub.mvp.presenters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.PresenterConfiguration;
import ru.valbelia.spclub.mvp.ResourceProvider;
import ru.valbelia.spclub.mvp.interactors.MainActivityInteractor;
import ru.valbelia.spclub.mvp.interactors.SearchInteractor;
import ru.valbelia.spclub.preferences.PreferencesManager;

public final class MainActivityPresenter_Factory implements Factory<MainActivityPresenter> {
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Holds the SearchInteractor Provider under the name interactorProvider. The
   * MainActivityInteractor has its own field below.
   */
  private final Provider<SearchInteractor> interactorProvider;

  private final Provider<MainActivityInteractor> mainActivityInteractorProvider;

  private final Provider<PresenterConfiguration> presenterConfigurationProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private MainActivityPresenter_Factory(
      Provider<ResourceProvider> resourceProvider,
      Provider<SearchInteractor> interactorProvider,
      Provider<MainActivityInteractor> mainActivityInteractorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.resourceProvider = resourceProvider;
    this.interactorProvider = interactorProvider;
    this.mainActivityInteractorProvider = mainActivityInteractorProvider;
    this.presenterConfigurationProvider = presenterConfigurationProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public MainActivityPresenter get() {
    // The Providers are asked left to right in this order. An exception from one stops the rest,
    // and no presenter is built.
    return newInstance(
        resourceProvider.get(),
        interactorProvider.get(),
        mainActivityInteractorProvider.get(),
        presenterConfigurationProvider.get(),
        preferencesManagerProvider.get());
  }

  public static MainActivityPresenter_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<SearchInteractor> interactorProvider,
      Provider<MainActivityInteractor> mainActivityInteractorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new MainActivityPresenter_Factory(
        resourceProvider,
        interactorProvider,
        mainActivityInteractorProvider,
        presenterConfigurationProvider,
        preferencesManagerProvider);
  }

  /**
   * The argument order must stay in step with the MainActivityPresenter constructor: the
   * SearchInteractor comes second and the MainActivityInteractor third.
   */
  public static MainActivityPresenter newInstance(
      ResourceProvider resourceProvider,
      SearchInteractor interactor,
      MainActivityInteractor mainActivityInteractor,
      PresenterConfiguration presenterConfiguration,
      PreferencesManager preferencesManager) {
    return new MainActivityPresenter(
        resourceProvider,
        interactor,
        mainActivityInteractor,
        presenterConfiguration,
        preferencesManager);
  }
}
