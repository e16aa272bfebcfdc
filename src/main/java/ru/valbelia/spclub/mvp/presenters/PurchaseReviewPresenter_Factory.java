/*
 * Makes PurchaseReviewPresenter objects from one purchase interactor provider; create wraps it,
 * get resolves it each time and newInstance calls the constructor.
 */
package ru.valbelia.spclub.mvp.presenters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.interactors.PurchaseInteractor;

public final class PurchaseReviewPresenter_Factory implements Factory<PurchaseReviewPresenter> {
  private final Provider<PurchaseInteractor> interactorProvider;

  private PurchaseReviewPresenter_Factory(Provider<PurchaseInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PurchaseReviewPresenter get() {
    // A new presenter is returned on every call; the interactor is shared only if the provider
    // returns the same one.
    return newInstance(interactorProvider.get());
  }

  public static PurchaseReviewPresenter_Factory create(
      Provider<PurchaseInteractor> interactorProvider) {
    return new PurchaseReviewPresenter_Factory(interactorProvider);
  }

  public static PurchaseReviewPresenter newInstance(PurchaseInteractor interactor) {
    return new PurchaseReviewPresenter(interactor);
  }
}
