/*
 * Sets the presenter and preferences fields of an AnnouncementFragment during Dagger member
 * injection. create stores one provider for each field. Each injectMembers call takes one value
 * from each provider and passes it to the matching static setter, which writes the fragment's
 * field directly. Because of those direct writes, both fields must be visible within this package.
 * The static setters can also be called on their own with values obtained elsewhere.
 */
package ru.valbelia.spclub.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.presenters.AnnouncementPresenter;
import ru.valbelia.spclub.preferences.PreferencesManager;

public final class AnnouncementFragment_MembersInjector implements MembersInjector<AnnouncementFragment> {
  private final Provider<AnnouncementPresenter> announcementPresenterProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private AnnouncementFragment_MembersInjector(
      Provider<AnnouncementPresenter> announcementPresenterProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.announcementPresenterProvider = announcementPresenterProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  /**
   * Calls get on each provider once per call and stores nothing itself, so a second injection
   * assigns whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(AnnouncementFragment instance) {
    injectAnnouncementPresenter(instance, announcementPresenterProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static MembersInjector<AnnouncementFragment> create(
      Provider<AnnouncementPresenter> announcementPresenterProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new AnnouncementFragment_MembersInjector(announcementPresenterProvider, preferencesManagerProvider);
  }

  public static void injectAnnouncementPresenter(AnnouncementFragment instance,
      AnnouncementPresenter announcementPresenter) {
    instance.announcementPresenter = announcementPresenter;
  }

  public static void injectPreferencesManager(AnnouncementFragment instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}
