/*
 * Supplies a GlobalSearchFragment with its presenter. create wraps a Provider in a new injector.
 * injectMembers calls Provider.get once per invocation and hands the result to
 * injectGlobalSearchPresenter. That method writes the field directly and is public, so a presenter
 * can be assigned without a provider.
 */
package ru.valbelia.spclub.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.presenters.GlobalSearchPresenter;

public final class GlobalSearchFragment_MembersInjector implements MembersInjector<GlobalSearchFragment> {
  private final Provider<GlobalSearchPresenter> globalSearchPresenterProvider;

  private GlobalSearchFragment_MembersInjector(
      Provider<GlobalSearchPresenter> globalSearchPresenterProvider) {
    // The provider reference is final and fixed at creation, so every fragment injected by this
    // instance draws from the same provider.
    this.globalSearchPresenterProvider = globalSearchPresenterProvider;
  }

  @Override
  public void injectMembers(GlobalSearchFragment instance) {
    injectGlobalSearchPresenter(instance, globalSearchPresenterProvider.get());
  }

  public static MembersInjector<GlobalSearchFragment> create(
      Provider<GlobalSearchPresenter> globalSearchPresenterProvider) {
    return new GlobalSearchFragment_MembersInjector(globalSearchPresenterProvider);
  }

  /**
   * Injects the {@code globalSearchPresenter} into the {@link ru.valbelia.spclub.ui.fragments.GlobalSearchFragment#globalSearchPresenter} field.
   */
  public static void injectGlobalSearchPresenter(
      GlobalSearchFragment instance, GlobalSearchPresenter globalSearchPresenter) {
    instance.globalSearchPresenter = globalSearchPresenter;
  }
}
