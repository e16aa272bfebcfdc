/*
 * Injects one presenter into a subscriptions fragment. create wraps a provider, and injectMembers
 * takes a value from it on each call and hands it to the static setter, which writes the field and
 * can also be used on its own with a ready presenter.
 */
package ru.valbelia.spclub.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.presenters.SubscriptionsPresenter;

public final class SubscriptionsFragment_MembersInjector implements MembersInjector<SubscriptionsFragment> {
  private final Provider<SubscriptionsPresenter> subscriptionsPresenterProvider;

  private SubscriptionsFragment_MembersInjector(Provider<SubscriptionsPresenter> subscriptionsPresenterProvider) {
    this.subscriptionsPresenterProvider = subscriptionsPresenterProvider;
  }

  @Override
  public void injectMembers(SubscriptionsFragment instance) {
    injectSubscriptionsPresenter(instance, subscriptionsPresenterProvider.get());
  }

  public static MembersInjector<SubscriptionsFragment> create(Provider<SubscriptionsPresenter> subscriptionsPresenterProvider) {
    return new SubscriptionsFragment_MembersInjector(subscriptionsPresenterProvider);
  }

  /**
   * Writes straight to the field with no null check, so a null presenter is stored as is.
   */
  public static void injectSubscriptionsPresenter(SubscriptionsFragment instance, SubscriptionsPresenter subscriptionsPresenter) {
    instance.subscriptionsPresenter = subscriptionsPresenter;
  }
}
