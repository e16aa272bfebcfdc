/*
 * Builds RestorePasswordRepositoryImpl objects for Dagger: each call to get reads an AuthApi from
 * the held provider at that moment and hands it to newInstance, which constructs a new repository
 * around it.
 */
package ru.valbelia.spclub.auth.restore.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.auth.base.data.AuthApi;

public final class RestorePasswordRepositoryImpl_Factory implements Factory<RestorePasswordRepositoryImpl> {
  private final Provider<AuthApi> apiProvider;

  private RestorePasswordRepositoryImpl_Factory(Provider<AuthApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RestorePasswordRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  public static RestorePasswordRepositoryImpl_Factory create(Provider<AuthApi> apiProvider) {
    return new RestorePasswordRepositoryImpl_Factory(apiProvider);
  }

  /**
   * newInstance needs no provider, so code that already holds an AuthApi can build the repository
   * directly.
   */
  public static RestorePasswordRepositoryImpl newInstance(AuthApi api) {
    return new RestorePasswordRepositoryImpl(api);
  }
}
