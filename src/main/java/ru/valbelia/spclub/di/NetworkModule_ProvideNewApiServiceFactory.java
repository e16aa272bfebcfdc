/*
 * Dagger factory that supplies NewApiService from NetworkModule, given a Retrofit instance. get
 * resolves Retrofit through its provider each time and passes it to the static
 * provideNewApiService, which can be called directly.
 */
package ru.valbelia.spclub.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

import ru.valbelia.spclub.network.NewApiService;

public final class NetworkModule_ProvideNewApiServiceFactory implements Factory<NewApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideNewApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NewApiService get() {
    return provideNewApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideNewApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideNewApiServiceFactory(module, retrofitProvider);
  }

  public static NewApiService provideNewApiService(NetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNewApiService(retrofit));
  }
}
