/*
 * Sets the factory field of an existing SuggestOtherShopFragment from a provider of
 * SuggestOtherShopViewModel.Factory. The fragment receives a factory rather than a view model, so
 * it can build the view model later with its own SavedStateHandle. injectMembers must run before
 * the fragment uses factory.
 */
package ru.valbelia.spclub.business.lot.view;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.valbelia.spclub.business.lot.vm.SuggestOtherShopViewModel;

public final class SuggestOtherShopFragment_MembersInjector implements MembersInjector<SuggestOtherShopFragment> {
  private final Provider<SuggestOtherShopViewModel.Factory> factoryProvider;

  private SuggestOtherShopFragment_MembersInjector(
      Provider<SuggestOtherShopViewModel.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SuggestOtherShopFragment> create(
      Provider<SuggestOtherShopViewModel.Factory> factoryProvider) {
    return new SuggestOtherShopFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(SuggestOtherShopFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns the field directly, so factory in SuggestOtherShopFragment cannot be private.
   */
  public static void injectFactory(SuggestOtherShopFragment instance,
      SuggestOtherShopViewModel.Factory factory) {
    instance.factory = factory;
  }
}
