/*
 * Sets the fragment's presenter field from a single provider. create wraps the provider, and
 * injectMembers fetches one presenter per call and stores it through the static setter, which
 * callers may also use directly.
 */
package ru.valbelia.spclub.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.presenters.SignupPresenter;

public final class SignupFragment_MembersInjector implements MembersInjector<SignupFragment> {
  private final Provider<SignupPresenter> signupPresenterProvider;

  private SignupFragment_MembersInjector(Provider<SignupPresenter> signupPresenterProvider) {
    this.signupPresenterProvider = signupPresenterProvider;
  }

  @Override
  public void injectMembers(SignupFragment instance) {
    // Each call fetches a fresh value from the provider and overwrites the field.
    injectSignupPresenter(instance, signupPresenterProvider.get());
  }

  public static MembersInjector<SignupFragment> create(Provider<SignupPresenter> signupPresenterProvider) {
    return new SignupFragment_MembersInjector(signupPresenterProvider);
  }

  public static void injectSignupPresenter(SignupFragment instance, SignupPresenter signupPresenter) {
    instance.signupPresenter = signupPresenter;
  }
}
