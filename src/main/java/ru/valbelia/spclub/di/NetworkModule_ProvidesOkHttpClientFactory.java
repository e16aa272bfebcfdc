/*
 * Dagger factory for the OkHttpClient, which NetworkModule builds from a Context and an
 * AccessTokenInterceptor. get resolves the Context first and then the interceptor on every call,
 * with nothing cached here. The Retrofit factory in this package takes an OkHttpClient provider of
 * the type this factory yields.
 */
package ru.valbelia.spclub.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.valbelia.spclub.network_v2.interceptors.AccessTokenInterceptor;

public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  /**
   * This provider is resolved on each get, so its own scoping decides whether separate clients
   * receive one shared interceptor.
   */
  private final Provider<AccessTokenInterceptor> accessTokenInterceptorProvider;

  private NetworkModule_ProvidesOkHttpClientFactory(NetworkModule module,
      Provider<Context> contextProvider,
      Provider<AccessTokenInterceptor> accessTokenInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accessTokenInterceptorProvider = accessTokenInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return providesOkHttpClient(module, contextProvider.get(), accessTokenInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesOkHttpClientFactory create(NetworkModule module,
      Provider<Context> contextProvider,
      Provider<AccessTokenInterceptor> accessTokenInterceptorProvider) {
    return new NetworkModule_ProvidesOkHttpClientFactory(module, contextProvider, accessTokenInterceptorProvider);
  }

  public static OkHttpClient providesOkHttpClient(NetworkModule instance, Context context,
      AccessTokenInterceptor accessTokenInterceptor) {
    // checkNotNullFromProvides throws NullPointerException if the module returns a null client.
    return Preconditions.checkNotNullFromProvides(instance.providesOkHttpClient(context, accessTokenInterceptor));
  }
}
