/*
 * Dagger members injector for MainPageFragment that fills its presenter field and its
 * PreferencesManager field, each from its own provider. create builds the injector from the two
 * providers, and injectMembers pulls one value from each provider and hands it to the matching
 * static setter.
 */
package ru.valbelia.spclub.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.presenters.MainPagePresenter;
import ru.valbelia.spclub.preferences.PreferencesManager;

public final class MainPageFragment_MembersInjector implements MembersInjector<MainPageFragment> {
  private final Provider<MainPagePresenter> mainPagePresenterProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private MainPageFragment_MembersInjector(
      Provider<MainPagePresenter> mainPagePresenterProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.mainPagePresenterProvider = mainPagePresenterProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public void injectMembers(MainPageFragment instance) {
    // The presenter is injected first, then the preferences manager, and each call takes fresh
    // values from the providers.
    injectMainPagePresenter(instance, mainPagePresenterProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static MembersInjector<MainPageFragment> create(
      Provider<MainPagePresenter> mainPagePresenterProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new MainPageFragment_MembersInjector(mainPagePresenterProvider, preferencesManagerProvider);
  }

  /**
   * This static setter can also be called directly to place a presenter without going through a
   * provider.
   */
  public static void injectMainPagePresenter(MainPageFragment instance,
      MainPagePresenter mainPagePresenter) {
    instance.mainPagePresenter = mainPagePresenter;
  }

  public static void injectPreferencesManager(MainPageFragment instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}
