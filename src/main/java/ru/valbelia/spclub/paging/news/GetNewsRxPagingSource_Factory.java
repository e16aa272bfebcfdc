/*
 * Creates GetNewsRxPagingSource objects for Dagger by combining constructor injection with field
 * injection. newInstance passes the network client and presenter configuration to the constructor,
 * and get() then sets the preferences manager through GetNewsRxPagingSource_MembersInjector.
 * create captures the providers once, and every get() call queries them again, so each call
 * returns a new paging source.
 */
package ru.valbelia.spclub.paging.news;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.PresenterConfiguration;
import ru.valbelia.spclub.network.NetworkClient;
import ru.valbelia.spclub.preferences.PreferencesManager;

public final class GetNewsRxPagingSource_Factory implements Factory<GetNewsRxPagingSource> {
  private final Provider<NetworkClient> networkClientProvider;

  private final Provider<PresenterConfiguration> presenterConfigurationProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private GetNewsRxPagingSource_Factory(Provider<NetworkClient> networkClientProvider,
                                       Provider<PresenterConfiguration> presenterConfigurationProvider,
                                       Provider<PreferencesManager> preferencesManagerProvider) {
    this.networkClientProvider = networkClientProvider;
    this.presenterConfigurationProvider = presenterConfigurationProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public GetNewsRxPagingSource get() {
    // The preferences manager is not a constructor argument, so the instance is built here without
    // it.
    GetNewsRxPagingSource instance = newInstance(networkClientProvider.get(), presenterConfigurationProvider.get());
    // Setting the field before returning means the caller receives a paging source whose
    // preferencesManager is already filled in.
    GetNewsRxPagingSource_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    return instance;
  }

  public static GetNewsRxPagingSource_Factory create(
      Provider<NetworkClient> networkClientProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new GetNewsRxPagingSource_Factory(
        networkClientProvider,
        presenterConfigurationProvider,
        preferencesManagerProvider);
  }

  public static GetNewsRxPagingSource newInstance(NetworkClient networkClient,
                                                  PresenterConfiguration presenterConfiguration) {
    return new GetNewsRxPagingSource(networkClient, presenterConfiguration);
  }
}
