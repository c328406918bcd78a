/*
 * Assembles IncidentDetailsViewModel for Dagger from four providers: the SavedStateHandle and the
 * use cases that fetch an incident's details, update its status and delete it. create stores the
 * providers without resolving them. get resolves each provider and passes the results to
 * newInstance, which calls the view model constructor directly. The argument order in get,
 * newInstance and the constructor has to stay the same, because all four positions have distinct
 * types only by declaration and a reordering must be made in all three places together.
 */
package me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.privelix.apps.schoolmanage.features.incident.domain.usecase.DeleteIncidentUseCase;
import me.privelix.apps.schoolmanage.features.incident.domain.usecase.GetIncidentDetailsUseCase;
import me.privelix.apps.schoolmanage.features.incident.domain.usecase.UpdateIncidentStatusUseCase;

public final class IncidentDetailsViewModel_Factory implements Factory<IncidentDetailsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetIncidentDetailsUseCase> getIncidentDetailsUseCaseProvider;

  private final Provider<UpdateIncidentStatusUseCase> updateIncidentStatusUseCaseProvider;

  private final Provider<DeleteIncidentUseCase> deleteIncidentUseCaseProvider;

  /**
   * The constructor is private, so a factory can only be obtained through create.
   */
  private IncidentDetailsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetIncidentDetailsUseCase> getIncidentDetailsUseCaseProvider,
      Provider<UpdateIncidentStatusUseCase> updateIncidentStatusUseCaseProvider,
      Provider<DeleteIncidentUseCase> deleteIncidentUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getIncidentDetailsUseCaseProvider = getIncidentDetailsUseCaseProvider;
    this.updateIncidentStatusUseCaseProvider = updateIncidentStatusUseCaseProvider;
    this.deleteIncidentUseCaseProvider = deleteIncidentUseCaseProvider;
  }

  @Override
  public IncidentDetailsViewModel get() {
    // Resolves the four providers left to right in constructor order and builds a new view model
    // on every call. Nothing is cached here, so keeping one view model alive is up to whoever
    // calls get.
    return newInstance(savedStateHandleProvider.get(), getIncidentDetailsUseCaseProvider.get(), updateIncidentStatusUseCaseProvider.get(), deleteIncidentUseCaseProvider.get());
  }

  /**
   * Only stores the providers. No dependency is requested until get runs, so a provider that fails
   * does so at get time, not here.
   */
  public static IncidentDetailsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetIncidentDetailsUseCase> getIncidentDetailsUseCaseProvider,
      Provider<UpdateIncidentStatusUseCase> updateIncidentStatusUseCaseProvider,
      Provider<DeleteIncidentUseCase> deleteIncidentUseCaseProvider) {
    return new IncidentDetailsViewModel_Factory(savedStateHandleProvider, getIncidentDetailsUseCaseProvider, updateIncidentStatusUseCaseProvider, deleteIncidentUseCaseProvider);
  }

  /**
   * Performs no checks of its own: whatever values are passed, including null, go straight to the
   * constructor.
   */
  public static IncidentDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      GetIncidentDetailsUseCase getIncidentDetailsUseCase,
      UpdateIncidentStatusUseCase updateIncidentStatusUseCase,
      DeleteIncidentUseCase deleteIncidentUseCase) {
    return new IncidentDetailsViewModel(savedStateHandle, getIncidentDetailsUseCase, updateIncidentStatusUseCase, deleteIncidentUseCase);
  }
}
