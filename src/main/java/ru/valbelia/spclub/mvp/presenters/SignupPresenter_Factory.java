/*
 * Supplies SignupPresenter objects built from a resource provider, a user interactor provider and
 * a presenter configuration provider. The private constructor forces use of create; get asks each
 * provider for a value and newInstance passes the three values to the presenter constructor.
 */
package ru.valbelia.spclub.mvp.presenters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.PresenterConfiguration;
import ru.valbelia.spclub.mvp.ResourceProvider;
import ru.valbelia.spclub.mvp.interactors.UserInteractor;

public final class SignupPresenter_Factory implements Factory<SignupPresenter> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<PresenterConfiguration> presenterConfigurationProvider;

  /**
   * Stores the providers without calling any, so building the factory does nothing beyond the
   * three assignments.
   */
  private SignupPresenter_Factory(
      Provider<ResourceProvider> resourceProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider) {
    this.resourceProvider = resourceProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.presenterConfigurationProvider = presenterConfigurationProvider;
  }

  @Override
  public SignupPresenter get() {
    // Every call yields a new SignupPresenter, with arguments resolved left to right.
    return newInstance(
        resourceProvider.get(),
        userInteractorProvider.get(),
        presenterConfigurationProvider.get());
  }

  public static SignupPresenter_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider) {
    return new SignupPresenter_Factory(
        resourceProvider,
        userInteractorProvider,
        presenterConfigurationProvider);
  }

  /**
   * Lets a presenter be built from ready objects with no providers.
   */
  public static SignupPresenter newInstance(
      ResourceProvider resourceProvider,
      UserInteractor userInteractor,
      PresenterConfiguration presenterConfiguration) {
    return new SignupPresenter(
        resourceProvider,
        userInteractor,
        presenterConfiguration);
  }
}
