/*
 * Fills the two injectable fields of an App instance, which must be visible in this package
 * because the static helpers assign them directly. The injector is built through create with two
 * providers, and each injectMembers call asks each provider for one value and stores it; the
 * static inject methods also let a caller set one field alone without a provider.
 */
package ru.valbelia.spclub.app;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.ResourceProvider;
import ru.valbelia.spclub.network.processors.DefaultErrorHandler;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DefaultErrorHandler> defaultErrorHandlerProvider;

  private App_MembersInjector(
      Provider<ResourceProvider> resourceProvider,
      Provider<DefaultErrorHandler> defaultErrorHandlerProvider) {
    this.resourceProvider = resourceProvider;
    this.defaultErrorHandlerProvider = defaultErrorHandlerProvider;
  }

  @Override
  public void injectMembers(App instance) {
    // The resource provider is set before the error handler, and each provider's get() runs once
    // per injectMembers call.
    injectResourceProvider(instance, resourceProvider.get());
    injectDefaultErrorHandler(instance, defaultErrorHandlerProvider.get());
  }

  public static MembersInjector<App> create(
      Provider<ResourceProvider> resourceProvider,
      Provider<DefaultErrorHandler> defaultErrorHandlerProvider) {
    return new App_MembersInjector(resourceProvider, defaultErrorHandlerProvider);
  }

  public static void injectResourceProvider(App instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectDefaultErrorHandler(App instance, DefaultErrorHandler defaultErrorHandler) {
    instance.defaultErrorHandler = defaultErrorHandler;
  }
}
