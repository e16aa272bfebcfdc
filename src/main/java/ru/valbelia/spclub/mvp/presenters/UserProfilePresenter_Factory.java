/*
 * Builds UserProfilePresenter objects from a user interactor provider and a presenter
 * configuration provider: create wraps the providers, get resolves both on every call and
 * newInstance passes the two values to the presenter constructor.
 */
package ru.valbelia.spclub.mvp.presenters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.PresenterConfiguration;
import ru.valbelia.spclub.mvp.interactors.UserInteractor;

public final class UserProfilePresenter_Factory implements Factory<UserProfilePresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<PresenterConfiguration> presenterConfigurationProvider;

  /**
   * Private, so factories are made only through create.
   */
  private UserProfilePresenter_Factory(
      Provider<UserInteractor> userInteractorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.presenterConfigurationProvider = presenterConfigurationProvider;
  }

  @Override
  public UserProfilePresenter get() {
    // The interactor is fetched before the configuration; each call returns a separate presenter.
    return newInstance(
        userInteractorProvider.get(),
        presenterConfigurationProvider.get());
  }

  public static UserProfilePresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider) {
    return new UserProfilePresenter_Factory(
        userInteractorProvider,
        presenterConfigurationProvider);
  }

  /**
   * Works without providers, taking objects already built.
   */
  public static UserProfilePresenter newInstance(
      UserInteractor userInteractor, PresenterConfiguration presenterConfiguration) {
    return new UserProfilePresenter(
        userInteractor,
        presenterConfiguration);
  }
}
