/*
 * Fills a news fragment's presenter and preferences fields from two providers. create builds an
 * injector that holds both providers, and each injectMembers call asks each provider for a value
 * and writes it straight into the fragment's fields. The two static inject methods each set one
 * field from a value the caller already has, with no provider involved.
 */
package ru.valbelia.spclub.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.presenters.NewsAllPresenter;
import ru.valbelia.spclub.preferences.PreferencesManager;

public final class NewsAllFragment_MembersInjector implements MembersInjector<NewsAllFragment> {
  /**
   * Consulted on every injectMembers call; whether it hands back a fresh or a shared presenter is
   * up to the provider, not this class.
   */
  private final Provider<NewsAllPresenter> newsAllPresenterProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private NewsAllFragment_MembersInjector(
      Provider<NewsAllPresenter> newsAllPresenterProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.newsAllPresenterProvider = newsAllPresenterProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public void injectMembers(NewsAllFragment instance) {
    instance.newsAllPresenter = newsAllPresenterProvider.get();
    instance.preferencesManager = preferencesManagerProvider.get();
  }

  public static MembersInjector<NewsAllFragment> create(
      Provider<NewsAllPresenter> newsAllPresenterProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new NewsAllFragment_MembersInjector(newsAllPresenterProvider, preferencesManagerProvider);
  }

  public static void injectNewsAllPresenter(
      NewsAllFragment instance, NewsAllPresenter newsAllPresenter) {
    instance.newsAllPresenter = newsAllPresenter;
  }

  public static void injectPreferencesManager(
      NewsAllFragment instance, PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}
