/*
 * Fills the preferencesManager field of a LoginActivity. create stores the given provider; each
 * injectMembers call asks it for a value and passes that to the static injectPreferencesManager,
 * which only assigns the field.
 */
package me.privelix.apps.schoolmanage;

import dagger.MembersInjector;
import dagger.internal.Provider;

import me.privelix.apps.schoolmanage.core.common.PreferencesManager;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private LoginActivity_MembersInjector(Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static MembersInjector<LoginActivity> create(
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new LoginActivity_MembersInjector(preferencesManagerProvider);
  }

  public static void injectPreferencesManager(LoginActivity instance,
      PreferencesManager preferencesManager) {
    // This writes the field directly, so in LoginActivity it must be visible to this package and
    // not final.
    instance.preferencesManager = preferencesManager;
  }
}
