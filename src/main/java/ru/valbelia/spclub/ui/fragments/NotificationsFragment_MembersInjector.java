/*
 * Gives a notifications fragment its presenter. create wraps a single provider, injectMembers
 * reads it once per call and stores the result in notificationsPresenter, and the static
 * injectNotificationsPresenter assigns a given presenter without touching any provider.
 */
package ru.valbelia.spclub.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.presenters.NotificationsPresenter;

public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
  private final Provider<NotificationsPresenter> notificationsPresenterProvider;

  private NotificationsFragment_MembersInjector(
      Provider<NotificationsPresenter> notificationsPresenterProvider) {
    this.notificationsPresenterProvider = notificationsPresenterProvider;
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    // Each call fetches again, so injecting the same fragment twice replaces the presenter with
    // whatever the provider returns the second time.
    instance.notificationsPresenter = notificationsPresenterProvider.get();
  }

  public static MembersInjector<NotificationsFragment> create(
      Provider<NotificationsPresenter> notificationsPresenterProvider) {
    return new NotificationsFragment_MembersInjector(notificationsPresenterProvider);
  }

  public static void injectNotificationsPresenter(
      NotificationsFragment instance, NotificationsPresenter notificationsPresenter) {
    instance.notificationsPresenter = notificationsPresenter;
  }
}
