/*
 * Gives the order list fragment its orders presenter. create holds one provider, injectMembers
 * pulls a value from it per call, and injectOrdersPresenter sets the field directly without any
 * provider.
 */
package ru.valbelia.spclub.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.presenters.OrdersPresenter;

public final class OrderListFragment_MembersInjector implements MembersInjector<OrderListFragment> {
  private final Provider<OrdersPresenter> ordersPresenterProvider;

  private OrderListFragment_MembersInjector(Provider<OrdersPresenter> ordersPresenterProvider) {
    this.ordersPresenterProvider = ordersPresenterProvider;
  }

  @Override
  public void injectMembers(OrderListFragment instance) {
    // ordersPresenter is the only field this injector sets on the fragment.
    instance.ordersPresenter = ordersPresenterProvider.get();
  }

  public static MembersInjector<OrderListFragment> create(
      Provider<OrdersPresenter> ordersPresenterProvider) {
    return new OrderListFragment_MembersInjector(ordersPresenterProvider);
  }

  public static void injectOrdersPresenter(
      OrderListFragment instance, OrdersPresenter ordersPresenter) {
    instance.ordersPresenter = ordersPresenter;
  }
}
