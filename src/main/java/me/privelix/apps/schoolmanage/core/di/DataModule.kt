/*
 * Binds each domain interface to its data-layer implementation, so consumers inject only the
 * interface. @Binds adds no code of its own: Dagger constructs the Impl through its injectable
 * constructor and returns it wherever the interface is requested. Every binding here is
 * @Singleton, so one Impl instance per interface is shared for the life of the process.
 */
package me.privelix.apps.schoolmanage.core.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import me.privelix.apps.schoolmanage.core.data.local.SecureCredentialsStore
import me.privelix.apps.schoolmanage.core.data.local.SecureCredentialsStoreImpl
import me.privelix.apps.schoolmanage.core.data.remote.VendorBaseUrlHolder
import me.privelix.apps.schoolmanage.core.data.remote.VendorBaseUrlHolderImpl
import me.privelix.apps.schoolmanage.features.auth.data.repository.AuthRepositoryImpl
import me.privelix.apps.schoolmanage.features.auth.domain.repository.AuthRepository
import me.privelix.apps.schoolmanage.features.configuration.data.repository.ConfigRepositoryImpl
import me.privelix.apps.schoolmanage.features.configuration.domain.repository.ConfigRepository
import me.privelix.apps.schoolmanage.features.dashboard.data.repository.DashboardRepositoryImpl
import me.privelix.apps.schoolmanage.features.dashboard.data.repository.ExamInvigilationRepositoryImpl
import me.privelix.apps.schoolmanage.features.dashboard.domain.repository.DashboardRepository
import me.privelix.apps.schoolmanage.features.dashboard.domain.repository.ExamInvigilationRepository
import me.privelix.apps.schoolmanage.features.incident.data.repository.IncidentRepositoryImpl
import me.privelix.apps.schoolmanage.features.incident.domain.repository.IncidentRepository
import me.privelix.apps.schoolmanage.features.schedule.data.repository.ScheduleRepositoryImpl
import me.privelix.apps.schoolmanage.features.schedule.domain.repository.ScheduleRepository
import me.privelix.apps.schoolmanage.features.student.data.repository.StudentRepositoryImpl
import me.privelix.apps.schoolmanage.features.student.domain.repository.StudentRepository

@Module
@InstallIn(SingletonComponent::class)
abstract class DataModule {

    /**
     * The scope belongs to the interface binding. Injecting VendorBaseUrlHolderImpl by its
     * concrete type goes around this binding and can yield a different instance unless the Impl
     * class is scoped itself. Code that must see the same holder should therefore inject
     * VendorBaseUrlHolder.
     */
    @Binds
    @Singleton
    abstract fun bindVendorBaseUrlHolder(impl: VendorBaseUrlHolderImpl): VendorBaseUrlHolder

    @Binds
    @Singleton
    abstract fun bindConfigRepository(impl: ConfigRepositoryImpl): ConfigRepository

    @Binds
    @Singleton
    abstract fun bindAuthRepository(impl: AuthRepositoryImpl): AuthRepository

    @Binds
    @Singleton
    abstract fun bindSecureCredentialsStore(impl: SecureCredentialsStoreImpl): SecureCredentialsStore

    @Binds
    @Singleton
    abstract fun bindDashboardRepository(impl: DashboardRepositoryImpl): DashboardRepository

    @Binds
    @Singleton
    abstract fun bindExamInvigilationRepository(
        impl: ExamInvigilationRepositoryImpl
    ): ExamInvigilationRepository

    @Binds
    @Singleton
    abstract fun bindScheduleRepository(impl: ScheduleRepositoryImpl): ScheduleRepository

    @Binds
    @Singleton
    abstract fun bindStudentRepository(impl: StudentRepositoryImpl): StudentRepository

    @Binds
    @Singleton
    abstract fun bindIncidentRepository(impl: IncidentRepositoryImpl): IncidentRepository
}
