/*
 * Gives AssetOrderFragment its presenter for Dagger member injection. The provider stored by
 * create is asked for a value on each injectMembers call. That value is passed to the static
 * setter, which writes straight into the fragment's field.
 */
package ru.valbelia.spclub.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.presenters.AssetOrderPresenter;

public final class AssetOrderFragment_MembersInjector implements MembersInjector<AssetOrderFragment> {
  private final Provider<AssetOrderPresenter> assetOrderPresenterProvider;

  private AssetOrderFragment_MembersInjector(
      Provider<AssetOrderPresenter> assetOrderPresenterProvider) {
    this.assetOrderPresenterProvider = assetOrderPresenterProvider;
  }

  /**
   * Fetches from the provider each time and caches nothing, so repeated injection reassigns the
   * field.
   */
  @Override
  public void injectMembers(AssetOrderFragment instance) {
    injectAssetOrderPresenter(instance, assetOrderPresenterProvider.get());
  }

  public static MembersInjector<AssetOrderFragment> create(
      Provider<AssetOrderPresenter> assetOrderPresenterProvider) {
    return new AssetOrderFragment_MembersInjector(assetOrderPresenterProvider);
  }

  public static void injectAssetOrderPresenter(AssetOrderFragment instance,
      AssetOrderPresenter assetOrderPresenter) {
    instance.assetOrderPresenter = assetOrderPresenter;
  }
}
