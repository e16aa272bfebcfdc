/*
 * Builds UserRepository objects from two dependencies: get reads an ApiService and a
 * PreferencesManager from their providers, in that order, and passes them to newInstance, which
 * calls the repository constructor.
 */
package ru.valbelia.spclub.business.user;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.network.ApiService;
import ru.valbelia.spclub.preferences.PreferencesManager;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<ApiService> apiProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private UserRepository_Factory(Provider<ApiService> apiProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.apiProvider = apiProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public UserRepository get() {
    // A new repository is made on each call; whether the API client and preferences manager are
    // shared depends on what their providers return.
    return newInstance(apiProvider.get(), preferencesManagerProvider.get());
  }

  public static UserRepository_Factory create(Provider<ApiService> apiProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new UserRepository_Factory(apiProvider, preferencesManagerProvider);
  }

  public static UserRepository newInstance(ApiService api, PreferencesManager preferencesManager) {
    return new UserRepository(api, preferencesManager);
  }
}
