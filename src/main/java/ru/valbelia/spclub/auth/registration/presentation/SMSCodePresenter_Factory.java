/*
 * Supplies SMSCodePresenter objects, each built from four dependencies: a ResourceProvider, the
 * SignUpUserUseCase, a UserInteractor and a PresenterConfiguration. create stores one provider per
 * dependency, get() draws from all four in that order on every call, and newInstance passes them
 * to the presenter constructor in the same order.
 */
package ru.valbelia.spclub.auth.registration.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.auth.registration.domain.SignUpUserUseCase;
import ru.valbelia.spclub.mvp.PresenterConfiguration;
import ru.valbelia.spclub.mvp.ResourceProvider;
import ru.valbelia.spclub.mvp.interactors.UserInteractor;

public final class SMSCodePresenter_Factory implements Factory<SMSCodePresenter> {
  /**
   * Field names follow the presenter's parameter names, so signUpUserProvider feeds the
   * constructor's signUpUser argument.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SignUpUserUseCase> signUpUserProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<PresenterConfiguration> presenterConfigurationProvider;

  private SMSCodePresenter_Factory(
      Provider<ResourceProvider> resourceProvider,
      Provider<SignUpUserUseCase> signUpUserProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider) {
    this.resourceProvider = resourceProvider;
    this.signUpUserProvider = signUpUserProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.presenterConfigurationProvider = presenterConfigurationProvider;
  }

  @Override
  public SMSCodePresenter get() {
    // A new presenter results from each call; this factory itself never caches one, so any sharing
    // depends on how the factory is used.
    return newInstance(
        resourceProvider.get(),
        signUpUserProvider.get(),
        userInteractorProvider.get(),
        presenterConfigurationProvider.get());
  }

  public static SMSCodePresenter_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<SignUpUserUseCase> signUpUserProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider) {
    return new SMSCodePresenter_Factory(
        resourceProvider, signUpUserProvider, userInteractorProvider, presenterConfigurationProvider);
  }

  /**
   * Lets callers that already hold all four dependencies build a presenter without any providers.
   */
  public static SMSCodePresenter newInstance(
      ResourceProvider resourceProvider,
      SignUpUserUseCase signUpUser,
      UserInteractor userInteractor,
      PresenterConfiguration presenterConfiguration) {
    return new SMSCodePresenter(resourceProvider, signUpUser, userInteractor, presenterConfiguration);
  }
}
