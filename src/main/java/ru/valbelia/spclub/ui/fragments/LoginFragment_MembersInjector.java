/*
 * Injects a LoginPresenter into a LoginFragment. create keeps the given Provider. Each
 * injectMembers call gets one presenter from it and writes it through injectLoginPresenter, a
 * public setter that can also be called with an existing presenter.
 */
package ru.valbelia.spclub.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.presenters.LoginPresenter;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginPresenter> loginPresenterProvider;

  private LoginFragment_MembersInjector(Provider<LoginPresenter> loginPresenterProvider) {
    this.loginPresenterProvider = loginPresenterProvider;
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Provider.get runs at injection time, once for every fragment passed in.
    injectLoginPresenter(instance, loginPresenterProvider.get());
  }

  public static MembersInjector<LoginFragment> create(
      Provider<LoginPresenter> loginPresenterProvider) {
    return new LoginFragment_MembersInjector(loginPresenterProvider);
  }

  /**
   * Injects the {@code loginPresenter} into the {@link ru.valbelia.spclub.ui.fragments.LoginFragment#loginPresenter} field.
   */
  public static void injectLoginPresenter(LoginFragment instance, LoginPresenter loginPresenter) {
    // The field is assigned directly, so the fragment's loginPresenter must be visible to code in
    // this package.
    instance.loginPresenter = loginPresenter;
  }
}
