/*
 * Sets the presenter field on a ChatsFragment through Dagger's MembersInjector contract. create
 * stores a Provider, and each injectMembers call asks it for one ChatsPresenter. The presenter is
 * written through the static injectChatsPresenter, which can also be called directly with a
 * presenter already in hand.
 */
package ru.valbelia.spclub.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.presenters.ChatsPresenter;

public final class ChatsFragment_MembersInjector implements MembersInjector<ChatsFragment> {
  private final Provider<ChatsPresenter> chatsPresenterProvider;

  /**
   * Private, so instances come only from create.
   */
  private ChatsFragment_MembersInjector(Provider<ChatsPresenter> chatsPresenterProvider) {
    this.chatsPresenterProvider = chatsPresenterProvider;
  }

  @Override
  public void injectMembers(ChatsFragment instance) {
    injectChatsPresenter(instance, chatsPresenterProvider.get());
  }

  public static MembersInjector<ChatsFragment> create(Provider<ChatsPresenter> chatsPresenterProvider) {
    return new ChatsFragment_MembersInjector(chatsPresenterProvider);
  }

  /**
   * Injects the {@code chatsPresenter} into the {@link ru.valbelia.spclub.ui.fragments.ChatsFragment#chatsPresenter} field.
   */
  public static void injectChatsPresenter(ChatsFragment instance, ChatsPresenter chatsPresenter) {
    instance.chatsPresenter = chatsPresenter;
  }
}
