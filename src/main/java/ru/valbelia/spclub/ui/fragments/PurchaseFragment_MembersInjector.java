/*
 * Injects a purchase presenter and an ActionHandler into a purchase fragment. create saves the two
 * providers, and injectMembers resolves them in that order and assigns the results to
 * purchasePresenter and actionHandler. injectPurchasePresenter and injectActionHandler each assign
 * one supplied value and leave the other field as it was.
 */
package ru.valbelia.spclub.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.presenters.PurchasePresenter;
import ru.valbelia.spclub.ui.ActionHandler;

public final class PurchaseFragment_MembersInjector implements MembersInjector<PurchaseFragment> {
  private final Provider<PurchasePresenter> purchasePresenterProvider;

  private final Provider<ActionHandler> actionHandlerProvider;

  private PurchaseFragment_MembersInjector(
      Provider<PurchasePresenter> purchasePresenterProvider,
      Provider<ActionHandler> actionHandlerProvider) {
    this.purchasePresenterProvider = purchasePresenterProvider;
    this.actionHandlerProvider = actionHandlerProvider;
  }

  @Override
  public void injectMembers(PurchaseFragment instance) {
    // Both providers are resolved again on each injectMembers call, so calling it again replaces
    // both fields.
    instance.purchasePresenter = purchasePresenterProvider.get();
    instance.actionHandler = actionHandlerProvider.get();
  }

  public static MembersInjector<PurchaseFragment> create(
      Provider<PurchasePresenter> purchasePresenterProvider,
      Provider<ActionHandler> actionHandlerProvider) {
    return new PurchaseFragment_MembersInjector(purchasePresenterProvider, actionHandlerProvider);
  }

  public static void injectPurchasePresenter(
      PurchaseFragment instance, PurchasePresenter purchasePresenter) {
    instance.purchasePresenter = purchasePresenter;
  }

  public static void injectActionHandler(
      PurchaseFragment instance, ActionHandler actionHandler) {
    instance.actionHandler = actionHandler;
  }
}
