/*
 * Injects the purchase catalogs presenter into its fragment. The single provider passed to create
 * is queried in injectMembers each time and its result written straight into
 * purchaseCatalogsPresenter; injectPurchaseCatalogsPresenter makes the same assignment with a
 * supplied presenter.
 */
package ru.valbelia.spclub.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.presenters.PurchaseCatalogsPresenter;

public final class PurchaseCatalogsFragment_MembersInjector implements MembersInjector<PurchaseCatalogsFragment> {
  private final Provider<PurchaseCatalogsPresenter> purchaseCatalogsPresenterProvider;

  /**
   * Private, so instances come only from create.
   */
  private PurchaseCatalogsFragment_MembersInjector(
      Provider<PurchaseCatalogsPresenter> purchaseCatalogsPresenterProvider) {
    this.purchaseCatalogsPresenterProvider = purchaseCatalogsPresenterProvider;
  }

  @Override
  public void injectMembers(PurchaseCatalogsFragment instance) {
    // A null from the provider is stored as is; nothing here checks it.
    instance.purchaseCatalogsPresenter = purchaseCatalogsPresenterProvider.get();
  }

  public static MembersInjector<PurchaseCatalogsFragment> create(
      Provider<PurchaseCatalogsPresenter> purchaseCatalogsPresenterProvider) {
    return new PurchaseCatalogsFragment_MembersInjector(purchaseCatalogsPresenterProvider);
  }

  public static void injectPurchaseCatalogsPresenter(
      PurchaseCatalogsFragment instance, PurchaseCatalogsPresenter purchaseCatalogsPresenter) {
    instance.purchaseCatalogsPresenter = purchaseCatalogsPresenter;
  }
}
