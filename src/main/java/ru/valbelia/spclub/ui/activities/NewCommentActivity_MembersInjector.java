/*
 * Sets the presenter field of an existing NewCommentActivity: create keeps a NewCommentPresenter
 * provider, and each injectMembers call obtains one presenter from it and writes it through the
 * static injectPresenter.
 */
package ru.valbelia.spclub.ui.activities;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.presenters.NewCommentPresenter;

public final class NewCommentActivity_MembersInjector implements MembersInjector<NewCommentActivity> {
  private final Provider<NewCommentPresenter> presenterProvider;

  private NewCommentActivity_MembersInjector(Provider<NewCommentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NewCommentActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<NewCommentActivity> create(
      Provider<NewCommentPresenter> presenterProvider) {
    return new NewCommentActivity_MembersInjector(presenterProvider);
  }

  /**
   * This is a direct field write with no checks, and it can be used without a provider when the
   * presenter is already at hand.
   */
  public static void injectPresenter(NewCommentActivity instance, NewCommentPresenter presenter) {
    instance.presenter = presenter;
  }
}
