/*
 * Fills two fields of an existing MainActivity. injectMembers fetches a MainActivityPresenter and
 * a PreferencesManager from the providers stored by create and assigns them through the two static
 * inject methods. These are field writes, not constructor arguments, so the activity object must
 * already exist when this runs.
 */
package ru.valbelia.spclub.ui.activities;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.presenters.MainActivityPresenter;
import ru.valbelia.spclub.preferences.PreferencesManager;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainActivityPresenter> presenterProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private MainActivity_MembersInjector(Provider<MainActivityPresenter> presenterProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The presenter is assigned before the preferences manager. Each call to injectMembers takes
    // new values from both providers and overwrites whatever the fields held.
    injectPresenter(instance, presenterProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainActivityPresenter> presenterProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new MainActivity_MembersInjector(presenterProvider, preferencesManagerProvider);
  }

  public static void injectPresenter(MainActivity instance, MainActivityPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPreferencesManager(MainActivity instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}
