/*
 * Dagger factory that supplies ApiService through NetworkModule.provideApiMonolith, given a
 * Retrofit instance. get fetches Retrofit from its provider on each call and delegates to the
 * static method, which also works without a factory instance.
 */
package ru.valbelia.spclub.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

import ru.valbelia.spclub.network.ApiService;

public final class NetworkModule_ProvideApiMonolithFactory implements Factory<ApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideApiMonolithFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return provideApiMonolith(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideApiMonolithFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiMonolithFactory(module, retrofitProvider);
  }

  public static ApiService provideApiMonolith(NetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides rejects a null module result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideApiMonolith(retrofit));
  }
}
