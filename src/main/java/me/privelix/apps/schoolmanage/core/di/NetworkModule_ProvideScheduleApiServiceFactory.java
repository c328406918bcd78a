/*
 * Creates the schedule feature's ScheduleApiService from a given Retrofit instance through the
 * NetworkModule singleton.
 */
package me.privelix.apps.schoolmanage.core.di;

import dagger.internal.Preconditions;
import me.privelix.apps.schoolmanage.features.schedule.data.remote.api.ScheduleApiService;
import retrofit2.Retrofit;

/**
 * Dagger's static entry to NetworkModule.provideScheduleApiService; the component calls it directly.
 */
public final class NetworkModule_ProvideScheduleApiServiceFactory {
  private NetworkModule_ProvideScheduleApiServiceFactory() {
  }

  public static ScheduleApiService provideScheduleApiService(Retrofit retrofit) {
    // Requests use the client of whichever Retrofit is passed; if the module returns null, this
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideScheduleApiService(retrofit));
  }
}
