/*
 * Fills a fragment's presenter and action-handler fields from two providers. create builds an
 * injector around the providers, and injectMembers pulls one value from each and passes it to the
 * static setters. Those setters can also be called directly with ready values when no provider is
 * involved.
 */
package ru.valbelia.spclub.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.presenters.PurchaseReviewPresenter;
import ru.valbelia.spclub.ui.ActionHandler;

public final class PurchaseReviewFragment_MembersInjector implements MembersInjector<PurchaseReviewFragment> {
  private final Provider<PurchaseReviewPresenter> purchaseReviewPresenterProvider;

  private final Provider<ActionHandler> actionHandlerProvider;

  private PurchaseReviewFragment_MembersInjector(Provider<PurchaseReviewPresenter> purchaseReviewPresenterProvider, Provider<ActionHandler> actionHandlerProvider) {
    this.purchaseReviewPresenterProvider = purchaseReviewPresenterProvider;
    this.actionHandlerProvider = actionHandlerProvider;
  }

  @Override
  public void injectMembers(PurchaseReviewFragment instance) {
    // The presenter is set before the action handler. Each call asks the provider again, so the
    // fragment receives whatever instance the provider hands out at that moment.
    injectPurchaseReviewPresenter(instance, purchaseReviewPresenterProvider.get());
    injectActionHandler(instance, actionHandlerProvider.get());
  }

  public static MembersInjector<PurchaseReviewFragment> create(Provider<PurchaseReviewPresenter> purchaseReviewPresenterProvider, Provider<ActionHandler> actionHandlerProvider) {
    return new PurchaseReviewFragment_MembersInjector(purchaseReviewPresenterProvider, actionHandlerProvider);
  }

  public static void injectPurchaseReviewPresenter(PurchaseReviewFragment instance, PurchaseReviewPresenter purchaseReviewPresenter) {
    instance.purchaseReviewPresenter = purchaseReviewPresenter;
  }

  public static void injectActionHandler(PurchaseReviewFragment instance, ActionHandler actionHandler) {
    instance.actionHandler = actionHandler;
  }
}
