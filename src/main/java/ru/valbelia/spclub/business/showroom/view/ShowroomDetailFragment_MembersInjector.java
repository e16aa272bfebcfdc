/*
 * Fills the factory field of a ShowroomDetailFragment: injectMembers asks the provider for a
 * ShowroomDetailViewModel.Factory and stores it through injectFactory, which writes the field
 * directly and so needs it to be visible from this package.
 */
package ru.valbelia.spclub.business.showroom.view;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.valbelia.spclub.business.showroom.presenter.ShowroomDetailViewModel;

public final class ShowroomDetailFragment_MembersInjector implements MembersInjector<ShowroomDetailFragment> {
  private final Provider<ShowroomDetailViewModel.Factory> factoryProvider;

  private ShowroomDetailFragment_MembersInjector(Provider<ShowroomDetailViewModel.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ShowroomDetailFragment> create(
      Provider<ShowroomDetailViewModel.Factory> factoryProvider) {
    return new ShowroomDetailFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(ShowroomDetailFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(ShowroomDetailFragment instance, ShowroomDetailViewModel.Factory factory) {
    // Overwrites any value already in the field; calling injectMembers again replaces it with
    // whatever the provider returns next.
    instance.factory = factory;
  }
}
