/*
 * Builds SaveAuthDataUseCase objects from a PreferencesManager provider: create wraps the
 * provider, and each get() call fetches a manager and passes it to newInstance.
 */
package ru.valbelia.spclub.auth.base.domain;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.preferences.PreferencesManager;

public final class SaveAuthDataUseCase_Factory implements Factory<SaveAuthDataUseCase> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private SaveAuthDataUseCase_Factory(Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public SaveAuthDataUseCase get() {
    // A new use case is constructed on every call, while whether the manager itself is shared
    // depends on how its provider is bound.
    return newInstance(preferencesManagerProvider.get());
  }

  public static SaveAuthDataUseCase_Factory create(
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new SaveAuthDataUseCase_Factory(preferencesManagerProvider);
  }

  public static SaveAuthDataUseCase newInstance(PreferencesManager preferencesManager) {
    return new SaveAuthDataUseCase(preferencesManager);
  }
}
