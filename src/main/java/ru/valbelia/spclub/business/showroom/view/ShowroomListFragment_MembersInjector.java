/*
 * Sets a ShowroomListFragment's factory field to a ViewModelFactory: injectMembers does the
 * provider lookup, while injectFactory only assigns and can be called with a factory the caller
 * already holds.
 */
package ru.valbelia.spclub.business.showroom.view;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvvm.ViewModelFactory;

public final class ShowroomListFragment_MembersInjector implements MembersInjector<ShowroomListFragment> {
  private final Provider<ViewModelFactory> factoryProvider;

  private ShowroomListFragment_MembersInjector(Provider<ViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ShowroomListFragment> create(
      Provider<ViewModelFactory> factoryProvider) {
    return new ShowroomListFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(ShowroomListFragment instance) {
    // The provider is read on each injection, not when the injector is created.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(ShowroomListFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
