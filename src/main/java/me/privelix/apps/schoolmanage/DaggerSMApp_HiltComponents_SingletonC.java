/*
 * Builds and wires the app's dependency graph as a tree of Hilt components. At the root is one
 * application-wide component made through builder(). Beneath it sit retained-activity, activity,
 * fragment, view, view-with-fragment, view-model and service components, and each keeps references
 * to its ancestors so it can reach their bindings. Application-wide objects such as the database,
 * DAOs, HTTP clients, Retrofit instances, API services and repositories are made lazily on first
 * request by numbered switching providers wrapped in DoubleCheck, so each exists once per
 * application component. View models are built on demand by a per-view-model component that makes
 * a new view model and new use cases on every call, taking the shared repositories from the
 * application component. The application component's initialize() must finish before any
 * provider's get() runs, because the switching providers read the provider fields only when they
 * are called.
 */
package me.privelix.apps.schoolmanage;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import me.privelix.apps.schoolmanage.core.common.PreferencesManager;
import me.privelix.apps.schoolmanage.core.connectivity.ConnectivityMonitor;
import me.privelix.apps.schoolmanage.core.data.local.AppDatabase;
import me.privelix.apps.schoolmanage.core.data.local.SecureCredentialsStoreImpl;
import me.privelix.apps.schoolmanage.core.data.local.dao.AttendanceDao;
import me.privelix.apps.schoolmanage.core.data.local.dao.AuthTokenDao;
import me.privelix.apps.schoolmanage.core.data.local.dao.BrandSettingsDao;
import me.privelix.apps.schoolmanage.core.data.local.dao.CourseDao;
import me.privelix.apps.schoolmanage.core.data.local.dao.ExamInvigilationCacheDao;
import me.privelix.apps.schoolmanage.core.data.local.dao.HomeDashboardCacheDao;
import me.privelix.apps.schoolmanage.core.data.local.dao.IncidentDao;
import me.privelix.apps.schoolmanage.core.data.local.dao.IncidentEvidenceDao;
import me.privelix.apps.schoolmanage.core.data.local.dao.ScheduleDao;
import me.privelix.apps.schoolmanage.core.data.local.dao.StudentDao;
import me.privelix.apps.schoolmanage.core.data.local.dao.UserDetailsCacheDao;
import me.privelix.apps.schoolmanage.core.data.local.dao.VendorConfigDao;
import me.privelix.apps.schoolmanage.core.data.remote.AccessTokenAuthenticator;
import me.privelix.apps.schoolmanage.core.data.remote.AuthorizationHeaderInterceptor;
import me.privelix.apps.schoolmanage.core.data.remote.TenantBaseUrlInterceptor;
import me.privelix.apps.schoolmanage.core.data.remote.VendorBaseUrlHolder;
import me.privelix.apps.schoolmanage.core.data.remote.VendorBaseUrlHolderImpl;
import me.privelix.apps.schoolmanage.core.data.remote.api.AuthApiService;
import me.privelix.apps.schoolmanage.core.data.remote.api.ConfigApiService;
import me.privelix.apps.schoolmanage.core.data.remote.api.DashboardApiService;
import me.privelix.apps.schoolmanage.core.di.AppModule_ProvideAppDatabaseFactory;
import me.privelix.apps.schoolmanage.core.di.AppModule_ProvideAttendanceDaoFactory;
import me.privelix.apps.schoolmanage.core.di.AppModule_ProvideAuthTokenDaoFactory;
import me.privelix.apps.schoolmanage.core.di.AppModule_ProvideBrandSettingsDaoFactory;
import me.privelix.apps.schoolmanage.core.di.AppModule_ProvideConnectivityMonitorFactory;
import me.privelix.apps.schoolmanage.core.di.AppModule_ProvideCourseDaoFactory;
import me.privelix.apps.schoolmanage.core.di.AppModule_ProvideExamInvigilationCacheDaoFactory;
import me.privelix.apps.schoolmanage.core.di.AppModule_ProvideHomeDashboardCacheDaoFactory;
import me.privelix.apps.schoolmanage.core.di.AppModule_ProvideIncidentDaoFactory;
import me.privelix.apps.schoolmanage.core.di.AppModule_ProvideIncidentEvidenceDaoFactory;
import me.privelix.apps.schoolmanage.core.di.AppModule_ProvidePreferencesManagerFactory;
import me.privelix.apps.schoolmanage.core.di.AppModule_ProvideScheduleDaoFactory;
import me.privelix.apps.schoolmanage.core.di.AppModule_ProvideStudentDaoFactory;
import me.privelix.apps.schoolmanage.core.di.AppModule_ProvideUserDetailsCacheDaoFactory;
import me.privelix.apps.schoolmanage.core.di.AppModule_ProvideVendorConfigDaoFactory;
import me.privelix.apps.schoolmanage.core.di.NetworkModule_ProvideAuthApiServiceFactory;
import me.privelix.apps.schoolmanage.core.di.NetworkModule_ProvideConfigApiServiceFactory;
import me.privelix.apps.schoolmanage.core.di.NetworkModule_ProvideDashboardApiServiceFactory;
import me.privelix.apps.schoolmanage.core.di.NetworkModule_ProvideFallbackBaseUrlFactory;
import me.privelix.apps.schoolmanage.core.di.NetworkModule_ProvideGsonFactory;
import me.privelix.apps.schoolmanage.core.di.NetworkModule_ProvideLoggingInterceptorFactory;
import me.privelix.apps.schoolmanage.core.di.NetworkModule_ProvidePlatformOkHttpClientFactory;
import me.privelix.apps.schoolmanage.core.di.NetworkModule_ProvidePlatformRetrofitFactory;
import me.privelix.apps.schoolmanage.core.di.NetworkModule_ProvideRefreshAuthApiServiceFactory;
import me.privelix.apps.schoolmanage.core.di.NetworkModule_ProvideScheduleApiServiceFactory;
import me.privelix.apps.schoolmanage.core.di.NetworkModule_ProvideTenantOkHttpClientFactory;
import me.privelix.apps.schoolmanage.core.di.NetworkModule_ProvideTenantRefreshOkHttpClientFactory;
import me.privelix.apps.schoolmanage.core.di.NetworkModule_ProvideTenantRefreshRetrofitFactory;
import me.privelix.apps.schoolmanage.core.di.NetworkModule_ProvideTenantRetrofitFactory;
import me.privelix.apps.schoolmanage.features.auth.data.repository.AuthRepositoryImpl;
import me.privelix.apps.schoolmanage.features.auth.domain.usecase.GetStoredSessionUseCase;
import me.privelix.apps.schoolmanage.features.auth.domain.usecase.GetUserDetailsUseCase;
import me.privelix.apps.schoolmanage.features.auth.domain.usecase.LoginUseCase;
import me.privelix.apps.schoolmanage.features.auth.domain.usecase.LogoutUseCase;
import me.privelix.apps.schoolmanage.features.auth.domain.usecase.ResolveCurrentUserProfileUseCase;
import me.privelix.apps.schoolmanage.features.auth.presentation.viewmodel.LoginViewModel;
import me.privelix.apps.schoolmanage.features.auth.presentation.viewmodel.LoginViewModel_HiltModules;
import me.privelix.apps.schoolmanage.features.auth.presentation.viewmodel.LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import me.privelix.apps.schoolmanage.features.auth.presentation.viewmodel.LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import me.privelix.apps.schoolmanage.features.configuration.data.repository.ConfigRepositoryImpl;
import me.privelix.apps.schoolmanage.features.configuration.domain.repository.ConfigRepository;
import me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel.ConfiguringAppViewModel;
import me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel.ConfiguringAppViewModel_HiltModules;
import me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel.ConfiguringAppViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel.ConfiguringAppViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel.SelectInstitutionViewModel;
import me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel.SelectInstitutionViewModel_HiltModules;
import me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel.SelectInstitutionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel.SelectInstitutionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import me.privelix.apps.schoolmanage.features.dashboard.data.repository.DashboardRepositoryImpl;
import me.privelix.apps.schoolmanage.features.dashboard.data.repository.ExamInvigilationRepositoryImpl;
import me.privelix.apps.schoolmanage.features.dashboard.domain.usecase.GetDashboardDataUseCase;
import me.privelix.apps.schoolmanage.features.dashboard.domain.usecase.GetExamInvigilationDashboardUseCase;
import me.privelix.apps.schoolmanage.features.dashboard.presentation.viewmodel.ExamInvigilationDashboardViewModel;
import me.privelix.apps.schoolmanage.features.dashboard.presentation.viewmodel.ExamInvigilationDashboardViewModel_HiltModules;
import me.privelix.apps.schoolmanage.features.dashboard.presentation.viewmodel.ExamInvigilationDashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import me.privelix.apps.schoolmanage.features.dashboard.presentation.viewmodel.ExamInvigilationDashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import me.privelix.apps.schoolmanage.features.dashboard.presentation.viewmodel.HomeDashboardViewModel;
import me.privelix.apps.schoolmanage.features.dashboard.presentation.viewmodel.HomeDashboardViewModel_HiltModules;
import me.privelix.apps.schoolmanage.features.dashboard.presentation.viewmodel.HomeDashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import me.privelix.apps.schoolmanage.features.dashboard.presentation.viewmodel.HomeDashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import me.privelix.apps.schoolmanage.features.incident.data.repository.IncidentRepositoryImpl;
import me.privelix.apps.schoolmanage.features.incident.domain.usecase.DeleteIncidentUseCase;
import me.privelix.apps.schoolmanage.features.incident.domain.usecase.GetIncidentDetailsUseCase;
import me.privelix.apps.schoolmanage.features.incident.domain.usecase.GetIncidentsUseCase;
import me.privelix.apps.schoolmanage.features.incident.domain.usecase.SaveIncidentUseCase;
import me.privelix.apps.schoolmanage.features.incident.domain.usecase.UpdateIncidentStatusUseCase;
import me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel.IncidentDetailsViewModel;
import me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel.IncidentDetailsViewModel_HiltModules;
import me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel.IncidentDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel.IncidentDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel.IncidentListViewModel;
import me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel.IncidentListViewModel_HiltModules;
import me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel.IncidentListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel.IncidentListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel.IncidentReportViewModel;
import me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel.IncidentReportViewModel_HiltModules;
import me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel.IncidentReportViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel.IncidentReportViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import me.privelix.apps.schoolmanage.features.schedule.data.remote.api.ScheduleApiService;
import me.privelix.apps.schoolmanage.features.schedule.data.repository.ScheduleRepositoryImpl;
import me.privelix.apps.schoolmanage.features.schedule.domain.usecase.DownloadCourseDataUseCase;
import me.privelix.apps.schoolmanage.features.schedule.domain.usecase.GetCourseStudentsUseCase;
import me.privelix.apps.schoolmanage.features.schedule.domain.usecase.GetScheduleDetailsUseCase;
import me.privelix.apps.schoolmanage.features.schedule.domain.usecase.GetSchedulesUseCase;
import me.privelix.apps.schoolmanage.features.schedule.domain.usecase.GetTotalAttendanceCountUseCase;
import me.privelix.apps.schoolmanage.features.schedule.domain.usecase.GetUnsyncedAttendanceCountUseCase;
import me.privelix.apps.schoolmanage.features.schedule.domain.usecase.SaveAttendanceRecordUseCase;
import me.privelix.apps.schoolmanage.features.schedule.domain.usecase.UploadAttendanceUseCase;
import me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel.CourseDetailsViewModel;
import me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel.CourseDetailsViewModel_HiltModules;
import me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel.CourseDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel.CourseDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel.SchedulesViewModel;
import me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel.SchedulesViewModel_HiltModules;
import me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel.SchedulesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel.SchedulesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel.SyncAttendanceViewModel;
import me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel.SyncAttendanceViewModel_HiltModules;
import me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel.SyncAttendanceViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel.SyncAttendanceViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import me.privelix.apps.schoolmanage.features.settings.domain.usecase.ClearLocalExamRecordsUseCase;
import me.privelix.apps.schoolmanage.features.settings.presentation.viewmodel.SettingsViewModel;
import me.privelix.apps.schoolmanage.features.settings.presentation.viewmodel.SettingsViewModel_HiltModules;
import me.privelix.apps.schoolmanage.features.settings.presentation.viewmodel.SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import me.privelix.apps.schoolmanage.features.settings.presentation.viewmodel.SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import me.privelix.apps.schoolmanage.features.student.data.repository.StudentRepositoryImpl;
import me.privelix.apps.schoolmanage.features.student.domain.usecase.GetAllStudentsPaginatedUseCase;
import me.privelix.apps.schoolmanage.features.student.domain.usecase.GetStudentCourseCodesUseCase;
import me.privelix.apps.schoolmanage.features.student.domain.usecase.GetStudentDetailsUseCase;
import me.privelix.apps.schoolmanage.features.student.domain.usecase.GetStudentProfileUseCase;
import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.StudentDetailsViewModel;
import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.StudentDetailsViewModel_HiltModules;
import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.StudentDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.StudentDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.StudentListViewModel;
import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.StudentListViewModel_HiltModules;
import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.StudentListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.StudentListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.StudentProfileViewModel;
import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.StudentProfileViewModel_HiltModules;
import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.StudentProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.StudentProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Root holder for the component graph. It has no state of its own and exposes only builder().
 * Every implementation and builder class below is private and nested, so a component can only be
 * made through the builder chain that starts here.
 */
