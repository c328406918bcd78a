/*
 * Assembles ResolveCurrentUserProfileUseCase for Dagger from three providers: the user-details use
 * case, the stored-session use case and a VendorBaseUrlHolder. create stores the providers, and
 * get draws one value from each and forwards them to newInstance. newInstance invokes the
 * constructor, so callers holding all three objects can build the use case without providers.
 */
package me.privelix.apps.schoolmanage.features.auth.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.privelix.apps.schoolmanage.core.data.remote.VendorBaseUrlHolder;

public final class ResolveCurrentUserProfileUseCase_Factory implements Factory<ResolveCurrentUserProfileUseCase> {
  private final Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

  private final Provider<GetStoredSessionUseCase> getStoredSessionUseCaseProvider;

  private final Provider<VendorBaseUrlHolder> vendorBaseUrlHolderProvider;

  private ResolveCurrentUserProfileUseCase_Factory(
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<GetStoredSessionUseCase> getStoredSessionUseCaseProvider,
      Provider<VendorBaseUrlHolder> vendorBaseUrlHolderProvider) {
    this.getUserDetailsUseCaseProvider = getUserDetailsUseCaseProvider;
    this.getStoredSessionUseCaseProvider = getStoredSessionUseCaseProvider;
    this.vendorBaseUrlHolderProvider = vendorBaseUrlHolderProvider;
  }

  @Override
  public ResolveCurrentUserProfileUseCase get() {
    // Providers are queried in parameter order, user details first, then stored session, then the
    // URL holder; each call builds a new use case and keeps nothing.
    return newInstance(getUserDetailsUseCaseProvider.get(), getStoredSessionUseCaseProvider.get(), vendorBaseUrlHolderProvider.get());
  }

  public static ResolveCurrentUserProfileUseCase_Factory create(
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<GetStoredSessionUseCase> getStoredSessionUseCaseProvider,
      Provider<VendorBaseUrlHolder> vendorBaseUrlHolderProvider) {
    return new ResolveCurrentUserProfileUseCase_Factory(getUserDetailsUseCaseProvider, getStoredSessionUseCaseProvider, vendorBaseUrlHolderProvider);
  }

  /**
   * Arguments reach the constructor in the same order as the providers in get, so the two must
   * stay aligned if parameters change.
   */
  public static ResolveCurrentUserProfileUseCase newInstance(
      GetUserDetailsUseCase getUserDetailsUseCase,
      GetStoredSessionUseCase getStoredSessionUseCase, VendorBaseUrlHolder vendorBaseUrlHolder) {
    return new ResolveCurrentUserProfileUseCase(getUserDetailsUseCase, getStoredSessionUseCase, vendorBaseUrlHolder);
  }
}
