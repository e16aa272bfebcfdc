/*
 * Creates NewsAllPresenter objects from six dependencies: a ResourceProvider, a NewsAllInteractor,
 * a NewsSearchInteractor, a NewsPagingInteractor, a PresenterConfiguration and a
 * PreferencesManager. The factory keeps one final Provider per dependency. get resolves each in
 * turn and forwards the six values to newInstance, which runs the NewsAllPresenter constructor.
 * create is the only way to obtain a factory, while newInstance accepts ready-made dependencies.
 */
package ru.valbelia.spclub.mvp.presenters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.PresenterConfiguration;
import ru.valbelia.spclub.mvp.ResourceProvider;
import ru.valbelia.spclub.mvp.interactors.NewsAllInteractor;
import ru.valbelia.spclub.mvp.interactors.NewsPagingInteractor;
import ru.valbelia.spclub.mvp.interactors.NewsSearchInteractor;
import ru.valbelia.spclub.preferences.PreferencesManager;

public final class NewsAllPresenter_Factory implements Factory<NewsAllPresenter> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<NewsAllInteractor> interactorProvider;

  /**
   * The NewsSearchInteractor Provider. The field is spelled searchinteractorProvider, while
   * newInstance calls the same value searchInteractor.
   */
  private final Provider<NewsSearchInteractor> searchinteractorProvider;

  /**
   * Holds the NewsPagingInteractor Provider, which is passed fourth, after the search one.
   */
  private final Provider<NewsPagingInteractor> interactorPagingProvider;

  private final Provider<PresenterConfiguration> presenterConfigurationProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private NewsAllPresenter_Factory(
      Provider<ResourceProvider> resourceProvider,
      Provider<NewsAllInteractor> interactorProvider,
      Provider<NewsSearchInteractor> searchinteractorProvider,
      Provider<NewsPagingInteractor> interactorPagingProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.resourceProvider = resourceProvider;
    this.interactorProvider = interactorProvider;
    this.searchinteractorProvider = searchinteractorProvider;
    this.interactorPagingProvider = interactorPagingProvider;
    this.presenterConfigurationProvider = presenterConfigurationProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public NewsAllPresenter get() {
    // Makes six Provider lookups left to right on each call. If one throws, the rest are not asked
    // and no presenter is returned.
    return newInstance(
        resourceProvider.get(),
        interactorProvider.get(),
        searchinteractorProvider.get(),
        interactorPagingProvider.get(),
        presenterConfigurationProvider.get(),
        preferencesManagerProvider.get());
  }

  public static NewsAllPresenter_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<NewsAllInteractor> interactorProvider,
      Provider<NewsSearchInteractor> searchinteractorProvider,
      Provider<NewsPagingInteractor> interactorPagingProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new NewsAllPresenter_Factory(
        resourceProvider,
        interactorProvider,
        searchinteractorProvider,
        interactorPagingProvider,
        presenterConfigurationProvider,
        preferencesManagerProvider);
  }

  /**
   * Order matters here: the three news interactors must reach the NewsAllPresenter constructor as
   * NewsAllInteractor, NewsSearchInteractor, then NewsPagingInteractor, exactly as written in the
   * call below.
   */
  public static NewsAllPresenter newInstance(
      ResourceProvider resourceProvider,
      NewsAllInteractor interactor,
      NewsSearchInteractor searchInteractor,
      NewsPagingInteractor interactorPaging,
      PresenterConfiguration presenterConfiguration,
      PreferencesManager preferencesManager) {
    return new NewsAllPresenter(
        resourceProvider,
        interactor,
        searchInteractor,
        interactorPaging,
        presenterConfiguration,
        preferencesManager);
  }
}
