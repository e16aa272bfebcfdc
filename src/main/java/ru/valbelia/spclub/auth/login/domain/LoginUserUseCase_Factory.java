/*
 * Supplies LoginUserUseCase objects built from a LoginRepository and a SaveAuthDataUseCase, both
 * taken from providers kept since create. get() fetches one of each and forwards them to
 * newInstance, which callers can also use directly when the two dependencies are already at hand.
 */
package ru.valbelia.spclub.auth.login.domain;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.auth.base.domain.SaveAuthDataUseCase;

public final class LoginUserUseCase_Factory implements Factory<LoginUserUseCase> {
  private final Provider<LoginRepository> repositoryProvider;

  private final Provider<SaveAuthDataUseCase> saveAuthDataUseCaseProvider;

  private LoginUserUseCase_Factory(
      Provider<LoginRepository> repositoryProvider,
      Provider<SaveAuthDataUseCase> saveAuthDataUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.saveAuthDataUseCaseProvider = saveAuthDataUseCaseProvider;
  }

  @Override
  public LoginUserUseCase get() {
    // The repository is fetched before the save use case, and each call yields a fresh
    // LoginUserUseCase.
    return newInstance(repositoryProvider.get(), saveAuthDataUseCaseProvider.get());
  }

  public static LoginUserUseCase_Factory create(
      Provider<LoginRepository> repositoryProvider,
      Provider<SaveAuthDataUseCase> saveAuthDataUseCaseProvider) {
    return new LoginUserUseCase_Factory(repositoryProvider, saveAuthDataUseCaseProvider);
  }

  public static LoginUserUseCase newInstance(
      LoginRepository repository, SaveAuthDataUseCase saveAuthDataUseCase) {
    return new LoginUserUseCase(repository, saveAuthDataUseCase);
  }
}
