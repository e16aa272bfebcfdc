/*
 * Dagger factory for the Retrofit instance, which NetworkModule builds from a Context and an
 * OkHttpClient. get resolves the Context and then the client on every call before invoking the
 * module. The API-service factories in this package take a Retrofit provider of the same type this
 * factory produces.
 */
package ru.valbelia.spclub.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  private NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, contextProvider.get(), clientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, contextProvider, clientProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, Context context,
      OkHttpClient client) {
    // The module's result is checked for null, and a NullPointerException is thrown instead of
    // injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(context, client));
  }
}
