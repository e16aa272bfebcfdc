/*
 * Fills an AnnouncementsFragment's presenter and preferences fields for Dagger member injection.
 * The two providers are fixed when create builds the injector. injectMembers fetches one value
 * from each provider and routes it through a static setter that assigns the fragment field
 * directly, so neither field can be private. The setters are public and static, so values can be
 * injected without going through a provider.
 */
package ru.valbelia.spclub.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.presenters.AnnouncementsPresenter;
import ru.valbelia.spclub.preferences.PreferencesManager;

public final class AnnouncementsFragment_MembersInjector implements MembersInjector<AnnouncementsFragment> {
  private final Provider<AnnouncementsPresenter> announcementsPresenterProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private AnnouncementsFragment_MembersInjector(
      Provider<AnnouncementsPresenter> announcementsPresenterProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.announcementsPresenterProvider = announcementsPresenterProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  /**
   * Each call asks both providers afresh and keeps no result, so repeated injection reassigns both
   * fields with whatever the providers then supply.
   */
  @Override
  public void injectMembers(AnnouncementsFragment instance) {
    injectAnnouncementsPresenter(instance, announcementsPresenterProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static MembersInjector<AnnouncementsFragment> create(
      Provider<AnnouncementsPresenter> announcementsPresenterProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new AnnouncementsFragment_MembersInjector(announcementsPresenterProvider, preferencesManagerProvider);
  }

  public static void injectAnnouncementsPresenter(AnnouncementsFragment instance,
      AnnouncementsPresenter announcementsPresenter) {
    instance.announcementsPresenter = announcementsPresenter;
  }

  public static void injectPreferencesManager(AnnouncementsFragment instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}
