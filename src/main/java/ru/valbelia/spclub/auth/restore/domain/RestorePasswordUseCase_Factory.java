/*
 * Builds RestorePasswordUseCase objects from two providers, one for the repository and one for
 * SaveAuthDataUseCase. Both providers are read anew on every get, so each use case is wired to
 * whatever those providers return at that time. create only stores the providers; no dependency is
 * fetched until get runs.
 */
package ru.valbelia.spclub.auth.restore.domain;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.auth.base.domain.SaveAuthDataUseCase;

public final class RestorePasswordUseCase_Factory implements Factory<RestorePasswordUseCase> {
  private final Provider<RestorePasswordRepository> repositoryProvider;

  private final Provider<SaveAuthDataUseCase> saveAuthDataProvider;

  private RestorePasswordUseCase_Factory(Provider<RestorePasswordRepository> repositoryProvider,
      Provider<SaveAuthDataUseCase> saveAuthDataProvider) {
    this.repositoryProvider = repositoryProvider;
    this.saveAuthDataProvider = saveAuthDataProvider;
  }

  @Override
  public RestorePasswordUseCase get() {
    // Java evaluates arguments left to right, so the repository provider is always asked before
    // the SaveAuthDataUseCase provider.
    return newInstance(repositoryProvider.get(), saveAuthDataProvider.get());
  }

  public static RestorePasswordUseCase_Factory create(
      Provider<RestorePasswordRepository> repositoryProvider,
      Provider<SaveAuthDataUseCase> saveAuthDataProvider) {
    return new RestorePasswordUseCase_Factory(repositoryProvider, saveAuthDataProvider);
  }

  /**
   * saduc is passed straight through as the constructor's second argument; the two arguments must
   * stay in this order.
   */
  public static RestorePasswordUseCase newInstance(RestorePasswordRepository repository,
      SaveAuthDataUseCase saduc) {
    return new RestorePasswordUseCase(repository, saduc);
  }
}
