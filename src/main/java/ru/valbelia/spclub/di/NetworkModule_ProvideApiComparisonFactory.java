/*
 * Dagger factory that supplies ApiComparison by handing a Retrofit instance to NetworkModule. get
 * reads Retrofit from its provider and calls the module again each time, because the factory
 * caches nothing itself.
 */
package ru.valbelia.spclub.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

import ru.valbelia.spclub.network.ApiComparison;

public final class NetworkModule_ProvideApiComparisonFactory implements Factory<ApiComparison> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideApiComparisonFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiComparison get() {
    return provideApiComparison(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideApiComparisonFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiComparisonFactory(module, retrofitProvider);
  }

  public static ApiComparison provideApiComparison(NetworkModule instance, Retrofit retrofit) {
    // A null result from the module becomes a NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideApiComparison(retrofit));
  }
}
