/*
 * Holds the injected dependency of SuggestOtherShopViewModel while the SavedStateHandle arrives
 * per call. It does not implement Factory, because its get needs a handle argument;
 * SuggestOtherShopViewModel_Factory_Impl adapts it to the SuggestOtherShopViewModel.Factory
 * interface.
 */
package ru.valbelia.spclub.business.lot.vm;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;

import ru.valbelia.spclub.business.lot.ComparisonInteractor;

public final class SuggestOtherShopViewModel_Factory {
  private final Provider<ComparisonInteractor> interactorProvider;

  private SuggestOtherShopViewModel_Factory(
      Provider<ComparisonInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  /**
   * Each call asks the provider for a ComparisonInteractor and builds a new view model around the
   * given handle.
   */
  public SuggestOtherShopViewModel get(SavedStateHandle handle) {
    return newInstance(interactorProvider.get(), handle);
  }

  public static SuggestOtherShopViewModel_Factory create(
      Provider<ComparisonInteractor> interactorProvider) {
    return new SuggestOtherShopViewModel_Factory(interactorProvider);
  }

  public static SuggestOtherShopViewModel newInstance(ComparisonInteractor interactor,
      SavedStateHandle handle) {
    return new SuggestOtherShopViewModel(interactor, handle);
  }
}
