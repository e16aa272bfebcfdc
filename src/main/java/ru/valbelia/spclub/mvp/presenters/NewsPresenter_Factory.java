/*
 * Assembles NewsPresenter objects from a ResourceProvider, a NewsInteractor, a UserInteractor, a
 * PresenterConfiguration and a PreferencesManager. create stores one Provider for each in a new
 * factory. get asks all five for a value on every call and passes them to newInstance, which
 * builds the presenter, so repeated get calls give separate NewsPresenter objects.
 */
package ru.valbelia.spclub.mvp.presenters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.PresenterConfiguration;
import ru.valbelia.spclub.mvp.ResourceProvider;
import ru.valbelia.spclub.mvp.interactors.NewsInteractor;
import ru.valbelia.spclub.mvp.interactors.UserInteractor;
import ru.valbelia.spclub.preferences.PreferencesManager;

public final class NewsPresenter_Factory implements Factory<NewsPresenter> {
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Typed as a Provider of NewsInteractor, despite the plain name interactorProvider.
   */
  private final Provider<NewsInteractor> interactorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<PresenterConfiguration> presenterConfigurationProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Only create calls this constructor. The Providers are kept as given, with no null check.
   */
  private NewsPresenter_Factory(
      Provider<ResourceProvider> resourceProvider,
      Provider<NewsInteractor> interactorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.resourceProvider = resourceProvider;
    this.interactorProvider = interactorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.presenterConfigurationProvider = presenterConfigurationProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public NewsPresenter get() {
    // The Providers are queried left to right; if one throws, the rest are skipped and nothing is
    // returned. Whether presenters share dependency objects depends on the Providers, not on this
    // code.
    return newInstance(
        resourceProvider.get(),
        interactorProvider.get(),
        userInteractorProvider.get(),
        presenterConfigurationProvider.get(),
        preferencesManagerProvider.get());
  }

  public static NewsPresenter_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<NewsInteractor> interactorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new NewsPresenter_Factory(
        resourceProvider,
        interactorProvider,
        userInteractorProvider,
        presenterConfigurationProvider,
        preferencesManagerProvider);
  }

  /**
   * The argument order matches the NewsPresenter constructor: NewsInteractor second,
   * UserInteractor third.
   */
  public static NewsPresenter newInstance(
      ResourceProvider resourceProvider,
      NewsInteractor interactor,
      UserInteractor userInteractor,
      PresenterConfiguration presenterConfiguration,
      PreferencesManager preferencesManager) {
    return new NewsPresenter(
        resourceProvider, interactor, userInteractor, presenterConfiguration, preferencesManager);
  }
}
