/*
 * Builds AnnouncementPresenter objects from five providers held as fields. create wraps the
 * providers in a factory. get takes one value from each provider and passes them to newInstance,
 * which calls the presenter constructor directly. Nothing is resolved when the factory is built.
 * Every get call asks the providers again and returns a new presenter, so whether presenters share
 * dependencies depends only on what the providers return.
 */
package ru.valbelia.spclub.mvp.presenters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.PresenterConfiguration;
import ru.valbelia.spclub.mvp.ResourceProvider;
import ru.valbelia.spclub.mvp.interactors.AnnouncementInteractor;
import ru.valbelia.spclub.mvp.interactors.UserInteractor;
import ru.valbelia.spclub.preferences.PreferencesManager;

public final class AnnouncementPresenter_Factory implements Factory<AnnouncementPresenter> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AnnouncementInteractor> interactorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<PresenterConfiguration> presenterConfigurationProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Private, so create is the only way to obtain a factory. The providers are stored as given with
   * no null check, so a null provider fails only later, when get dereferences it.
   */
  private AnnouncementPresenter_Factory(
      Provider<ResourceProvider> resourceProvider,
      Provider<AnnouncementInteractor> interactorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.resourceProvider = resourceProvider;
    this.interactorProvider = interactorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.presenterConfigurationProvider = presenterConfigurationProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried in field order: resource,
   * interactor, user interactor, configuration, preferences. If one of them throws, the remaining
   * providers are not asked and no presenter is built.
   */
  @Override
  public AnnouncementPresenter get() {
    return newInstance(
        resourceProvider.get(),
        interactorProvider.get(),
        userInteractorProvider.get(),
        presenterConfigurationProvider.get(),
        preferencesManagerProvider.get());
  }

  public static AnnouncementPresenter_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<AnnouncementInteractor> interactorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new AnnouncementPresenter_Factory(
        resourceProvider,
        interactorProvider,
        userInteractorProvider,
        presenterConfigurationProvider,
        preferencesManagerProvider);
  }

  /**
   * Builds a presenter from dependencies the caller already holds, without any provider. The
   * parameter order must match the AnnouncementPresenter constructor.
   */
  public static AnnouncementPresenter newInstance(
      ResourceProvider resourceProvider,
      AnnouncementInteractor interactor,
      UserInteractor userInteractor,
      PresenterConfiguration presenterConfiguration,
      PreferencesManager preferencesManager) {
    return new AnnouncementPresenter(
        resourceProvider,
        interactor,
        userInteractor,
        presenterConfiguration,
        preferencesManager);
  }
}
