/*
 * Fills the forgetPasswordPresenter field of a ForgetPassFragment. The Provider passed to create
 * is kept. Every injectMembers call pulls one presenter from it and assigns it via
 * injectForgetPasswordPresenter. That static setter also lets callers skip the provider and assign
 * a presenter they already hold.
 */
package ru.valbelia.spclub.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.presenters.ForgetPasswordPresenter;

public final class ForgetPassFragment_MembersInjector implements MembersInjector<ForgetPassFragment> {
  private final Provider<ForgetPasswordPresenter> forgetPasswordPresenterProvider;

  private ForgetPassFragment_MembersInjector(
      Provider<ForgetPasswordPresenter> forgetPasswordPresenterProvider) {
    this.forgetPasswordPresenterProvider = forgetPasswordPresenterProvider;
  }

  @Override
  public void injectMembers(ForgetPassFragment instance) {
    // The provider is asked on each injection, not in the constructor, so a presenter is obtained
    // only when a fragment is injected.
    injectForgetPasswordPresenter(instance, forgetPasswordPresenterProvider.get());
  }

  public static MembersInjector<ForgetPassFragment> create(
      Provider<ForgetPasswordPresenter> forgetPasswordPresenterProvider) {
    return new ForgetPassFragment_MembersInjector(forgetPasswordPresenterProvider);
  }

  /**
   * Injects the {@code forgetPasswordPresenter} into the {@link ru.valbelia.spclub.ui.fragments.ForgetPassFragment#forgetPasswordPresenter} field.
   */
  public static void injectForgetPasswordPresenter(
      ForgetPassFragment instance, ForgetPasswordPresenter forgetPasswordPresenter) {
    instance.forgetPasswordPresenter = forgetPasswordPresenter;
  }
}
