/*
 * Builds NewPasswordPresenter objects for Dagger from a provider of RestorePasswordUseCase. get
 * asks that provider on every call and passes the result to newInstance, so each presenter
 * receives the use case the provider returns at that moment.
 */
package ru.valbelia.spclub.auth.restore.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.auth.restore.domain.RestorePasswordUseCase;

public final class NewPasswordPresenter_Factory implements Factory<NewPasswordPresenter> {
  private final Provider<RestorePasswordUseCase> restorePasswordProvider;

  private NewPasswordPresenter_Factory(
      Provider<RestorePasswordUseCase> restorePasswordProvider) {
    this.restorePasswordProvider = restorePasswordProvider;
  }

  @Override
  public NewPasswordPresenter get() {
    return newInstance(restorePasswordProvider.get());
  }

  public static NewPasswordPresenter_Factory create(
      Provider<RestorePasswordUseCase> restorePasswordProvider) {
    return new NewPasswordPresenter_Factory(restorePasswordProvider);
  }

  /**
   * rpuc is passed unchanged to the presenter's constructor; callers holding a use case can skip
   * the provider entirely.
   */
  public static NewPasswordPresenter newInstance(RestorePasswordUseCase rpuc) {
    return new NewPasswordPresenter(rpuc);
  }
}
