package me.privelix.apps.schoolmanage.core.di;

import dagger.internal.Preconditions;

/**
 * Dagger's static entry to NetworkModule.provideFallbackBaseUrl; the component calls it directly.
 */
public final class NetworkModule_ProvideFallbackBaseUrlFactory {
  private NetworkModule_ProvideFallbackBaseUrlFactory() {
  }

  public static String provideFallbackBaseUrl() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFallbackBaseUrl());
  }
}
