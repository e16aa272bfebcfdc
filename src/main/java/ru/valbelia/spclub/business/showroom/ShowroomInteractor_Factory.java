/*
 * Builds ShowroomInteractor objects: get asks the stored provider for a ShowroomRepository at call
 * time and hands it to newInstance, so each get creates a new interactor, while whether the
 * repository is shared depends on that provider.
 */
package ru.valbelia.spclub.business.showroom;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.business.showroom.model.ShowroomRepository;

public final class ShowroomInteractor_Factory implements Factory<ShowroomInteractor> {
  private final Provider<ShowroomRepository> repositoryProvider;

  private ShowroomInteractor_Factory(Provider<ShowroomRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShowroomInteractor get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain a factory.
   */
  public static ShowroomInteractor_Factory create(Provider<ShowroomRepository> repositoryProvider) {
    return new ShowroomInteractor_Factory(repositoryProvider);
  }

  public static ShowroomInteractor newInstance(ShowroomRepository repository) {
    return new ShowroomInteractor(repository);
  }
}
