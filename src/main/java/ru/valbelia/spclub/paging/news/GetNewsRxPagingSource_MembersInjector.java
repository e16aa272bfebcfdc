/*
 * Sets the preferencesManager field on an already built GetNewsRxPagingSource. Each injectMembers
 * call takes one manager from the stored provider and hands it to the static
 * injectPreferencesManager, which GetNewsRxPagingSource_Factory also calls straight after
 * construction.
 */
package ru.valbelia.spclub.paging.news;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.valbelia.spclub.preferences.PreferencesManager;

public final class GetNewsRxPagingSource_MembersInjector implements MembersInjector<GetNewsRxPagingSource> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private GetNewsRxPagingSource_MembersInjector(
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public void injectMembers(GetNewsRxPagingSource instance) {
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static MembersInjector<GetNewsRxPagingSource> create(
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new GetNewsRxPagingSource_MembersInjector(preferencesManagerProvider);
  }

  /**
   * This is a plain field assignment with no checks, so a second call on the same instance
   * replaces the earlier manager.
   */
  public static void injectPreferencesManager(GetNewsRxPagingSource instance,
                                              PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}
