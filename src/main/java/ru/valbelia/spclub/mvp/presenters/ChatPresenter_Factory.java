/*
 * Supplies ChatPresenter instances from four providers: resources, a MessagesInteractor,
 * configuration and preferences. create wraps them in a factory whose constructor is private. get
 * resolves all four on each call, in field order, and forwards them to newInstance, which alone
 * calls the presenter constructor. Every get returns a new presenter. Any sharing of the messages
 * interactor or preferences comes from the providers, not from this factory.
 */
package ru.valbelia.spclub.mvp.presenters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.PresenterConfiguration;
import ru.valbelia.spclub.mvp.ResourceProvider;
import ru.valbelia.spclub.mvp.interactors.MessagesInteractor;
import ru.valbelia.spclub.preferences.PreferencesManager;

public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<MessagesInteractor> interactorProvider;

  private final Provider<PresenterConfiguration> presenterConfigurationProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Keeps the providers unresolved and unchecked. A null provider fails only when get dereferences
   * it.
   */
  private ChatPresenter_Factory(
      Provider<ResourceProvider> resourceProvider,
      Provider<MessagesInteractor> interactorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.resourceProvider = resourceProvider;
    this.interactorProvider = interactorProvider;
    this.presenterConfigurationProvider = presenterConfigurationProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  /**
   * Left-to-right evaluation asks the resource provider first and the preferences provider last. A
   * throwing provider ends the call with no presenter.
   */
  @Override
  public ChatPresenter get() {
    return newInstance(
        resourceProvider.get(),
        interactorProvider.get(),
        presenterConfigurationProvider.get(),
        preferencesManagerProvider.get());
  }

  public static ChatPresenter_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<MessagesInteractor> interactorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new ChatPresenter_Factory(
        resourceProvider,
        interactorProvider,
        presenterConfigurationProvider,
        preferencesManagerProvider);
  }

  /**
   * Builds a presenter from already resolved dependencies. The parameter order matches the
   * ChatPresenter constructor.
   */
  public static ChatPresenter newInstance(
      ResourceProvider resourceProvider,
      MessagesInteractor interactor,
      PresenterConfiguration presenterConfiguration,
      PreferencesManager preferencesManager) {
    return new ChatPresenter(
        resourceProvider,
        interactor,
        presenterConfiguration,
        preferencesManager);
  }
}
