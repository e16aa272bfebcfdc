/*
 * Assembles LoginSocialPresenter objects from a ResourceProvider, a UserInteractor, a
 * PresenterConfiguration, a PreferencesManager and an Android Context. The factory holds one
 * Provider per dependency. get reads all five on every call and forwards them to newInstance, so
 * each call yields a new presenter. create is the public way to build the factory, and newInstance
 * also serves callers that supply the dependencies themselves.
 */
package ru.valbelia.spclub.mvp.presenters;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.PresenterConfiguration;
import ru.valbelia.spclub.mvp.ResourceProvider;
import ru.valbelia.spclub.mvp.interactors.UserInteractor;
import ru.valbelia.spclub.preferences.PreferencesManager;

public final class LoginSocialPresenter_Factory implements Factory<LoginSocialPresenter> {
  /**
   * Despite its name, this field is a Provider of ResourceProvider, not a ResourceProvider itself.
   * get unwraps it before construction.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<PresenterConfiguration> presenterConfigurationProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<Context> contextProvider;

  private LoginSocialPresenter_Factory(
      Provider<ResourceProvider> resourceProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<Context> contextProvider) {
    this.resourceProvider = resourceProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.presenterConfigurationProvider = presenterConfigurationProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginSocialPresenter get() {
    // Makes a new LoginSocialPresenter on each call. Whether two presenters share a UserInteractor
    // or any other dependency depends only on what the Providers return, not on this factory.
    return newInstance(
        resourceProvider.get(),
        userInteractorProvider.get(),
        presenterConfigurationProvider.get(),
        preferencesManagerProvider.get(),
        contextProvider.get());
  }

  public static LoginSocialPresenter_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<Context> contextProvider) {
    return new LoginSocialPresenter_Factory(
        resourceProvider,
        userInteractorProvider,
        presenterConfigurationProvider,
        preferencesManagerProvider,
        contextProvider);
  }

  /**
   * The parameters follow the order of the LoginSocialPresenter constructor, and the call passes
   * the values through unchanged.
   */
  public static LoginSocialPresenter newInstance(
      ResourceProvider resourceProvider,
      UserInteractor userInteractor,
      PresenterConfiguration presenterConfiguration,
      PreferencesManager preferencesManager,
      Context context) {
    return new LoginSocialPresenter(
        resourceProvider, userInteractor, presenterConfiguration, preferencesManager, context);
  }
}
