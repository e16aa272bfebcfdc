/*
 * Fills a ChatFragment's presenter and preferences fields during Dagger member injection. create
 * fixes both providers. injectMembers pulls one value from each and routes it through a static
 * setter that assigns the fragment field directly, so both fields must be visible within this
 * package. The public static setters let callers inject values without going through a provider.
 */
package ru.valbelia.spclub.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.presenters.ChatPresenter;
import ru.valbelia.spclub.preferences.PreferencesManager;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<ChatPresenter> chatPresenterProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private ChatFragment_MembersInjector(Provider<ChatPresenter> chatPresenterProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.chatPresenterProvider = chatPresenterProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  /**
   * Both providers are queried on every call and nothing is kept, so repeated injection reassigns
   * both fields with the providers' current results.
   */
  @Override
  public void injectMembers(ChatFragment instance) {
    injectChatPresenter(instance, chatPresenterProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static MembersInjector<ChatFragment> create(Provider<ChatPresenter> chatPresenterProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new ChatFragment_MembersInjector(chatPresenterProvider, preferencesManagerProvider);
  }

  public static void injectChatPresenter(ChatFragment instance, ChatPresenter chatPresenter) {
    instance.chatPresenter = chatPresenter;
  }

  public static void injectPreferencesManager(ChatFragment instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}
