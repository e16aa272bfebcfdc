/*
 * Fills the preferencesManager field of an existing GetAnnouncementsRxPagingSource. injectMembers
 * takes a manager from the stored provider and passes it to the static injectPreferencesManager,
 * which the factory in this package also calls directly after construction.
 */
package ru.valbelia.spclub.paging.announcement;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.valbelia.spclub.preferences.PreferencesManager;

public final class GetAnnouncementsRxPagingSource_MembersInjector implements MembersInjector<GetAnnouncementsRxPagingSource> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private GetAnnouncementsRxPagingSource_MembersInjector(
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public void injectMembers(GetAnnouncementsRxPagingSource instance) {
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static MembersInjector<GetAnnouncementsRxPagingSource> create(
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new GetAnnouncementsRxPagingSource_MembersInjector(preferencesManagerProvider);
  }

  /**
   * Writes the field directly, replacing any earlier value, so calling it again on the same
   * instance simply overwrites the manager.
   */
  public static void injectPreferencesManager(GetAnnouncementsRxPagingSource instance,
                                              PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}
