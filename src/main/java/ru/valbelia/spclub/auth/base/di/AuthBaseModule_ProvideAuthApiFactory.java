/*
 * Supplies AuthApi to the Dagger graph. Each get() call asks retrofitProvider for a Retrofit and
 * passes it to the static provideAuthApi, which delegates to AuthBaseModule.provideAuthApi and
 * rejects a null result. The factory keeps no state beyond the provider it was created with.
 */
package ru.valbelia.spclub.auth.base.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

import ru.valbelia.spclub.auth.base.data.AuthApi;

/**
 * Builds AuthApi from a Retrofit instance taken from retrofitProvider, through the static
 * AuthBaseModule.provideAuthApi.
 */
public final class AuthBaseModule_ProvideAuthApiFactory implements Factory<AuthApi> {
  private final Provider<Retrofit> retrofitProvider;

  private AuthBaseModule_ProvideAuthApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApi get() {
    return provideAuthApi(retrofitProvider.get());
  }

  public static AuthBaseModule_ProvideAuthApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new AuthBaseModule_ProvideAuthApiFactory(retrofitProvider);
  }

  public static AuthApi provideAuthApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if AuthBaseModule.provideAuthApi
    // returns null, so neither this method nor get() ever returns null.
    return Preconditions.checkNotNullFromProvides(AuthBaseModule.provideAuthApi(retrofit));
  }
}
