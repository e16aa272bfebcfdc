/*
 * Supplies AnnouncementsPresenter instances from six providers: resources, a main interactor, a
 * search interactor, a paging interactor, configuration and preferences. create is the only entry
 * point, because the constructor is private. get resolves every provider at call time and forwards
 * the values to newInstance, which is the single place that calls the presenter constructor. Each
 * get therefore yields a separate presenter, while any sharing of the three interactors is decided
 * by the providers alone.
 */
package ru.valbelia.spclub.mvp.presenters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.PresenterConfiguration;
import ru.valbelia.spclub.mvp.ResourceProvider;
import ru.valbelia.spclub.mvp.interactors.AnnouncementsInteractor;
import ru.valbelia.spclub.mvp.interactors.AnnouncementsPagingInteractor;
import ru.valbelia.spclub.mvp.interactors.AnnouncementsSearchInteractor;
import ru.valbelia.spclub.preferences.PreferencesManager;

public final class AnnouncementsPresenter_Factory
    implements Factory<AnnouncementsPresenter> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AnnouncementsInteractor> interactorProvider;

  /**
   * Supplies the AnnouncementsSearchInteractor, which newInstance passes third, after the main
   * interactor and before the paging interactor.
   */
  private final Provider<AnnouncementsSearchInteractor> searchinteractorProvider;

  private final Provider<AnnouncementsPagingInteractor>
      interactorPagingProvider;

  private final Provider<PresenterConfiguration> presenterConfigurationProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Keeps the providers unresolved, so building the factory triggers no provider work. The first
   * dependency is created when get is called.
   */
  private AnnouncementsPresenter_Factory(
      Provider<ResourceProvider> resourceProvider,
      Provider<AnnouncementsInteractor> interactorProvider,
      Provider<AnnouncementsSearchInteractor> searchinteractorProvider,
      Provider<AnnouncementsPagingInteractor> interactorPagingProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.resourceProvider = resourceProvider;
    this.interactorProvider = interactorProvider;
    this.searchinteractorProvider = searchinteractorProvider;
    this.interactorPagingProvider = interactorPagingProvider;
    this.presenterConfigurationProvider = presenterConfigurationProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  /**
   * The six get calls run left to right in field order. The search interactor is therefore
   * resolved before the paging one. If any provider throws, the call ends without a presenter.
   */
  @Override
  public AnnouncementsPresenter get() {
    return newInstance(
        resourceProvider.get(),
        interactorProvider.get(),
        searchinteractorProvider.get(),
        interactorPagingProvider.get(),
        presenterConfigurationProvider.get(),
        preferencesManagerProvider.get());
  }

  /**
   * Parameter order here is the same as in the constructor and in get. Because the three
   * interactor providers have different generic types, swapping two of them would not compile.
   */
  public static AnnouncementsPresenter_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<AnnouncementsInteractor> interactorProvider,
      Provider<AnnouncementsSearchInteractor> searchinteractorProvider,
      Provider<AnnouncementsPagingInteractor> interactorPagingProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new AnnouncementsPresenter_Factory(
        resourceProvider,
        interactorProvider,
        searchinteractorProvider,
        interactorPagingProvider,
        presenterConfigurationProvider,
        preferencesManagerProvider);
  }

  /**
   * Called by get, and usable directly to build a presenter from already resolved dependencies.
   */
  public static AnnouncementsPresenter newInstance(
      ResourceProvider resourceProvider,
      AnnouncementsInteractor interactor,
      AnnouncementsSearchInteractor searchInteractor,
      AnnouncementsPagingInteractor pagingInteractor,
      PresenterConfiguration presenterConfiguration,
      PreferencesManager preferencesManager) {
    return new AnnouncementsPresenter(
        resourceProvider,
        interactor,
        searchInteractor,
        pagingInteractor,
        presenterConfiguration,
        preferencesManager);
  }
}
