/*
 * Supplies AccessTokenInterceptor objects through Dagger's Factory interface: create wraps a
 * PreferencesManager provider, and each get() call asks that provider for a manager and builds a
 * new interceptor around it through newInstance.
 */
package ru.valbelia.spclub.network_v2.interceptors;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.preferences.PreferencesManager;

public final class AccessTokenInterceptor_Factory implements Factory<AccessTokenInterceptor> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private AccessTokenInterceptor_Factory(
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public AccessTokenInterceptor get() {
    return newInstance(preferencesManagerProvider.get());
  }

  public static AccessTokenInterceptor_Factory create(
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new AccessTokenInterceptor_Factory(preferencesManagerProvider);
  }

  /**
   * Lets a caller that already holds a PreferencesManager build an interceptor directly, without a
   * provider.
   */
  public static AccessTokenInterceptor newInstance(PreferencesManager preferencesManager) {
    return new AccessTokenInterceptor(preferencesManager);
  }
}
