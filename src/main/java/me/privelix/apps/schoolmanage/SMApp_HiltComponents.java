/*
 * Defines the app's dependency-injection component tree and the modules that link each level to
 * its children. SingletonC is the root, and its builder modules declare ActivityRetainedC and
 * ServiceC as children. ActivityRetainedC in turn owns ActivityC and ViewModelC, ActivityC owns
 * FragmentC and ViewC, and FragmentC owns ViewWithFragmentC. Each small module at the end binds a
 * child's Builder to the matching Hilt builder type, and the parent implements the matching entry
 * point so Hilt's component managers can fetch that builder at runtime. Bindings installed at one
 * level are visible to every level below it.
 */
package me.privelix.apps.schoolmanage;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

import me.privelix.apps.schoolmanage.core.di.AppModule;
import me.privelix.apps.schoolmanage.core.di.DataModule;
import me.privelix.apps.schoolmanage.core.di.NetworkModule;
import me.privelix.apps.schoolmanage.features.auth.presentation.viewmodel.LoginViewModel_HiltModules;
import me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel.ConfiguringAppViewModel_HiltModules;
import me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel.SelectInstitutionViewModel_HiltModules;
import me.privelix.apps.schoolmanage.features.dashboard.presentation.viewmodel.ExamInvigilationDashboardViewModel_HiltModules;
import me.privelix.apps.schoolmanage.features.dashboard.presentation.viewmodel.HomeDashboardViewModel_HiltModules;
import me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel.IncidentDetailsViewModel_HiltModules;
import me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel.IncidentListViewModel_HiltModules;
import me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel.IncidentReportViewModel_HiltModules;
import me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel.CourseDetailsViewModel_HiltModules;
import me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel.SchedulesViewModel_HiltModules;
import me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel.SyncAttendanceViewModel_HiltModules;
import me.privelix.apps.schoolmanage.features.settings.presentation.viewmodel.SettingsViewModel_HiltModules;
import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.StudentDetailsViewModel_HiltModules;
import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.StudentListViewModel_HiltModules;
import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.StudentProfileViewModel_HiltModules;

public final class SMApp_HiltComponents {
  /**
   * The private constructor stops instances; only the nested types are used.
   */
  private SMApp_HiltComponents() {
  }

  /**
   * Leaf component with no modules of its own, built from FragmentC; it sees only bindings
   * inherited from its ancestors.
   */
  @Subcomponent
  abstract public static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Dagger implements this builder, and ViewWithFragmentCBuilderModule exposes it as a
     * ViewWithFragmentComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC. Installing ViewWithFragmentCBuilderModule makes ViewWithFragmentC its
   * child, and the ViewWithFragmentComponentBuilderEntryPoint lets code holding a FragmentC obtain
   * that builder. FragmentEntryPoint gives fragments the default ViewModel factories.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  abstract public static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC for views not tied to a fragment; it installs no modules and declares no
   * children.
   */
  @Subcomponent
  abstract public static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Component under ActivityRetainedC in which Hilt builds ViewModels, read through
   * ViewModelFactoriesEntryPoint. Each BindsModule contributes its ViewModel binding here. The 15
   * BindsModules name the same 15 ViewModels as the KeyModules in ActivityRetainedC, so a
   * ViewModel added to one list needs its matching entry in the other.
   */
  @Subcomponent(
      modules = {
          ConfiguringAppViewModel_HiltModules.BindsModule.class,
          CourseDetailsViewModel_HiltModules.BindsModule.class,
          ExamInvigilationDashboardViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeDashboardViewModel_HiltModules.BindsModule.class,
          IncidentDetailsViewModel_HiltModules.BindsModule.class,
          IncidentListViewModel_HiltModules.BindsModule.class,
          IncidentReportViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          SchedulesViewModel_HiltModules.BindsModule.class,
          SelectInstitutionViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          StudentDetailsViewModel_HiltModules.BindsModule.class,
          StudentListViewModel_HiltModules.BindsModule.class,
          StudentProfileViewModel_HiltModules.BindsModule.class,
          SyncAttendanceViewModel_HiltModules.BindsModule.class
      }
  )
  abstract public static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Reaches Hilt as ViewModelComponentBuilder through ViewModelCBuilderModule, which
    // ActivityRetainedC installs, so ActivityC also inherits that binding.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-activity component under ActivityRetainedC. Its three injector interfaces add the inject
   * methods for LoginActivity, MainActivity and SelectInstitutionActivity, so those activities are
   * filled here; another activity would need its own injector interface listed to be injected
   * through ActivityC. FragmentCBuilderModule and ViewCBuilderModule make FragmentC and ViewC its
   * children, and the two builder entry points expose those builders.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  abstract public static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      LoginActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      SelectInstitutionActivity_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Child of SingletonC whose bindings, in Hilt, outlive a single activity instance. Each
   * KeyModule marks its ViewModel class as one Hilt creates. It parents both ActivityC and
   * ViewModelC, so an activity and its ViewModels share whatever is bound here or above.
   */
  @Subcomponent(
      modules = {
          ConfiguringAppViewModel_HiltModules.KeyModule.class,
          CourseDetailsViewModel_HiltModules.KeyModule.class,
          ExamInvigilationDashboardViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeDashboardViewModel_HiltModules.KeyModule.class,
          IncidentDetailsViewModel_HiltModules.KeyModule.class,
          IncidentListViewModel_HiltModules.KeyModule.class,
          IncidentReportViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          SchedulesViewModel_HiltModules.KeyModule.class,
          SelectInstitutionViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          StudentDetailsViewModel_HiltModules.KeyModule.class,
          StudentListViewModel_HiltModules.KeyModule.class,
          StudentProfileViewModel_HiltModules.KeyModule.class,
          SyncAttendanceViewModel_HiltModules.KeyModule.class
      }
  )
  abstract public static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of SingletonC for services; it has no modules or children, so services see only
   * root-level bindings.
   */
  @Subcomponent
  abstract public static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Root component. AppModule, DataModule and NetworkModule put the app's bindings here, shared by
   * every other component, and ApplicationContextModule makes the application context injectable.
   * Carrying both the jakarta and javax Singleton annotations lets bindings scoped with either one
   * live here, with one instance per component. It also carries SMApp injection and
   * VendorBaseUrlInitEntryPoint.
   */
  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          DataModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  abstract public static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      SMApp_GeneratedInjector,
      VendorBaseUrlInitEntryPoint {
  }

  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, making FragmentC its child.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, making ViewC its child.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so ViewModelC sits beside ActivityC rather than under it and
   * cannot see activity-level bindings.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, making ActivityC its child.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC; the root's builder entry point hands this builder to Hilt's
   * retained-component manager.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Requesting ServiceComponentBuilder yields the ServiceC.Builder that Dagger creates; ServiceC
     * hangs directly off the root.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
