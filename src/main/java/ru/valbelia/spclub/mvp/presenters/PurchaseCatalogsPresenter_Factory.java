/*
 * Makes PurchaseCatalogsPresenter objects from a single purchase interactor provider: create
 * builds the factory, get resolves the provider on every call and passes the result to
 * newInstance, which calls the presenter constructor.
 */
package ru.valbelia.spclub.mvp.presenters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.interactors.PurchaseInteractor;

public final class PurchaseCatalogsPresenter_Factory implements Factory<PurchaseCatalogsPresenter> {
  private final Provider<PurchaseInteractor> interactorProvider;

  private PurchaseCatalogsPresenter_Factory(Provider<PurchaseInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PurchaseCatalogsPresenter get() {
    return newInstance(interactorProvider.get());
  }

  public static PurchaseCatalogsPresenter_Factory create(
      Provider<PurchaseInteractor> interactorProvider) {
    return new PurchaseCatalogsPresenter_Factory(interactorProvider);
  }

  /**
   * Usable on its own with an interactor already in hand, with no provider involved.
   */
  public static PurchaseCatalogsPresenter newInstance(PurchaseInteractor interactor) {
    return new PurchaseCatalogsPresenter(interactor);
  }
}
