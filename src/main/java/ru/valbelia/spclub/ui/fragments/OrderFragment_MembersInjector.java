/*
 * Puts an order presenter into an order fragment. injectMembers reads the stored provider on each
 * call, while the static injectOrderPresenter sets the field from a presenter the caller provides.
 */
package ru.valbelia.spclub.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.presenters.OrderPresenter;

public final class OrderFragment_MembersInjector implements MembersInjector<OrderFragment> {
  private final Provider<OrderPresenter> orderPresenterProvider;

  /**
   * The provider is only kept here, not called, so nothing is resolved until injectMembers runs.
   */
  private OrderFragment_MembersInjector(Provider<OrderPresenter> orderPresenterProvider) {
    this.orderPresenterProvider = orderPresenterProvider;
  }

  @Override
  public void injectMembers(OrderFragment instance) {
    instance.orderPresenter = orderPresenterProvider.get();
  }

  public static MembersInjector<OrderFragment> create(
      Provider<OrderPresenter> orderPresenterProvider) {
    return new OrderFragment_MembersInjector(orderPresenterProvider);
  }

  public static void injectOrderPresenter(
      OrderFragment instance, OrderPresenter orderPresenter) {
    instance.orderPresenter = orderPresenter;
  }
}
