/*
 * Builds NewCommentPresenter objects from four dependencies: a ResourceProvider, a
 * CommentsInteractor, a PresenterConfiguration and a PreferencesManager. create wraps their
 * Providers in a factory. get fetches one value from each, in field order, and passes them to
 * newInstance, which calls the presenter constructor and returns a new presenter each time.
 */
package ru.valbelia.spclub.mvp.presenters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.PresenterConfiguration;
import ru.valbelia.spclub.mvp.ResourceProvider;
import ru.valbelia.spclub.mvp.interactors.CommentsInteractor;
import ru.valbelia.spclub.preferences.PreferencesManager;

public final class NewCommentPresenter_Factory implements Factory<NewCommentPresenter> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CommentsInteractor> commentsInteractorProvider;

  private final Provider<PresenterConfiguration> presenterConfigurationProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Private, and reached only through create. The four Providers are stored as given, so a null
   * one fails later, on get.
   */
  private NewCommentPresenter_Factory(
      Provider<ResourceProvider> resourceProvider,
      Provider<CommentsInteractor> commentsInteractorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.resourceProvider = resourceProvider;
    this.commentsInteractorProvider = commentsInteractorProvider;
    this.presenterConfigurationProvider = presenterConfigurationProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public NewCommentPresenter get() {
    // Makes four Provider calls per presenter. An exception from any of them ends the call before
    // the later Providers are used.
    return newInstance(
        resourceProvider.get(),
        commentsInteractorProvider.get(),
        presenterConfigurationProvider.get(),
        preferencesManagerProvider.get());
  }

  public static NewCommentPresenter_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<CommentsInteractor> commentsInteractorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new NewCommentPresenter_Factory(
        resourceProvider,
        commentsInteractorProvider,
        presenterConfigurationProvider,
        preferencesManagerProvider);
  }

  /**
   * The parameters follow the NewCommentPresenter constructor order, with the CommentsInteractor
   * second.
   */
  public static NewCommentPresenter newInstance(
      ResourceProvider resourceProvider,
      CommentsInteractor commentsInteractor,
      PresenterConfiguration presenterConfiguration,
      PreferencesManager preferencesManager) {
    return new NewCommentPresenter(
        resourceProvider, commentsInteractor, presenterConfiguration, preferencesManager);
  }
}
