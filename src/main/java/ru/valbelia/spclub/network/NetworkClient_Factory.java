/*
 * Builds a NetworkClient from its four dependencies. The factory stores four providers, and each
 * get() call asks every provider for its current instance and passes them to the NetworkClient
 * constructor. The static create method wires up the providers, and newInstance builds a client
 * directly from ready objects.
 */
package ru.valbelia.spclub.network;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.preferences.PreferencesManager;

public final class NetworkClient_Factory implements Factory<NetworkClient> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ApiShowroom> apiShowroomProvider;

  private final Provider<NewApiService> apiServiceV2Provider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private NetworkClient_Factory(Provider<ApiService> apiServiceProvider,
      Provider<ApiShowroom> apiShowroomProvider,
      Provider<NewApiService> apiServiceV2Provider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.apiShowroomProvider = apiShowroomProvider;
    this.apiServiceV2Provider = apiServiceV2Provider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public NetworkClient get() {
    // Providers are resolved at call time, so each get() builds a new NetworkClient. The arguments
    // are fetched in constructor order.
    return newInstance(apiServiceProvider.get(), apiShowroomProvider.get(), apiServiceV2Provider.get(), preferencesManagerProvider.get());
  }

  public static NetworkClient_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<ApiShowroom> apiShowroomProvider,
      Provider<NewApiService> apiServiceV2Provider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new NetworkClient_Factory(apiServiceProvider, apiShowroomProvider, apiServiceV2Provider, preferencesManagerProvider);
  }

  /**
   * Lets callers build a client from existing instances without any providers, using the same
   * constructor that get() uses.
   */
  public static NetworkClient newInstance(ApiService apiService, ApiShowroom apiShowroom,
      NewApiService apiServiceV2, PreferencesManager preferencesManager) {
    return new NetworkClient(apiService, apiShowroom, apiServiceV2, preferencesManager);
  }
}
