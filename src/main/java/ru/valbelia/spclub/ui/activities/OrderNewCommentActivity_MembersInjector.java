/*
 * Sets the presenter field of an existing OrderNewCommentActivity, which uses the same
 * NewCommentPresenter type as the plain comment screen. Each injectMembers call takes one
 * presenter from the provider kept by create and writes it through the static injectPresenter.
 */
package ru.valbelia.spclub.ui.activities;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.presenters.NewCommentPresenter;

public final class OrderNewCommentActivity_MembersInjector implements MembersInjector<OrderNewCommentActivity> {
  private final Provider<NewCommentPresenter> presenterProvider;

  private OrderNewCommentActivity_MembersInjector(Provider<NewCommentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OrderNewCommentActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<OrderNewCommentActivity> create(
      Provider<NewCommentPresenter> presenterProvider) {
    return new OrderNewCommentActivity_MembersInjector(presenterProvider);
  }

  /**
   * Assigns the field directly, so repeated calls replace the presenter.
   */
  public static void injectPresenter(OrderNewCommentActivity instance,
      NewCommentPresenter presenter) {
    instance.presenter = presenter;
  }
}
