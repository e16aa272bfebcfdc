/*
 * Adapts SuggestOtherShopViewModel_Factory to the SuggestOtherShopViewModel.Factory interface that
 * callers such as SuggestOtherShopFragment hold. create(SavedStateHandle) forwards the handle to
 * the delegate, which adds the provided ComparisonInteractor. The two static methods wrap one new
 * adapter in an InstanceFactory, whose get returns that same adapter every time.
 */
package ru.valbelia.spclub.business.lot.vm;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SuggestOtherShopViewModel_Factory_Impl implements SuggestOtherShopViewModel.Factory {
  private final SuggestOtherShopViewModel_Factory delegateFactory;

  SuggestOtherShopViewModel_Factory_Impl(SuggestOtherShopViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SuggestOtherShopViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  /**
   * Returns the javax.inject Provider type, while createFactoryProvider below returns Dagger's own
   * Provider; both wrap an equivalent new adapter.
   */
  public static Provider<SuggestOtherShopViewModel.Factory> create(
      SuggestOtherShopViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SuggestOtherShopViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Each call makes a separate adapter, so two calls give two providers with distinct instances
   * sharing one delegate.
   */
  public static dagger.internal.Provider<SuggestOtherShopViewModel.Factory> createFactoryProvider(
      SuggestOtherShopViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SuggestOtherShopViewModel_Factory_Impl(delegateFactory));
  }
}
