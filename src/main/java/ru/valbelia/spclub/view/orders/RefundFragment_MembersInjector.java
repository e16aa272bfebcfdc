/*
 * Dagger calls injectMembers on each RefundFragment it injects, and that call takes one presenter
 * from the provider given to create and stores it through injectRefundPresenter.
 */
package ru.valbelia.spclub.view.orders;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.presenters.RefundPresenter;

/**
 * Assigns the refund presenter straight into the fragment's field, which therefore must not be
 * private.
 */
public final class RefundFragment_MembersInjector implements MembersInjector<RefundFragment> {
  private final Provider<RefundPresenter> refundPresenterProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private RefundFragment_MembersInjector(Provider<RefundPresenter> refundPresenterProvider) {
    this.refundPresenterProvider = refundPresenterProvider;
  }

  @Override
  public void injectMembers(RefundFragment instance) {
    // get is called on every injection, so each fragment receives whatever the provider returns at
    // that moment.
    injectRefundPresenter(instance, refundPresenterProvider.get());
  }

  public static MembersInjector<RefundFragment> create(
      Provider<RefundPresenter> refundPresenterProvider) {
    return new RefundFragment_MembersInjector(refundPresenterProvider);
  }

  public static void injectRefundPresenter(RefundFragment instance,
      RefundPresenter refundPresenter) {
    instance.refundPresenter = refundPresenter;
  }
}
