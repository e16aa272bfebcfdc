/*
 * Dagger factory that supplies ApiShowroom by passing a Retrofit instance to NetworkModule. Every
 * get call resolves Retrofit again and calls the module method, so any sharing of instances
 * depends on the providers involved.
 */
package ru.valbelia.spclub.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

import ru.valbelia.spclub.network.ApiShowroom;

public final class NetworkModule_ProvideApiShowroomFactory implements Factory<ApiShowroom> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideApiShowroomFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiShowroom get() {
    return provideApiShowroom(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideApiShowroomFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiShowroomFactory(module, retrofitProvider);
  }

  public static ApiShowroom provideApiShowroom(NetworkModule instance, Retrofit retrofit) {
    // A null return from the module throws NullPointerException here rather than reaching
    // injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideApiShowroom(retrofit));
  }
}
