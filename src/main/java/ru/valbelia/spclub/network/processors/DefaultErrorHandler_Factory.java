/*
 * Builds DefaultErrorHandler instances for Dagger: get() asks the stored Context provider for a
 * context on each call and passes it to newInstance, so every call yields a new handler unless the
 * caller keeps the result.
 */
package ru.valbelia.spclub.network.processors;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DefaultErrorHandler_Factory implements Factory<DefaultErrorHandler> {
  private final Provider<Context> contextProvider;

  private DefaultErrorHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultErrorHandler get() {
    return newInstance(contextProvider.get());
  }

  public static DefaultErrorHandler_Factory create(Provider<Context> contextProvider) {
    return new DefaultErrorHandler_Factory(contextProvider);
  }

  public static DefaultErrorHandler newInstance(Context context) {
    return new DefaultErrorHandler(context);
  }
}
