/*
 * Supplies ShowroomRepository objects: get reads an ApiShowroom from the provider when called, not
 * when the factory is built, and wraps it in a new repository through newInstance, which callers
 * holding a client can also use directly.
 */
package ru.valbelia.spclub.business.showroom.model;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.network.ApiShowroom;

public final class ShowroomRepository_Factory implements Factory<ShowroomRepository> {
  private final Provider<ApiShowroom> apiShowroomProvider;

  private ShowroomRepository_Factory(Provider<ApiShowroom> apiShowroomProvider) {
    this.apiShowroomProvider = apiShowroomProvider;
  }

  @Override
  public ShowroomRepository get() {
    return newInstance(apiShowroomProvider.get());
  }

  public static ShowroomRepository_Factory create(Provider<ApiShowroom> apiShowroomProvider) {
    return new ShowroomRepository_Factory(apiShowroomProvider);
  }

  public static ShowroomRepository newInstance(ApiShowroom apiShowroom) {
    return new ShowroomRepository(apiShowroom);
  }
}
