/*
 * Supplies a news fragment with its presenter and preferences manager. create keeps the two
 * providers, and injectMembers pulls one value from each and assigns it directly to the fragment,
 * presenter first. The static injectNewsPresenter and injectPreferencesManager skip the providers
 * and assign a caller-supplied value, so one field can be set without the other.
 */
package ru.valbelia.spclub.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.presenters.NewsPresenter;
import ru.valbelia.spclub.preferences.PreferencesManager;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<NewsPresenter> newsPresenterProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private NewsFragment_MembersInjector(
      Provider<NewsPresenter> newsPresenterProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.newsPresenterProvider = newsPresenterProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    // The assignments run in order with no rollback, so a provider that throws here leaves
    // preferencesManager unset.
    instance.newsPresenter = newsPresenterProvider.get();
    instance.preferencesManager = preferencesManagerProvider.get();
  }

  public static MembersInjector<NewsFragment> create(
      Provider<NewsPresenter> newsPresenterProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new NewsFragment_MembersInjector(newsPresenterProvider, preferencesManagerProvider);
  }

  public static void injectNewsPresenter(
      NewsFragment instance, NewsPresenter newsPresenter) {
    instance.newsPresenter = newsPresenter;
  }

  public static void injectPreferencesManager(
      NewsFragment instance, PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}
