/*
 * Supplies RegistrationRepositoryImpl objects backed by an AuthApi taken from the provider given
 * to create; every get() fetches an API and builds a new repository through newInstance.
 */
package ru.valbelia.spclub.auth.registration.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.auth.base.data.AuthApi;

public final class RegistrationRepositoryImpl_Factory
    implements Factory<RegistrationRepositoryImpl> {
  private final Provider<AuthApi> apiProvider;

  private RegistrationRepositoryImpl_Factory(Provider<AuthApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RegistrationRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  public static RegistrationRepositoryImpl_Factory create(Provider<AuthApi> apiProvider) {
    return new RegistrationRepositoryImpl_Factory(apiProvider);
  }

  /**
   * Direct construction path for callers that already hold an AuthApi.
   */
  public static RegistrationRepositoryImpl newInstance(AuthApi api) {
    return new RegistrationRepositoryImpl(api);
  }
}
