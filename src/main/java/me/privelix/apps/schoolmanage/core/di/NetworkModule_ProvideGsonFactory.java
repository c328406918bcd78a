package me.privelix.apps.schoolmanage.core.di;

import com.google.gson.Gson;
import dagger.internal.Preconditions;

/**
 * Dagger's static entry to NetworkModule.provideGson; the component calls it directly.
 */
public final class NetworkModule_ProvideGsonFactory {
  private NetworkModule_ProvideGsonFactory() {
  }

  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGson());
  }
}
