/*
 * Produces PurchaseCommentsPresenter objects from providers of a purchase interactor, a comments
 * interactor and a presenter configuration. create is the only entry point for building the
 * factory, get resolves the three providers in declaration order and hands them to newInstance,
 * and newInstance passes them straight to the presenter constructor.
 */
package ru.valbelia.spclub.mvp.presenters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.PresenterConfiguration;
import ru.valbelia.spclub.mvp.interactors.CommentsInteractor;
import ru.valbelia.spclub.mvp.interactors.PurchaseInteractor;

public final class PurchaseCommentsPresenter_Factory implements Factory<PurchaseCommentsPresenter> {
  /**
   * Providers are held, not values, so a new presenter is built on each get while sharing of the
   * interactors depends on the providers themselves.
   */
  private final Provider<PurchaseInteractor> interactorProvider;

  private final Provider<CommentsInteractor> commentsInteractorProvider;

  private final Provider<PresenterConfiguration> presenterConfigurationProvider;

  private PurchaseCommentsPresenter_Factory(
      Provider<PurchaseInteractor> interactorProvider,
      Provider<CommentsInteractor> commentsInteractorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider) {
    this.interactorProvider = interactorProvider;
    this.commentsInteractorProvider = commentsInteractorProvider;
    this.presenterConfigurationProvider = presenterConfigurationProvider;
  }

  @Override
  public PurchaseCommentsPresenter get() {
    return newInstance(
        interactorProvider.get(),
        commentsInteractorProvider.get(),
        presenterConfigurationProvider.get());
  }

  public static PurchaseCommentsPresenter_Factory create(
      Provider<PurchaseInteractor> interactorProvider,
      Provider<CommentsInteractor> commentsInteractorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider) {
    return new PurchaseCommentsPresenter_Factory(
        interactorProvider,
        commentsInteractorProvider,
        presenterConfigurationProvider);
  }

  /**
   * Argument order follows the presenter constructor exactly, and get supplies values in the same
   * order.
   */
  public static PurchaseCommentsPresenter newInstance(
      PurchaseInteractor interactor,
      CommentsInteractor commentsInteractor,
      PresenterConfiguration presenterConfiguration) {
    return new PurchaseCommentsPresenter(
        interactor,
        commentsInteractor,
        presenterConfiguration);
  }
}
