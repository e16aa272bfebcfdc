/*
 * Supplies a purchase comments fragment with a presenter and an ActionHandler. create captures
 * both providers, and injectMembers asks the presenter provider first and the handler provider
 * second, assigning each result to the matching fragment field. The two static inject methods each
 * set one field from a caller value, which lets one dependency be replaced without the other.
 */
package ru.valbelia.spclub.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.presenters.PurchaseCommentsPresenter;
import ru.valbelia.spclub.ui.ActionHandler;

public final class PurchaseCommentsFragment_MembersInjector implements MembersInjector<PurchaseCommentsFragment> {
  private final Provider<PurchaseCommentsPresenter> purchaseCommentsPresenterProvider;

  /**
   * Held as a provider, so the handler is obtained only at injection time.
   */
  private final Provider<ActionHandler> actionHandlerProvider;

  private PurchaseCommentsFragment_MembersInjector(
      Provider<PurchaseCommentsPresenter> purchaseCommentsPresenterProvider,
      Provider<ActionHandler> actionHandlerProvider) {
    this.purchaseCommentsPresenterProvider = purchaseCommentsPresenterProvider;
    this.actionHandlerProvider = actionHandlerProvider;
  }

  @Override
  public void injectMembers(PurchaseCommentsFragment instance) {
    instance.purchaseCommentsPresenter = purchaseCommentsPresenterProvider.get();
    // If the presenter provider throws, this line never runs and actionHandler stays unset.
    instance.actionHandler = actionHandlerProvider.get();
  }

  public static MembersInjector<PurchaseCommentsFragment> create(
      Provider<PurchaseCommentsPresenter> purchaseCommentsPresenterProvider,
      Provider<ActionHandler> actionHandlerProvider) {
    return new PurchaseCommentsFragment_MembersInjector(purchaseCommentsPresenterProvider, actionHandlerProvider);
  }

  public static void injectPurchaseCommentsPresenter(
      PurchaseCommentsFragment instance, PurchaseCommentsPresenter purchaseCommentsPresenter) {
    instance.purchaseCommentsPresenter = purchaseCommentsPresenter;
  }

  public static void injectActionHandler(
      PurchaseCommentsFragment instance, ActionHandler actionHandler) {
    instance.actionHandler = actionHandler;
  }
}