public final class DaggerSMApp_HiltComponents_SingletonC {
  /**
   * Cannot be instantiated; the application component is obtained with builder().build().
   */
  private DaggerSMApp_HiltComponents_SingletonC() {
  }

  /**
   * Returns a fresh Builder on each call. Each build() call makes a new SingletonCImpl, so two
   * builds give two independent graphs, each with its own set of singletons, database handle and
   * HTTP clients.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one module the application component requires; applicationContextModule(...) must
   * be called before build(), or build() fails.
   */
  public static final class Builder {
    /**
     * Supplies the application Context to every binding that takes one. It stays null until the
     * setter runs, and build() checks for that.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Rejects null at once through Dagger's checkNotNull, which throws NullPointerException. A
     * null module is therefore caught here rather than later, when the first Context-dependent
     * object such as PreferencesManager or AppDatabase is created. Returns this so calls can be
     * chained.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Constructs the application component, whose constructor runs initialize() to fill every
     * provider field before the component is returned. Only the lightweight provider wrappers
     * exist at this point; the database, clients and repositories wait for their first get().
     */
    public SMApp_HiltComponents.SingletonC build() {
      // When the setter was skipped, checkBuilderRequirement throws IllegalStateException naming
      // ApplicationContextModule, so a half-configured component is never returned.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builds a retained-activity component tied to the application component that handed it out
   * through retainedComponentBuilder(). Every retained component built from the same parent shares
   * that parent's singletons.
   */
  private static final class ActivityRetainedCBuilder implements SMApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Set by savedStateHandleHolder() and null until then; build() refuses to continue while it is
     * still null.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public SMApp_HiltComponents.ActivityRetainedC build() {
      // Same precondition pattern as the root Builder: a missing holder is reported by class name
      // instead of producing a partly built component.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builds an activity component under the retained-activity component that created it through
   * activityComponentBuilder(). The two parent references are fixed when the builder is made; only
   * the Activity changes from one build to the next.
   */
  private static final class ActivityCBuilder implements SMApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null Activity fails here with NullPointerException. If the setter is never called,
      // build() reports the missing Activity instead.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public SMApp_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builds a fragment component under a specific activity component. Through
   * FragmentCImpl.getHiltInternalFactoryFactory(), the fragment then uses that activity's
   * view-model factory.
   */
  private static final class FragmentCBuilder implements SMApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public SMApp_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds a view component nested under a fragment component. It is the only builder that needs
   * all four ancestors, because the component it makes hangs off FragmentCImpl rather than
   * directly off ActivityCImpl.
   */
  private static final class ViewWithFragmentCBuilder implements SMApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SMApp_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds a view component attached directly to an activity component. It is the counterpart of
   * ViewWithFragmentCBuilder for views that have no fragment ancestor.
   */
  private static final class ViewCBuilder implements SMApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SMApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builds one view-model component per view model. Both a SavedStateHandle and a
   * ViewModelLifecycle must be given. The result keeps only the retained-activity and application
   * parents, not the activity, so nothing reachable from a view model comes from the activity
   * level.
   */
  private static final class ViewModelCBuilder implements SMApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // The handle given here is passed to every view model built by the resulting component whose
      // constructor takes a SavedStateHandle.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public SMApp_HiltComponents.ViewModelC build() {
      // The two requirements are checked in order, so when neither was set the exception names
      // SavedStateHandle first; setting only the handle then makes the second check report
      // ViewModelLifecycle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builds a service component directly under the application component; services skip the
   * retained-activity and activity levels entirely.
   */
  private static final class ServiceCBuilder implements SMApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public SMApp_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Component for views inside a fragment. It records its four ancestors but declares no entry
   * points and no provider fields of its own.
   */
  private static final class ViewWithFragmentCImpl extends SMApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference kept next to the parent references, so the current component can be passed on
     * under the same field-name pattern used for its ancestors.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment component. It holds no bindings of its own and leaves view-model creation to its
   * activity component.
   */
  private static final class FragmentCImpl extends SMApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity component. A fragment's view models are therefore resolved against
     * the same 15-entry key set, and built with a view-model builder tied to the same
     * retained-activity component, as the hosting activity's own view models.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each call returns a new builder carrying this fragment component, so views created under it
     * have this fragment as their nearest ancestor.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Component for views attached directly to an activity. Like the fragment-view component, it
   * only records its ancestors.
   */
  private static final class ViewCImpl extends SMApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity component. It injects fields into the activities that ask for it and hands out the
   * builders for fragments, views and view models. It has no scoped providers of its own, so
   * everything it injects comes from the application component.
   */
  private static final class ActivityCImpl extends SMApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Forwards to injectLoginActivity2, which does the field assignment and returns the instance;
     * the return value is dropped here.
     */
    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
      injectLoginActivity2(loginActivity);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectSelectInstitutionActivity(SelectInstitutionActivity selectInstitutionActivity) {
    }

    /**
     * Makes a new factory on each call. It pairs the key set from getViewModelKeys() with a fresh
     * ViewModelCBuilder bound to this activity's retained component, so each view model it builds
     * gets its own view-model component whose parents are that retained component and the
     * application component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Wraps the name-keyed map in a LazyClassKeyMap so callers can look entries up with Class
     * objects while the map itself stores class names. The map is rebuilt on every call.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.<Boolean>of(keySetMapOfClassOfAndBooleanBuilder());
    }

    /**
     * Returns a new builder each time. A builder holds only the two parent references until its
     * setters run, so making one per request costs little.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Each fragment component built from this builder gets this activity component as its parent,
     * along with the same retained and application components.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Sets LoginActivity's PreferencesManager from the application-scoped provider. The activity
     * therefore receives the same instance held by ConfigRepositoryImpl, the token authenticator,
     * ConfiguringAppViewModel, SettingsViewModel and the preferencesManager() entry point.
     */
    private LoginActivity injectLoginActivity2(LoginActivity instance) {
      LoginActivity_MembersInjector.injectPreferencesManager(instance, singletonCImpl.providePreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Lists every view model this graph can build, keyed by class name. The expected size of 15
     * matches the 15 put calls, the 15 entries of mapOfClassOfAndProviderOfViewModel and the 15
     * cases of ViewModelCImpl.SwitchingProvider, so adding a view model means updating all four
     * together. Each Boolean value comes from that view model's KeyModule.provide().
     */
    private Map<String, Boolean> keySetMapOfClassOfAndBooleanBuilder() {
      return MapBuilder.<String, Boolean>newMapBuilder(15).put(ConfiguringAppViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ConfiguringAppViewModel_HiltModules.KeyModule.provide()).put(CourseDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CourseDetailsViewModel_HiltModules.KeyModule.provide()).put(ExamInvigilationDashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ExamInvigilationDashboardViewModel_HiltModules.KeyModule.provide()).put(HomeDashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HomeDashboardViewModel_HiltModules.KeyModule.provide()).put(IncidentDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, IncidentDetailsViewModel_HiltModules.KeyModule.provide()).put(IncidentListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, IncidentListViewModel_HiltModules.KeyModule.provide()).put(IncidentReportViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, IncidentReportViewModel_HiltModules.KeyModule.provide()).put(LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoginViewModel_HiltModules.KeyModule.provide()).put(SchedulesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SchedulesViewModel_HiltModules.KeyModule.provide()).put(SelectInstitutionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SelectInstitutionViewModel_HiltModules.KeyModule.provide()).put(SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingsViewModel_HiltModules.KeyModule.provide()).put(StudentDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, StudentDetailsViewModel_HiltModules.KeyModule.provide()).put(StudentListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, StudentListViewModel_HiltModules.KeyModule.provide()).put(StudentProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, StudentProfileViewModel_HiltModules.KeyModule.provide()).put(SyncAttendanceViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SyncAttendanceViewModel_HiltModules.KeyModule.provide()).build();
    }
  }

  /**
   * Component made once per view-model request. It holds that view model's SavedStateHandle and
   * makes use cases fresh on each call. Repositories come from the application component, so all
   * view models share one repository of each kind.
   */
  private static final class ViewModelCImpl extends SMApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Kept so that switching-provider cases 0, 1, 4, 6, 11 and 13 can pass it to their view
     * models; the other nine cases do not use it.
     */
    private final SavedStateHandle savedStateHandle;

    /**
     * The 15 view-model provider fields are assigned in initialize() and are not wrapped in
     * DoubleCheck. Each get() therefore constructs a new view model; for example, two get() calls
     * on loginViewModelProvider give two distinct LoginViewModel objects sharing one
     * ConfigRepositoryImpl.
     */
    Provider<ConfiguringAppViewModel> configuringAppViewModelProvider;

    Provider<CourseDetailsViewModel> courseDetailsViewModelProvider;

    Provider<ExamInvigilationDashboardViewModel> examInvigilationDashboardViewModelProvider;

    Provider<HomeDashboardViewModel> homeDashboardViewModelProvider;

    Provider<IncidentDetailsViewModel> incidentDetailsViewModelProvider;

    Provider<IncidentListViewModel> incidentListViewModelProvider;

    Provider<IncidentReportViewModel> incidentReportViewModelProvider;

    Provider<LoginViewModel> loginViewModelProvider;

    Provider<SchedulesViewModel> schedulesViewModelProvider;

    Provider<SelectInstitutionViewModel> selectInstitutionViewModelProvider;

    Provider<SettingsViewModel> settingsViewModelProvider;

    Provider<StudentDetailsViewModel> studentDetailsViewModelProvider;

    Provider<StudentListViewModel> studentListViewModelProvider;

    Provider<StudentProfileViewModel> studentProfileViewModelProvider;

    Provider<SyncAttendanceViewModel> syncAttendanceViewModelProvider;

    /**
     * The parent references and the handle are stored before initialize() runs. The switching
     * providers created there keep viewModelCImpl and read savedStateHandle and the parents from
     * it when get() is called.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Each use-case method below returns a new use case on every call, while the repository inside
     * is the application-wide instance. For example, CourseDetailsViewModel and SchedulesViewModel
     * each receive their own DownloadCourseDataUseCase, and both wrap the same
     * ScheduleRepositoryImpl.
     */
    private GetScheduleDetailsUseCase getScheduleDetailsUseCase() {
      return new GetScheduleDetailsUseCase(singletonCImpl.scheduleRepositoryImplProvider.get());
    }

    private GetCourseStudentsUseCase getCourseStudentsUseCase() {
      return new GetCourseStudentsUseCase(singletonCImpl.scheduleRepositoryImplProvider.get());
    }

    private DownloadCourseDataUseCase downloadCourseDataUseCase() {
      return new DownloadCourseDataUseCase(singletonCImpl.scheduleRepositoryImplProvider.get());
    }

    private GetExamInvigilationDashboardUseCase getExamInvigilationDashboardUseCase() {
      return new GetExamInvigilationDashboardUseCase(singletonCImpl.examInvigilationRepositoryImplProvider.get());
    }

    private GetDashboardDataUseCase getDashboardDataUseCase() {
      return new GetDashboardDataUseCase(singletonCImpl.dashboardRepositoryImplProvider.get());
    }

    private GetIncidentDetailsUseCase getIncidentDetailsUseCase() {
      return new GetIncidentDetailsUseCase(singletonCImpl.incidentRepositoryImplProvider.get());
    }

    private UpdateIncidentStatusUseCase updateIncidentStatusUseCase() {
      return new UpdateIncidentStatusUseCase(singletonCImpl.incidentRepositoryImplProvider.get());
    }

    private DeleteIncidentUseCase deleteIncidentUseCase() {
      return new DeleteIncidentUseCase(singletonCImpl.incidentRepositoryImplProvider.get());
    }

    private GetIncidentsUseCase getIncidentsUseCase() {
      return new GetIncidentsUseCase(singletonCImpl.incidentRepositoryImplProvider.get());
    }

    private GetStudentDetailsUseCase getStudentDetailsUseCase() {
      return new GetStudentDetailsUseCase(singletonCImpl.studentRepositoryImplProvider.get());
    }

    private SaveIncidentUseCase saveIncidentUseCase() {
      return new SaveIncidentUseCase(singletonCImpl.incidentRepositoryImplProvider.get());
    }

    private LoginUseCase loginUseCase() {
      return new LoginUseCase(singletonCImpl.authRepositoryImplProvider.get());
    }

    private GetSchedulesUseCase getSchedulesUseCase() {
      return new GetSchedulesUseCase(singletonCImpl.scheduleRepositoryImplProvider.get());
    }

    private LogoutUseCase logoutUseCase() {
      return new LogoutUseCase(singletonCImpl.authRepositoryImplProvider.get());
    }

    /**
     * Unlike the other use cases here, this one is handed the whole AppDatabase rather than a
     * repository. It is the same single database every DAO in the graph comes from.
     */
    private ClearLocalExamRecordsUseCase clearLocalExamRecordsUseCase() {
      return new ClearLocalExamRecordsUseCase(singletonCImpl.provideAppDatabaseProvider.get());
    }

    private SaveAttendanceRecordUseCase saveAttendanceRecordUseCase() {
      return new SaveAttendanceRecordUseCase(singletonCImpl.scheduleRepositoryImplProvider.get());
    }

    private GetAllStudentsPaginatedUseCase getAllStudentsPaginatedUseCase() {
      return new GetAllStudentsPaginatedUseCase(singletonCImpl.studentRepositoryImplProvider.get());
    }

    private GetStudentCourseCodesUseCase getStudentCourseCodesUseCase() {
      return new GetStudentCourseCodesUseCase(singletonCImpl.studentRepositoryImplProvider.get());
    }

    private GetStudentProfileUseCase getStudentProfileUseCase() {
      return new GetStudentProfileUseCase(singletonCImpl.studentRepositoryImplProvider.get());
    }

    private UploadAttendanceUseCase uploadAttendanceUseCase() {
      return new UploadAttendanceUseCase(singletonCImpl.scheduleRepositoryImplProvider.get());
    }

    private GetUnsyncedAttendanceCountUseCase getUnsyncedAttendanceCountUseCase() {
      return new GetUnsyncedAttendanceCountUseCase(singletonCImpl.scheduleRepositoryImplProvider.get());
    }

    private GetTotalAttendanceCountUseCase getTotalAttendanceCountUseCase() {
      return new GetTotalAttendanceCountUseCase(singletonCImpl.scheduleRepositoryImplProvider.get());
    }

    /**
     * Maps each view model's class name to its provider. The raw casts widen Provider of a
     * concrete view model to Provider of ViewModel, which is why unchecked and rawtypes warnings
     * are suppressed. The map stores the provider fields as they are at the time of the call, so
     * it must not be built before initialize() has run.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<String, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(15).put(ConfiguringAppViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) configuringAppViewModelProvider)).put(CourseDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) courseDetailsViewModelProvider)).put(ExamInvigilationDashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) examInvigilationDashboardViewModelProvider)).put(HomeDashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) homeDashboardViewModelProvider)).put(IncidentDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) incidentDetailsViewModelProvider)).put(IncidentListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) incidentListViewModelProvider)).put(IncidentReportViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) incidentReportViewModelProvider)).put(LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) loginViewModelProvider)).put(SchedulesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) schedulesViewModelProvider)).put(SelectInstitutionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) selectInstitutionViewModelProvider)).put(SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) settingsViewModelProvider)).put(StudentDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) studentDetailsViewModelProvider)).put(StudentListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) studentListViewModelProvider)).put(StudentProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) studentProfileViewModelProvider)).put(SyncAttendanceViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) syncAttendanceViewModelProvider)).build();
    }

    /**
     * Assigns ids 0 to 14 to the view-model providers. Each id must match the case with the same
     * number in SwitchingProvider.get(); for example, id 7 gives LoginViewModel. An id with no
     * case throws AssertionError on its first get(), not here.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.configuringAppViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.courseDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.examInvigilationDashboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.homeDashboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.incidentDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.incidentListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.incidentReportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.schedulesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.selectInstitutionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.studentDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.studentListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.studentProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.syncAttendanceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
    }

    /**
     * Rebuilt from the provider fields on each call. A lookup by Class resolves through the stored
     * class names and returns the provider, and calling that provider makes a new view model.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Always empty, so no view model here is made through an assisted factory; every one comes
     * from getHiltViewModelMap().
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.<Class<?>, Object>emptyMap();
    }

    /**
     * One class serves all 15 view-model bindings. The id chosen at construction decides which
     * constructor get() calls, instead of there being a separate provider class per binding.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Set once at construction; only the values 0 to 14 have a matching case below.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Dependencies are resolved when get() runs, not when the provider is built, so each call
        // sees the application component's provider fields as they are at that moment.
        switch (id) {
          case 0: // me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel.ConfiguringAppViewModel 
          // Takes the shared ConfigRepositoryImpl and PreferencesManager, plus the
          // VendorBaseUrlHolderImpl that TenantBaseUrlInterceptor also holds, and this component's
          // SavedStateHandle.
          return (T) new ConfiguringAppViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.configRepositoryImplProvider.get(), singletonCImpl.providePreferencesManagerProvider.get(), singletonCImpl.vendorBaseUrlHolderImplProvider.get());

          case 1: // me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel.CourseDetailsViewModel 
          // The only view model here that also receives the application Context, taken from
          // ApplicationContextModule. It is combined with the shared ConnectivityMonitor and three
          // fresh schedule use cases.
          return (T) new CourseDetailsViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getScheduleDetailsUseCase(), viewModelCImpl.getCourseStudentsUseCase(), viewModelCImpl.downloadCourseDataUseCase(), singletonCImpl.provideConnectivityMonitorProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // me.privelix.apps.schoolmanage.features.dashboard.presentation.viewmodel.ExamInvigilationDashboardViewModel 
          // Receives the ExamInvigilationRepositoryImpl twice, once wrapped in a new use case and
          // once directly; both refer to the same repository instance.
          return (T) new ExamInvigilationDashboardViewModel(viewModelCImpl.getExamInvigilationDashboardUseCase(), singletonCImpl.examInvigilationRepositoryImplProvider.get());

          case 3: // me.privelix.apps.schoolmanage.features.dashboard.presentation.viewmodel.HomeDashboardViewModel 
          // Needs only a new GetDashboardDataUseCase. Its shared DashboardRepositoryImpl pulls in
          // both ConfigRepositoryImpl and the profile resolver on first creation.
          return (T) new HomeDashboardViewModel(viewModelCImpl.getDashboardDataUseCase());

          case 4: // me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel.IncidentDetailsViewModel 
          // Three new incident use cases, all wrapping the one IncidentRepositoryImpl, so a status
          // update or delete acts on the same repository the details were read from.
          return (T) new IncidentDetailsViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getIncidentDetailsUseCase(), viewModelCImpl.updateIncidentStatusUseCase(), viewModelCImpl.deleteIncidentUseCase());

          case 5: // me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel.IncidentListViewModel 
          return (T) new IncidentListViewModel(viewModelCImpl.getIncidentsUseCase());

          case 6: // me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel.IncidentReportViewModel 
          // Combines a student use case backed by StudentRepositoryImpl with an incident use case
          // backed by IncidentRepositoryImpl, together with this component's SavedStateHandle.
          return (T) new IncidentReportViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getStudentDetailsUseCase(), viewModelCImpl.saveIncidentUseCase());

          case 7: // me.privelix.apps.schoolmanage.features.auth.presentation.viewmodel.LoginViewModel 
          // If no earlier caller has done so, asking for ConfigRepositoryImpl here creates the
          // platform Retrofit chain (ids 5 to 9), the database and PreferencesManager on first
          // use.
          return (T) new LoginViewModel(viewModelCImpl.loginUseCase(), singletonCImpl.configRepositoryImplProvider.get());

          case 8: // me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel.SchedulesViewModel 
          // Its two new schedule use cases share the application-wide ScheduleRepositoryImpl with
          // the use cases given to CourseDetailsViewModel and SyncAttendanceViewModel.
          return (T) new SchedulesViewModel(viewModelCImpl.getSchedulesUseCase(), viewModelCImpl.downloadCourseDataUseCase());

          case 9: // me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel.SelectInstitutionViewModel 
          return (T) new SelectInstitutionViewModel(singletonCImpl.configRepositoryImplProvider.get());

          case 10: // me.privelix.apps.schoolmanage.features.settings.presentation.viewmodel.SettingsViewModel 
          // ResolveCurrentUserProfileUseCase comes from an application-scoped provider, so it is
          // the same object the dashboard and exam-invigilation repositories hold. LogoutUseCase
          // and ClearLocalExamRecordsUseCase are made fresh for each SettingsViewModel.
          return (T) new SettingsViewModel(singletonCImpl.resolveCurrentUserProfileUseCaseProvider.get(), viewModelCImpl.logoutUseCase(), singletonCImpl.providePreferencesManagerProvider.get(), viewModelCImpl.clearLocalExamRecordsUseCase());

          case 11: // me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.StudentDetailsViewModel 
          // Cases 11 and 13 each build their own SaveAttendanceRecordUseCase, yet both write
          // through the single ScheduleRepositoryImpl.
          return (T) new StudentDetailsViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getStudentDetailsUseCase(), viewModelCImpl.saveAttendanceRecordUseCase());

          case 12: // me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.StudentListViewModel 
          // Both new student use cases wrap the one StudentRepositoryImpl, which reads only local
          // DAOs.
          return (T) new StudentListViewModel(viewModelCImpl.getAllStudentsPaginatedUseCase(), viewModelCImpl.getStudentCourseCodesUseCase());

          case 13: // me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.StudentProfileViewModel 
          return (T) new StudentProfileViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getStudentProfileUseCase(), viewModelCImpl.saveAttendanceRecordUseCase());

          case 14: // me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel.SyncAttendanceViewModel 
          // Three new attendance use cases over the shared ScheduleRepositoryImpl, plus the
          // ConnectivityMonitor instance that CourseDetailsViewModel also receives.
          return (T) new SyncAttendanceViewModel(viewModelCImpl.uploadAttendanceUseCase(), viewModelCImpl.getUnsyncedAttendanceCountUseCase(), viewModelCImpl.getTotalAttendanceCountUseCase(), singletonCImpl.provideConnectivityMonitorProvider.get());

          // Reached only if initialize() gave an id outside 0 to 14; the AssertionError carries
          // the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained-activity component. It sits between the application component and the activity and
   * view-model components, and keeps one ActivityRetainedLifecycle per instance.
   */
  private static final class ActivityRetainedCImpl extends SMApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck, so every getActivityRetainedLifecycle() call on this component
     * returns the same lifecycle object, while separate retained components get separate ones.
     */
    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // The only binding owned at this level. Id 0 selects the lifecycle factory in the switch
      // below, and DoubleCheck caches its first result.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Each activity component built from here has this retained component as its parent, which is
     * also the parent of the view-model components those activities create.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Lazily creates the lifecycle on the first call; later calls return the cached object.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-dispatch scheme as the other switching providers, with a single case.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The factory call runs at most once per retained component because the provider above
          // is wrapped in DoubleCheck.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Only an id other than 0 reaches this, and initialize() passes only 0.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component with no entry points or bindings of its own; it keeps only its application
   * parent.
   */
  private static final class ServiceCImpl extends SMApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Application component. It owns one lazily created instance of each application-wide object,
   * and exposes PreferencesManager, ConfigRepository and VendorBaseUrlHolder to code that reads
   * them from the component directly instead of through injection.
   */
  private static final class SingletonCImpl extends SMApp_HiltComponents.SingletonC {
    /**
     * Source of the application Context for every binding that takes one. It is read through
     * ApplicationContextModule_ProvideContextFactory each time a consumer is built, not kept in a
     * separate field.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self-reference passed to every SwitchingProvider and child builder, so they reach the
     * provider fields of this exact instance.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Every provider field from here down is assigned in initialize() and wrapped in DoubleCheck.
     * The first get() builds the object, and later calls from any thread return that same
     * instance.
     */
    Provider<PreferencesManager> providePreferencesManagerProvider;

    Provider<AppDatabase> provideAppDatabaseProvider;

    Provider<VendorConfigDao> provideVendorConfigDaoProvider;

    Provider<BrandSettingsDao> provideBrandSettingsDaoProvider;

    Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

    /**
     * Three OkHttpClient and three Retrofit providers exist side by side: platform (ids 7 and 6),
     * tenant (14 and 13) and tenant-refresh (21 and 20). Because they share a type, only the field
     * name and id tell them apart.
     */
    Provider<OkHttpClient> providePlatformOkHttpClientProvider;

    Provider<Gson> provideGsonProvider;

    Provider<Retrofit> providePlatformRetrofitProvider;

    Provider<ConfigApiService> provideConfigApiServiceProvider;

    Provider<ConfigRepositoryImpl> configRepositoryImplProvider;

    Provider<VendorBaseUrlHolderImpl> vendorBaseUrlHolderImplProvider;

    /**
     * Holds the String from NetworkModule's fallback-base-URL provider; in this graph only
     * TenantBaseUrlInterceptor receives it.
     */
    Provider<String> provideFallbackBaseUrlProvider;

    /**
     * A single interceptor instance is installed in both tenant clients, ids 14 and 21.
     */
    Provider<TenantBaseUrlInterceptor> tenantBaseUrlInterceptorProvider;

    Provider<SecureCredentialsStoreImpl> secureCredentialsStoreImplProvider;

    Provider<AuthTokenDao> provideAuthTokenDaoProvider;

    /**
     * Two AuthApiService providers exist. This refresh one runs on the tenant-refresh Retrofit,
     * while provideAuthApiServiceProvider uses the tenant Retrofit.
     */
    Provider<AuthApiService> provideRefreshAuthApiServiceProvider;

    Provider<OkHttpClient> provideTenantRefreshOkHttpClientProvider;

    Provider<Retrofit> provideTenantRefreshRetrofitProvider;

    Provider<OkHttpClient> provideTenantOkHttpClientProvider;

    Provider<Retrofit> provideTenantRetrofitProvider;

    Provider<ScheduleApiService> provideScheduleApiServiceProvider;

    Provider<ScheduleDao> provideScheduleDaoProvider;

    Provider<CourseDao> provideCourseDaoProvider;

    Provider<StudentDao> provideStudentDaoProvider;

    Provider<AttendanceDao> provideAttendanceDaoProvider;

    Provider<ScheduleRepositoryImpl> scheduleRepositoryImplProvider;

    Provider<ConnectivityMonitor> provideConnectivityMonitorProvider;

    Provider<AuthApiService> provideAuthApiServiceProvider;

    Provider<UserDetailsCacheDao> provideUserDetailsCacheDaoProvider;

    Provider<AuthRepositoryImpl> authRepositoryImplProvider;

    Provider<ResolveCurrentUserProfileUseCase> resolveCurrentUserProfileUseCaseProvider;

    Provider<DashboardApiService> provideDashboardApiServiceProvider;

    Provider<ExamInvigilationCacheDao> provideExamInvigilationCacheDaoProvider;

    Provider<ExamInvigilationRepositoryImpl> examInvigilationRepositoryImplProvider;

    Provider<HomeDashboardCacheDao> provideHomeDashboardCacheDaoProvider;

    Provider<DashboardRepositoryImpl> dashboardRepositoryImplProvider;

    Provider<IncidentDao> provideIncidentDaoProvider;

    Provider<IncidentEvidenceDao> provideIncidentEvidenceDaoProvider;

    Provider<IncidentRepositoryImpl> incidentRepositoryImplProvider;

    Provider<StudentRepositoryImpl> studentRepositoryImplProvider;

    /**
     * Stores the module before initialize() because every later Context lookup reads
     * applicationContextModule. No object beyond the provider wrappers is created here.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Unscoped: each call builds a new authenticator, but case 14 is its only caller and that
     * result is cached, so one authenticator exists per component. It depends on the refresh
     * AuthApiService, whose client (id 21) has no authenticator, so building it never needs the
     * tenant client it is being installed into.
     */
    private AccessTokenAuthenticator accessTokenAuthenticator() {
      return new AccessTokenAuthenticator(secureCredentialsStoreImplProvider.get(), provideAuthTokenDaoProvider.get(), providePreferencesManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideRefreshAuthApiServiceProvider.get());
    }

    /**
     * Unscoped like accessTokenAuthenticator() and likewise built once in practice, since case 14
     * is its only caller. It shares the SecureCredentialsStoreImpl instance with the authenticator
     * and AuthRepositoryImpl.
     */
    private AuthorizationHeaderInterceptor authorizationHeaderInterceptor() {
      return new AuthorizationHeaderInterceptor(secureCredentialsStoreImplProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Used only by case 28. Both helpers wrap the shared AuthRepositoryImpl, so calling either one
     * first creates the tenant network chain through ids 29, 30, 13 and 14.
     */
    private GetUserDetailsUseCase getUserDetailsUseCase() {
      return new GetUserDetailsUseCase(authRepositoryImplProvider.get());
    }

    private GetStoredSessionUseCase getStoredSessionUseCase() {
      return new GetStoredSessionUseCase(authRepositoryImplProvider.get());
    }

    /**
     * Assigns all 40 scoped providers, ids 0 to 39, each exactly once, and calls no get(). The
     * assignment order does not follow id order and does not need to, because each
     * SwitchingProvider reads its dependencies from the fields only when its get() is first
     * called, after this method has returned.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.providePreferencesManagerProvider = DoubleCheck.provider(new SwitchingProvider<PreferencesManager>(singletonCImpl, 0));
      this.provideAppDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 3));
      this.provideVendorConfigDaoProvider = DoubleCheck.provider(new SwitchingProvider<VendorConfigDao>(singletonCImpl, 2));
      this.provideBrandSettingsDaoProvider = DoubleCheck.provider(new SwitchingProvider<BrandSettingsDao>(singletonCImpl, 4));
      this.provideLoggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(singletonCImpl, 8));
      this.providePlatformOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 7));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 9));
      this.providePlatformRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 6));
      this.provideConfigApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ConfigApiService>(singletonCImpl, 5));
      this.configRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<ConfigRepositoryImpl>(singletonCImpl, 1));
      this.vendorBaseUrlHolderImplProvider = DoubleCheck.provider(new SwitchingProvider<VendorBaseUrlHolderImpl>(singletonCImpl, 10));
      this.provideFallbackBaseUrlProvider = DoubleCheck.provider(new SwitchingProvider<String>(singletonCImpl, 16));
      this.tenantBaseUrlInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<TenantBaseUrlInterceptor>(singletonCImpl, 15));
      this.secureCredentialsStoreImplProvider = DoubleCheck.provider(new SwitchingProvider<SecureCredentialsStoreImpl>(singletonCImpl, 17));
      this.provideAuthTokenDaoProvider = DoubleCheck.provider(new SwitchingProvider<AuthTokenDao>(singletonCImpl, 18));
      this.provideRefreshAuthApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<AuthApiService>(singletonCImpl, 19));
      this.provideTenantRefreshOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 21));
      this.provideTenantRefreshRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 20));
      this.provideTenantOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 14));
      this.provideTenantRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 13));
      this.provideScheduleApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ScheduleApiService>(singletonCImpl, 12));
      this.provideScheduleDaoProvider = DoubleCheck.provider(new SwitchingProvider<ScheduleDao>(singletonCImpl, 22));
      this.provideCourseDaoProvider = DoubleCheck.provider(new SwitchingProvider<CourseDao>(singletonCImpl, 23));
      this.provideStudentDaoProvider = DoubleCheck.provider(new SwitchingProvider<StudentDao>(singletonCImpl, 24));
      this.provideAttendanceDaoProvider = DoubleCheck.provider(new SwitchingProvider<AttendanceDao>(singletonCImpl, 25));
      this.scheduleRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<ScheduleRepositoryImpl>(singletonCImpl, 11));
      this.provideConnectivityMonitorProvider = DoubleCheck.provider(new SwitchingProvider<ConnectivityMonitor>(singletonCImpl, 26));
      this.provideAuthApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<AuthApiService>(singletonCImpl, 30));
      this.provideUserDetailsCacheDaoProvider = DoubleCheck.provider(new SwitchingProvider<UserDetailsCacheDao>(singletonCImpl, 31));
      this.authRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepositoryImpl>(singletonCImpl, 29));
      this.resolveCurrentUserProfileUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<ResolveCurrentUserProfileUseCase>(singletonCImpl, 28));
      this.provideDashboardApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<DashboardApiService>(singletonCImpl, 32));
      this.provideExamInvigilationCacheDaoProvider = DoubleCheck.provider(new SwitchingProvider<ExamInvigilationCacheDao>(singletonCImpl, 33));
      this.examInvigilationRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<ExamInvigilationRepositoryImpl>(singletonCImpl, 27));
      this.provideHomeDashboardCacheDaoProvider = DoubleCheck.provider(new SwitchingProvider<HomeDashboardCacheDao>(singletonCImpl, 35));
      this.dashboardRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<DashboardRepositoryImpl>(singletonCImpl, 34));
      this.provideIncidentDaoProvider = DoubleCheck.provider(new SwitchingProvider<IncidentDao>(singletonCImpl, 37));
      this.provideIncidentEvidenceDaoProvider = DoubleCheck.provider(new SwitchingProvider<IncidentEvidenceDao>(singletonCImpl, 38));
      this.incidentRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<IncidentRepositoryImpl>(singletonCImpl, 36));
      this.studentRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<StudentRepositoryImpl>(singletonCImpl, 39));
    }

    @Override
    public void injectSMApp(SMApp sMApp) {
    }

    /**
     * Returns an empty set, since no module in this graph contributes to it.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    /**
     * Each call returns a new builder, and every retained-activity component built from it shares
     * this component's singletons.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Each call returns a new builder whose service components share this component's singletons.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Entry points return the cached instances, so callers get the same object that was injected
     * elsewhere; if nothing has asked for it yet, the call creates it.
     */
    @Override
    public PreferencesManager preferencesManager() {
      return providePreferencesManagerProvider.get();
    }

    /**
     * Declared to return the ConfigRepository interface but backed by the ConfigRepositoryImpl
     * provider, so this entry point and every injected ConfigRepositoryImpl are one object.
     */
    @Override
    public ConfigRepository configRepository() {
      return configRepositoryImplProvider.get();
    }

    /**
     * Returns the same VendorBaseUrlHolderImpl that TenantBaseUrlInterceptor,
     * ResolveCurrentUserProfileUseCase and ConfiguringAppViewModel hold, so any state kept in it
     * is the state all of them see.
     */
    @Override
    public VendorBaseUrlHolder vendorBaseUrlHolder() {
      return vendorBaseUrlHolderImplProvider.get();
    }

    /**
     * Dispatches all 40 application-wide bindings by id. It caches nothing itself; the DoubleCheck
     * wrapper assigned in initialize() does the caching.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // First request, traced: scheduleRepositoryImplProvider.get() reaches case 11, which asks
        // for 12, then 13, then 14. Case 14 pulls 8 and 15 (which pulls 10 and 16). It then builds
        // the authenticator, which pulls 17, 18 (and so 3), 0 and 19, then 20 with 9 and 21; 21
        // reuses the cached 8 and 15. Case 11 then adds 22 to 25 and the cached 9. Every id built
        // along the way stays cached.
        switch (id) {
          case 0: // me.privelix.apps.schoolmanage.core.common.PreferencesManager 
          // PreferencesManager needs only the application Context, so it can be created without
          // touching the database or the network.
          return (T) AppModule_ProvidePreferencesManagerFactory.providePreferencesManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // me.privelix.apps.schoolmanage.features.configuration.data.repository.ConfigRepositoryImpl 
          // The first request also builds the database (3), two DAOs (2 and 4), the platform
          // Retrofit chain (5 to 9) and PreferencesManager (0) if they are not already cached.
          return (T) new ConfigRepositoryImpl(singletonCImpl.provideVendorConfigDaoProvider.get(), singletonCImpl.provideBrandSettingsDaoProvider.get(), singletonCImpl.provideConfigApiServiceProvider.get(), singletonCImpl.providePreferencesManagerProvider.get());

          case 2: // me.privelix.apps.schoolmanage.core.data.local.dao.VendorConfigDao 
          // Every DAO case asks provideAppDatabaseProvider for the database, so all DAOs come from
          // one AppDatabase.
          return (T) AppModule_ProvideVendorConfigDaoFactory.provideVendorConfigDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 3: // me.privelix.apps.schoolmanage.core.data.local.AppDatabase 
          // Created at most once. Every DAO id depends on it, so the first DAO request of any kind
          // triggers its creation.
          return (T) AppModule_ProvideAppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // me.privelix.apps.schoolmanage.core.data.local.dao.BrandSettingsDao 
          return (T) AppModule_ProvideBrandSettingsDaoFactory.provideBrandSettingsDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 5: // me.privelix.apps.schoolmanage.core.data.remote.api.ConfigApiService 
          // Config API calls go through the platform Retrofit, whose client is given only the
          // Context and the logging interceptor, not the tenant base-URL interceptor or the
          // authentication objects.
          return (T) NetworkModule_ProvideConfigApiServiceFactory.provideConfigApiService(singletonCImpl.providePlatformRetrofitProvider.get());

          case 6: // retrofit2.Retrofit 
          // Platform Retrofit pairs the platform client with the shared Gson instance.
          return (T) NetworkModule_ProvidePlatformRetrofitFactory.providePlatformRetrofit(singletonCImpl.providePlatformOkHttpClientProvider.get(), singletonCImpl.provideGsonProvider.get());

          case 7: // okhttp3.OkHttpClient 
          // Receives only the Context and the shared logging interceptor.
          return (T) NetworkModule_ProvidePlatformOkHttpClientFactory.providePlatformOkHttpClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideLoggingInterceptorProvider.get());

          case 8: // okhttp3.logging.HttpLoggingInterceptor 
          // Takes no arguments; the one cached instance is shared by all three OkHttpClients.
          return (T) NetworkModule_ProvideLoggingInterceptorFactory.provideLoggingInterceptor();

          case 9: // com.google.gson.Gson 
          // A single Gson is shared by the three Retrofit instances and ScheduleRepositoryImpl.
          return (T) NetworkModule_ProvideGsonFactory.provideGson();

          case 10: // me.privelix.apps.schoolmanage.core.data.remote.VendorBaseUrlHolderImpl 
          // Takes no constructor arguments. Being scoped, the one instance is shared by
          // TenantBaseUrlInterceptor, ResolveCurrentUserProfileUseCase, ConfiguringAppViewModel
          // and the vendorBaseUrlHolder() entry point.
          return (T) new VendorBaseUrlHolderImpl();

          case 11: // me.privelix.apps.schoolmanage.features.schedule.data.repository.ScheduleRepositoryImpl 
          // Gets the tenant-side ScheduleApiService, four DAOs from the single database and the
          // shared Gson.
          return (T) new ScheduleRepositoryImpl(singletonCImpl.provideScheduleApiServiceProvider.get(), singletonCImpl.provideScheduleDaoProvider.get(), singletonCImpl.provideCourseDaoProvider.get(), singletonCImpl.provideStudentDaoProvider.get(), singletonCImpl.provideAttendanceDaoProvider.get(), singletonCImpl.provideGsonProvider.get());

          case 12: // me.privelix.apps.schoolmanage.features.schedule.data.remote.api.ScheduleApiService 
          return (T) NetworkModule_ProvideScheduleApiServiceFactory.provideScheduleApiService(singletonCImpl.provideTenantRetrofitProvider.get());

          case 13: // retrofit2.Retrofit 
          // The tenant Retrofit also backs AuthApiService (30) and DashboardApiService (32), so
          // schedule, auth and dashboard calls all go through one client.
          return (T) NetworkModule_ProvideTenantRetrofitFactory.provideTenantRetrofit(singletonCImpl.provideTenantOkHttpClientProvider.get(), singletonCImpl.provideGsonProvider.get());

          case 14: // okhttp3.OkHttpClient 
          // The tenant client gets the logging interceptor, the shared TenantBaseUrlInterceptor,
          // and a newly built authenticator and authorization-header interceptor. Because this
          // case is cached, those two new objects are made only once.
          return (T) NetworkModule_ProvideTenantOkHttpClientFactory.provideTenantOkHttpClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideLoggingInterceptorProvider.get(), singletonCImpl.tenantBaseUrlInterceptorProvider.get(), singletonCImpl.accessTokenAuthenticator(), singletonCImpl.authorizationHeaderInterceptor());

          case 15: // me.privelix.apps.schoolmanage.core.data.remote.TenantBaseUrlInterceptor 
          // Combines the shared VendorBaseUrlHolderImpl with the fallback URL string from id 16.
          return (T) new TenantBaseUrlInterceptor(singletonCImpl.vendorBaseUrlHolderImplProvider.get(), singletonCImpl.provideFallbackBaseUrlProvider.get());

          case 16: // java.lang.String 
          return (T) NetworkModule_ProvideFallbackBaseUrlFactory.provideFallbackBaseUrl();

          case 17: // me.privelix.apps.schoolmanage.core.data.local.SecureCredentialsStoreImpl 
          // Shared by the authenticator, the authorization-header interceptor and
          // AuthRepositoryImpl, which all receive this one instance.
          return (T) new SecureCredentialsStoreImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 18: // me.privelix.apps.schoolmanage.core.data.local.dao.AuthTokenDao 
          // Shared by AuthRepositoryImpl and the authenticator, both of which receive this
          // instance.
          return (T) AppModule_ProvideAuthTokenDaoFactory.provideAuthTokenDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 19: // me.privelix.apps.schoolmanage.core.data.remote.api.AuthApiService 
          // The refresh API runs on the tenant-refresh Retrofit (20), whose client (21) carries no
          // authenticator.
          return (T) NetworkModule_ProvideRefreshAuthApiServiceFactory.provideRefreshAuthApiService(singletonCImpl.provideTenantRefreshRetrofitProvider.get());

          case 20: // retrofit2.Retrofit 
          return (T) NetworkModule_ProvideTenantRefreshRetrofitFactory.provideTenantRefreshRetrofit(singletonCImpl.provideTenantRefreshOkHttpClientProvider.get(), singletonCImpl.provideGsonProvider.get());

          case 21: // okhttp3.OkHttpClient 
          // Same Context, logging interceptor and tenant base-URL interceptor as the tenant
          // client, but without the authenticator or the authorization-header interceptor.
          return (T) NetworkModule_ProvideTenantRefreshOkHttpClientFactory.provideTenantRefreshOkHttpClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideLoggingInterceptorProvider.get(), singletonCImpl.tenantBaseUrlInterceptorProvider.get());

          case 22: // me.privelix.apps.schoolmanage.core.data.local.dao.ScheduleDao 
          return (T) AppModule_ProvideScheduleDaoFactory.provideScheduleDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 23: // me.privelix.apps.schoolmanage.core.data.local.dao.CourseDao 
          return (T) AppModule_ProvideCourseDaoFactory.provideCourseDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 24: // me.privelix.apps.schoolmanage.core.data.local.dao.StudentDao 
          return (T) AppModule_ProvideStudentDaoFactory.provideStudentDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 25: // me.privelix.apps.schoolmanage.core.data.local.dao.AttendanceDao 
          return (T) AppModule_ProvideAttendanceDaoFactory.provideAttendanceDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 26: // me.privelix.apps.schoolmanage.core.connectivity.ConnectivityMonitor 
          // One ConnectivityMonitor, shared by CourseDetailsViewModel and SyncAttendanceViewModel.
          return (T) AppModule_ProvideConnectivityMonitorFactory.provideConnectivityMonitor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 27: // me.privelix.apps.schoolmanage.features.dashboard.data.repository.ExamInvigilationRepositoryImpl 
          // Reuses the StudentDao and AttendanceDao instances held by ScheduleRepositoryImpl and
          // StudentRepositoryImpl, plus the shared profile resolver (28) and DashboardApiService
          // (32).
          return (T) new ExamInvigilationRepositoryImpl(singletonCImpl.resolveCurrentUserProfileUseCaseProvider.get(), singletonCImpl.provideDashboardApiServiceProvider.get(), singletonCImpl.provideExamInvigilationCacheDaoProvider.get(), singletonCImpl.provideStudentDaoProvider.get(), singletonCImpl.provideAttendanceDaoProvider.get());

          case 28: // me.privelix.apps.schoolmanage.features.auth.domain.usecase.ResolveCurrentUserProfileUseCase 
          // Builds two new use cases around AuthRepositoryImpl. Because this case is cached, they
          // exist once and are shared through the resolver with the exam-invigilation and
          // dashboard repositories and SettingsViewModel.
          return (T) new ResolveCurrentUserProfileUseCase(singletonCImpl.getUserDetailsUseCase(), singletonCImpl.getStoredSessionUseCase(), singletonCImpl.vendorBaseUrlHolderImplProvider.get());

          case 29: // me.privelix.apps.schoolmanage.features.auth.data.repository.AuthRepositoryImpl 
          // Uses the tenant-side AuthApiService (30), not the refresh one (19), together with the
          // token DAO and credentials store that the authenticator also uses.
          return (T) new AuthRepositoryImpl(singletonCImpl.provideAuthApiServiceProvider.get(), singletonCImpl.provideAuthTokenDaoProvider.get(), singletonCImpl.provideUserDetailsCacheDaoProvider.get(), singletonCImpl.secureCredentialsStoreImplProvider.get());

          case 30: // me.privelix.apps.schoolmanage.core.data.remote.api.AuthApiService 
          return (T) NetworkModule_ProvideAuthApiServiceFactory.provideAuthApiService(singletonCImpl.provideTenantRetrofitProvider.get());

          case 31: // me.privelix.apps.schoolmanage.core.data.local.dao.UserDetailsCacheDao 
          return (T) AppModule_ProvideUserDetailsCacheDaoFactory.provideUserDetailsCacheDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 32: // me.privelix.apps.schoolmanage.core.data.remote.api.DashboardApiService 
          // Dashboard calls share the tenant Retrofit, and with it the authenticator and header
          // interceptor, with schedule and auth calls.
          return (T) NetworkModule_ProvideDashboardApiServiceFactory.provideDashboardApiService(singletonCImpl.provideTenantRetrofitProvider.get());

          case 33: // me.privelix.apps.schoolmanage.core.data.local.dao.ExamInvigilationCacheDao 
          return (T) AppModule_ProvideExamInvigilationCacheDaoFactory.provideExamInvigilationCacheDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 34: // me.privelix.apps.schoolmanage.features.dashboard.data.repository.DashboardRepositoryImpl 
          // Depends on both the profile resolver (28) and ConfigRepositoryImpl (1), so its first
          // creation can pull in both the tenant and the platform network chains.
          return (T) new DashboardRepositoryImpl(singletonCImpl.resolveCurrentUserProfileUseCaseProvider.get(), singletonCImpl.configRepositoryImplProvider.get(), singletonCImpl.provideDashboardApiServiceProvider.get(), singletonCImpl.provideHomeDashboardCacheDaoProvider.get());

          case 35: // me.privelix.apps.schoolmanage.core.data.local.dao.HomeDashboardCacheDao 
          return (T) AppModule_ProvideHomeDashboardCacheDaoFactory.provideHomeDashboardCacheDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 36: // me.privelix.apps.schoolmanage.features.incident.data.repository.IncidentRepositoryImpl 
          // Needs only the two incident DAOs, so creating it opens the database but builds no
          // network object.
          return (T) new IncidentRepositoryImpl(singletonCImpl.provideIncidentDaoProvider.get(), singletonCImpl.provideIncidentEvidenceDaoProvider.get());

          case 37: // me.privelix.apps.schoolmanage.core.data.local.dao.IncidentDao 
          return (T) AppModule_ProvideIncidentDaoFactory.provideIncidentDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 38: // me.privelix.apps.schoolmanage.core.data.local.dao.IncidentEvidenceDao 
          return (T) AppModule_ProvideIncidentEvidenceDaoFactory.provideIncidentEvidenceDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 39: // me.privelix.apps.schoolmanage.features.student.data.repository.StudentRepositoryImpl 
          // Reads only local data: it receives the same four DAO instances that
          // ScheduleRepositoryImpl uses.
          return (T) new StudentRepositoryImpl(singletonCImpl.provideStudentDaoProvider.get(), singletonCImpl.provideCourseDaoProvider.get(), singletonCImpl.provideScheduleDaoProvider.get(), singletonCImpl.provideAttendanceDaoProvider.get());

          // Reachable only if initialize() gave an id outside 0 to 39; the AssertionError carries
          // that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
