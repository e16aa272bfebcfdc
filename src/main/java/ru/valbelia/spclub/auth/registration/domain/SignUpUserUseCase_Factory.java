/*
 * Supplies SignUpUserUseCase objects built from a RegistrationRepository and a
 * SaveAuthDataUseCase, wired the same way as the login use case. create stores the two providers,
 * and get() pulls one value from each on every call and hands them to newInstance, so this factory
 * never reuses a use case instance.
 */
package ru.valbelia.spclub.auth.registration.domain;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.auth.base.domain.SaveAuthDataUseCase;

public final class SignUpUserUseCase_Factory implements Factory<SignUpUserUseCase> {
  private final Provider<RegistrationRepository> repositoryProvider;

  private final Provider<SaveAuthDataUseCase> saveAuthDataUseCaseProvider;

  private SignUpUserUseCase_Factory(
      Provider<RegistrationRepository> repositoryProvider,
      Provider<SaveAuthDataUseCase> saveAuthDataUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.saveAuthDataUseCaseProvider = saveAuthDataUseCaseProvider;
  }

  @Override
  public SignUpUserUseCase get() {
    return newInstance(repositoryProvider.get(), saveAuthDataUseCaseProvider.get());
  }

  public static SignUpUserUseCase_Factory create(
      Provider<RegistrationRepository> repositoryProvider,
      Provider<SaveAuthDataUseCase> saveAuthDataUseCaseProvider) {
    return new SignUpUserUseCase_Factory(repositoryProvider, saveAuthDataUseCaseProvider);
  }

  /**
   * Argument order matches the SignUpUserUseCase constructor: repository first, then the save
   * step.
   */
  public static SignUpUserUseCase newInstance(
      RegistrationRepository repository, SaveAuthDataUseCase saveAuthDataUseCase) {
    return new SignUpUserUseCase(repository, saveAuthDataUseCase);
  }
}
