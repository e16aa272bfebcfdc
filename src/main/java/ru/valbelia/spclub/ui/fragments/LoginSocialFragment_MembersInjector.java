/*
 * Dagger members injector that puts a LoginSocialPresenter into a LoginSocialFragment's field.
 * create wraps a provider, and injectMembers asks that provider for the value and hands it to the
 * static setter.
 */
package ru.valbelia.spclub.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.presenters.LoginSocialPresenter;

public final class LoginSocialFragment_MembersInjector implements MembersInjector<LoginSocialFragment> {
  private final Provider<LoginSocialPresenter> loginSocialPresenterProvider;

  private LoginSocialFragment_MembersInjector(Provider<LoginSocialPresenter> loginSocialPresenterProvider) {
    this.loginSocialPresenterProvider = loginSocialPresenterProvider;
  }

  @Override
  public void injectMembers(LoginSocialFragment instance) {
    // A presenter is fetched from the provider on every call, so whether it is new or shared
    // depends on how that provider is scoped.
    injectLoginSocialPresenter(instance, loginSocialPresenterProvider.get());
  }

  public static MembersInjector<LoginSocialFragment> create(
      Provider<LoginSocialPresenter> loginSocialPresenterProvider) {
    return new LoginSocialFragment_MembersInjector(loginSocialPresenterProvider);
  }

  public static void injectLoginSocialPresenter(LoginSocialFragment instance,
      LoginSocialPresenter loginSocialPresenter) {
    instance.loginSocialPresenter = loginSocialPresenter;
  }
}
