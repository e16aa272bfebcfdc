/*
 * Builds NotificationsPresenter objects from a ResourceProvider, a MessagesInteractor, a
 * PresenterConfiguration and a PreferencesManager. A factory made by create holds one Provider per
 * dependency. Each get call takes one value from every Provider and hands all four to newInstance,
 * which runs the presenter constructor.
 */
package ru.valbelia.spclub.mvp.presenters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.PresenterConfiguration;
import ru.valbelia.spclub.mvp.ResourceProvider;
import ru.valbelia.spclub.mvp.interactors.MessagesInteractor;
import ru.valbelia.spclub.preferences.PreferencesManager;

public final class NotificationsPresenter_Factory implements Factory<NotificationsPresenter> {
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Supplies the MessagesInteractor, the only interactor passed to the presenter here.
   */
  private final Provider<MessagesInteractor> messagesInteractorProvider;

  private final Provider<PresenterConfiguration> presenterConfigurationProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Private. The four Providers are stored unchecked, so a null one fails only at the first get.
   */
  private NotificationsPresenter_Factory(
      Provider<ResourceProvider> resourceProvider,
      Provider<MessagesInteractor> messagesInteractorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.resourceProvider = resourceProvider;
    this.messagesInteractorProvider = messagesInteractorProvider;
    this.presenterConfigurationProvider = presenterConfigurationProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public NotificationsPresenter get() {
    // Makes a new presenter on each call from four Provider lookups in field order. An exception
    // from one stops the remaining lookups.
    return newInstance(
        resourceProvider.get(),
        messagesInteractorProvider.get(),
        presenterConfigurationProvider.get(),
        preferencesManagerProvider.get());
  }

  public static NotificationsPresenter_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<MessagesInteractor> messagesInteractorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new NotificationsPresenter_Factory(
        resourceProvider,
        messagesInteractorProvider,
        presenterConfigurationProvider,
        preferencesManagerProvider);
  }

  /**
   * The parameter order mirrors the NotificationsPresenter constructor, with the
   * MessagesInteractor second.
   */
  public static NotificationsPresenter newInstance(
      ResourceProvider resourceProvider,
      MessagesInteractor messagesInteractor,
      PresenterConfiguration presenterConfiguration,
      PreferencesManager preferencesManager) {
    return new NotificationsPresenter(
        resourceProvider, messagesInteractor, presenterConfiguration, preferencesManager);
  }
}
