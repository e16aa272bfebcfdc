/*
 * Turns five dependencies, a LoginUserUseCase, a UserInteractor, a PresenterConfiguration, a
 * PreferencesManager and an Android Context, into LoginPresenter objects. create wraps one
 * Provider per dependency into a factory. Each later get call pulls one value from every Provider
 * and passes the five values to newInstance, which runs the presenter constructor. Callers that
 * already hold the dependencies can call newInstance directly and skip the Providers.
 */
package ru.valbelia.spclub.mvp.presenters;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.auth.login.domain.LoginUserUseCase;
import ru.valbelia.spclub.mvp.PresenterConfiguration;
import ru.valbelia.spclub.mvp.interactors.UserInteractor;
import ru.valbelia.spclub.preferences.PreferencesManager;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginUserUseCase> loginUserProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<PresenterConfiguration> presenterConfigurationProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<Context> contextProvider;

  /**
   * Private, so create is the only entry point. The Providers are kept without a null check, so a
   * null one shows up only as a NullPointerException when get is first called.
   */
  private LoginPresenter_Factory(
      Provider<LoginUserUseCase> loginUserProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<Context> contextProvider) {
    this.loginUserProvider = loginUserProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.presenterConfigurationProvider = presenterConfigurationProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginPresenter get() {
    // Java evaluates these arguments left to right, so the Providers are asked in this order. If
    // one throws, the later ones are skipped and no presenter is built.
    return newInstance(
        loginUserProvider.get(),
        userInteractorProvider.get(),
        presenterConfigurationProvider.get(),
        preferencesManagerProvider.get(),
        contextProvider.get());
  }

  public static LoginPresenter_Factory create(
      Provider<LoginUserUseCase> loginUserProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<Context> contextProvider) {
    return new LoginPresenter_Factory(
        loginUserProvider,
        userInteractorProvider,
        presenterConfigurationProvider,
        preferencesManagerProvider,
        contextProvider);
  }

  /**
   * The parameters stay in the same order as the LoginPresenter constructor, and each value is
   * passed through unchanged.
   */
  public static LoginPresenter newInstance(
      LoginUserUseCase loginUser,
      UserInteractor userInteractor,
      PresenterConfiguration presenterConfiguration,
      PreferencesManager preferencesManager,
      Context context) {
    return new LoginPresenter(
        loginUser, userInteractor, presenterConfiguration, preferencesManager, context);
  }
}
