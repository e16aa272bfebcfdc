/*
 * Injects two fields of a ShowroomsFragment: injectMembers reads a PreferencesManager and a
 * ViewModelFactory from the providers passed to create and assigns them through the two static
 * inject methods. Each static method writes one field directly and can also be called alone with a
 * ready value.
 */
package ru.valbelia.spclub.business.showroom.view;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvvm.ViewModelFactory;
import ru.valbelia.spclub.preferences.PreferencesManager;

public final class ShowroomsFragment_MembersInjector implements MembersInjector<ShowroomsFragment> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  private ShowroomsFragment_MembersInjector(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ViewModelFactory> factoryProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ShowroomsFragment> create(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ViewModelFactory> factoryProvider) {
    return new ShowroomsFragment_MembersInjector(preferencesManagerProvider, factoryProvider);
  }

  @Override
  public void injectMembers(ShowroomsFragment instance) {
    // Preferences are set before the factory; if the factory provider throws, the fragment keeps
    // the new preferences manager but gets no factory.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectPreferencesManager(ShowroomsFragment instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectFactory(ShowroomsFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
