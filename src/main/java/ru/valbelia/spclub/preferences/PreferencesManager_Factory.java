/*
 * Builds PreferencesManager instances from a name string and an Android Context: create stores a
 * provider for each, and every get() call asks both providers for values and passes them, name
 * first, to the constructor through newInstance.
 */
package ru.valbelia.spclub.preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PreferencesManager_Factory implements Factory<PreferencesManager> {
  private final Provider<String> nameProvider;

  private final Provider<Context> contextProvider;

  private PreferencesManager_Factory(Provider<String> nameProvider,
      Provider<Context> contextProvider) {
    this.nameProvider = nameProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesManager get() {
    // The name is read before the context, and both go straight to the constructor in that order.
    return newInstance(nameProvider.get(), contextProvider.get());
  }

  public static PreferencesManager_Factory create(Provider<String> nameProvider,
      Provider<Context> contextProvider) {
    return new PreferencesManager_Factory(nameProvider, contextProvider);
  }

  public static PreferencesManager newInstance(String name, Context context) {
    return new PreferencesManager(name, context);
  }
}
