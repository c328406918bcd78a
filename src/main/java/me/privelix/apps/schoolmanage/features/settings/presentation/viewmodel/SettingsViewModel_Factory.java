/*
 * Builds SettingsViewModel objects for Dagger from four dependencies: a use case that resolves the
 * current user profile, a logout use case, a preferences manager and the use case that clears
 * local exam records. create wraps the four providers in a factory without calling them. get then
 * pulls one value from each provider and hands them to newInstance, which calls the view model
 * constructor with them in that order.
 */
package me.privelix.apps.schoolmanage.features.settings.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.privelix.apps.schoolmanage.core.common.PreferencesManager;
import me.privelix.apps.schoolmanage.features.auth.domain.usecase.LogoutUseCase;
import me.privelix.apps.schoolmanage.features.auth.domain.usecase.ResolveCurrentUserProfileUseCase;
import me.privelix.apps.schoolmanage.features.settings.domain.usecase.ClearLocalExamRecordsUseCase;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  /**
   * The constructor only stores the provider fields, and get is the only place that reads them.
   * Each provider is therefore asked for a value once per view model built, never when the factory
   * is created.
   */
  private final Provider<ResolveCurrentUserProfileUseCase> resolveCurrentUserProfileUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<ClearLocalExamRecordsUseCase> clearLocalExamRecordsUseCaseProvider;

  private SettingsViewModel_Factory(
      Provider<ResolveCurrentUserProfileUseCase> resolveCurrentUserProfileUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ClearLocalExamRecordsUseCase> clearLocalExamRecordsUseCaseProvider) {
    this.resolveCurrentUserProfileUseCaseProvider = resolveCurrentUserProfileUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.clearLocalExamRecordsUseCaseProvider = clearLocalExamRecordsUseCaseProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Providers are queried left to right, from the profile use case to the clear-records use
    // case. An exception thrown by any provider stops construction before the view model exists.
    return newInstance(resolveCurrentUserProfileUseCaseProvider.get(), logoutUseCaseProvider.get(), preferencesManagerProvider.get(), clearLocalExamRecordsUseCaseProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<ResolveCurrentUserProfileUseCase> resolveCurrentUserProfileUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ClearLocalExamRecordsUseCase> clearLocalExamRecordsUseCaseProvider) {
    return new SettingsViewModel_Factory(resolveCurrentUserProfileUseCaseProvider, logoutUseCaseProvider, preferencesManagerProvider, clearLocalExamRecordsUseCaseProvider);
  }

  /**
   * Takes ready instances and no providers, so a view model can be built directly without a
   * factory object.
   */
  public static SettingsViewModel newInstance(
      ResolveCurrentUserProfileUseCase resolveCurrentUserProfileUseCase,
      LogoutUseCase logoutUseCase, PreferencesManager preferencesManager,
      ClearLocalExamRecordsUseCase clearLocalExamRecordsUseCase) {
    return new SettingsViewModel(resolveCurrentUserProfileUseCase, logoutUseCase, preferencesManager, clearLocalExamRecordsUseCase);
  }
}
