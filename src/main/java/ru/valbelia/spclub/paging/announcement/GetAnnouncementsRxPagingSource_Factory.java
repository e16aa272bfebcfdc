/*
 * Builds GetAnnouncementsRxPagingSource objects in two steps. newInstance passes the network
 * client and presenter configuration to the constructor, and get() then sets the preferences
 * manager field through the members injector. The private constructor stores the three providers
 * and is reached only through create. Each provider is queried once per get() call, so each call
 * produces a new paging source.
 */
package ru.valbelia.spclub.paging.announcement;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.PresenterConfiguration;
import ru.valbelia.spclub.network.NetworkClient;
import ru.valbelia.spclub.preferences.PreferencesManager;

public final class GetAnnouncementsRxPagingSource_Factory implements Factory<GetAnnouncementsRxPagingSource> {
  private final Provider<NetworkClient> networkClientProvider;

  private final Provider<PresenterConfiguration> presenterConfigurationProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private GetAnnouncementsRxPagingSource_Factory(Provider<NetworkClient> networkClientProvider,
                                                Provider<PresenterConfiguration> presenterConfigurationProvider,
                                                Provider<PreferencesManager> preferencesManagerProvider) {
    this.networkClientProvider = networkClientProvider;
    this.presenterConfigurationProvider = presenterConfigurationProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public GetAnnouncementsRxPagingSource get() {
    // The constructor arguments come first; the preferences manager is not a constructor
    // parameter, so the field stays unset until the next line.
    GetAnnouncementsRxPagingSource instance = newInstance(networkClientProvider.get(), presenterConfigurationProvider.get());
    // This runs before the return, so the paging source handed back already has its preferences
    // manager set.
    GetAnnouncementsRxPagingSource_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    return instance;
  }

  public static GetAnnouncementsRxPagingSource_Factory create(
      Provider<NetworkClient> networkClientProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new GetAnnouncementsRxPagingSource_Factory(
        networkClientProvider,
        presenterConfigurationProvider,
        preferencesManagerProvider);
  }

  public static GetAnnouncementsRxPagingSource newInstance(NetworkClient networkClient,
                                                           PresenterConfiguration presenterConfiguration) {
    return new GetAnnouncementsRxPagingSource(networkClient, presenterConfiguration);
  }
}
