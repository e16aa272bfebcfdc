/*
 * Fills the newPasswordPresenter field of an existing NewPassFragment from a provider, for
 * fragments whose instances are not created by the injector itself. injectMembers should run
 * before the fragment first reads the presenter, or the field is still unset.
 */
package ru.valbelia.spclub.auth.restore.presentation;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NewPassFragment_MembersInjector implements MembersInjector<NewPassFragment> {
  private final Provider<NewPasswordPresenter> newPasswordPresenterProvider;

  private NewPassFragment_MembersInjector(
      Provider<NewPasswordPresenter> newPasswordPresenterProvider) {
    this.newPasswordPresenterProvider = newPasswordPresenterProvider;
  }

  public static MembersInjector<NewPassFragment> create(
      Provider<NewPasswordPresenter> newPasswordPresenterProvider) {
    return new NewPassFragment_MembersInjector(newPasswordPresenterProvider);
  }

  @Override
  public void injectMembers(NewPassFragment instance) {
    injectNewPasswordPresenter(instance, newPasswordPresenterProvider.get());
  }

  /**
   * The field is assigned directly, so newPasswordPresenter in NewPassFragment cannot be private;
   * the static form lets a caller inject a presenter it already has.
   */
  public static void injectNewPasswordPresenter(NewPassFragment instance,
      NewPasswordPresenter newPasswordPresenter) {
    instance.newPasswordPresenter = newPasswordPresenter;
  }
}
