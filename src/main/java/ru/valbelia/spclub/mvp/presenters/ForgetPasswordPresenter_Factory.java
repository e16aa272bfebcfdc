/*
 * Builds ForgetPasswordPresenter instances from four providers: resources, a UserInteractor,
 * configuration and preferences. create wraps the providers, and the private constructor only
 * stores them. get resolves each provider anew on every call and passes the values to newInstance,
 * which calls the presenter constructor. As a result, each get returns a separate presenter, and
 * whether they share dependencies depends only on what the providers return.
 */
package ru.valbelia.spclub.mvp.presenters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.PresenterConfiguration;
import ru.valbelia.spclub.mvp.ResourceProvider;
import ru.valbelia.spclub.mvp.interactors.UserInteractor;
import ru.valbelia.spclub.preferences.PreferencesManager;

public final class ForgetPasswordPresenter_Factory
    implements Factory<ForgetPasswordPresenter> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<PresenterConfiguration> presenterConfigurationProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * No provider is resolved or checked here. A null provider only surfaces as an exception once
   * get calls it.
   */
  private ForgetPasswordPresenter_Factory(
      Provider<ResourceProvider> resourceProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.resourceProvider = resourceProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.presenterConfigurationProvider = presenterConfigurationProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  /**
   * Arguments evaluate left to right: resource, user interactor, configuration, then preferences.
   * A failure in one provider stops the later ones from being queried.
   */
  @Override
  public ForgetPasswordPresenter get() {
    return newInstance(
        resourceProvider.get(),
        userInteractorProvider.get(),
        presenterConfigurationProvider.get(),
        preferencesManagerProvider.get());
  }

  public static ForgetPasswordPresenter_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new ForgetPasswordPresenter_Factory(
        resourceProvider,
        userInteractorProvider,
        presenterConfigurationProvider,
        preferencesManagerProvider);
  }

  /**
   * Direct constructor call for callers that already hold resolved dependencies. The parameter
   * order must match ForgetPasswordPresenter.
   */
  public static ForgetPasswordPresenter newInstance(
      ResourceProvider resourceProvider,
      UserInteractor userInteractor,
      PresenterConfiguration presenterConfiguration,
      PreferencesManager preferencesManager) {
    return new ForgetPasswordPresenter(
        resourceProvider,
        userInteractor,
        presenterConfiguration,
        preferencesManager);
  }
}
