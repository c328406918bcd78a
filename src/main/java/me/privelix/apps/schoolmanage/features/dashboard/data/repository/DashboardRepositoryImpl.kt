/*
 * Assembles the home-screen Dashboard from four sources: the resolved user profile, brand settings
 * with optional vendor config, a remote summary call, and a local cache row. getDashboard resolves
 * branding first. It then asks the remote service for exam and staff counts plus alerts. A success
 * writes the counts to the cache row keyed "default", and an error reads that same row back.
 * Missing data falls back to placeholder counts, a default role, two fixed modules and two fixed
 * alerts, so every path that completes returns Result.Success.
 */
package me.privelix.apps.schoolmanage.features.dashboard.data.repository

import javax.inject.Inject
import javax.inject.Singleton

import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.core.data.local.dao.HomeDashboardCacheDao
import me.privelix.apps.schoolmanage.core.data.local.entity.HomeDashboardCacheEntity
import me.privelix.apps.schoolmanage.core.data.remote.safeApiCall
import me.privelix.apps.schoolmanage.core.data.remote.api.DashboardApiService
import me.privelix.apps.schoolmanage.features.auth.domain.usecase.ResolveCurrentUserProfileUseCase
import me.privelix.apps.schoolmanage.features.configuration.domain.repository.ConfigRepository
import me.privelix.apps.schoolmanage.features.dashboard.domain.model.AlertType
import me.privelix.apps.schoolmanage.features.dashboard.domain.model.Dashboard
import me.privelix.apps.schoolmanage.features.dashboard.domain.model.DashboardAlert
import me.privelix.apps.schoolmanage.features.dashboard.domain.model.DashboardModule
import me.privelix.apps.schoolmanage.features.dashboard.domain.model.DashboardModuleType
import me.privelix.apps.schoolmanage.features.dashboard.domain.model.DashboardWelcome
import me.privelix.apps.schoolmanage.features.dashboard.domain.repository.DashboardRepository

import timber.log.Timber

/**
 * Default implementation of [DashboardRepository].
 */
@Singleton
class DashboardRepositoryImpl @Inject constructor(
    private val resolveCurrentUserProfileUseCase: ResolveCurrentUserProfileUseCase,
    private val configRepository: ConfigRepository,
    private val dashboardApiService: DashboardApiService,
    private val homeDashboardCacheDao: HomeDashboardCacheDao
) : DashboardRepository {

    /**
     * Never returns Result.Error: remote and config failures are absorbed into fallbacks, so
     * callers only see a Success carrying real, cached or placeholder values.
     */
    override suspend fun getDashboard(): Result<Dashboard> {
        Timber.d("DashboardRepositoryImpl.getDashboard() - loading from remote and local")
        val profile = resolveCurrentUserProfileUseCase()
        // getOrNull turns a failed brand-settings load into null, so every brand-derived value
        // below falls through to profile data or stays null.
        val brandSettings = configRepository.getBrandSettingsOnce().getOrNull()
        // The vendor config is fetched only for a non-blank institutionId; a null or blank id
        // skips the call and leaves brandConfig null.
        val brandConfig = brandSettings?.institutionId
            ?.takeIf { it.isNotBlank() }
            ?.let { institutionId ->
                configRepository.getVendorConfigOnce(institutionId).getOrNull()
            }

        // Vendor config wins over the profile, so a configured institution name replaces whatever
        // the profile carries.
        val institutionName = brandConfig?.institutionName ?: profile.institutionName
        // A year value "X" becomes the subtitle "ACADEMIC YEAR X"; a null or blank year leaves the
        // subtitle null rather than showing a bare prefix.
        val academicYearLabel = profile.academicYear
            ?.takeIf { it.isNotBlank() }
            ?.let { "ACADEMIC YEAR $it" }
        // Colors resolve vendor config first, then brand settings, and can end up null; the
        // primary color also feeds the first module's badge.
        val primaryColorHex = brandConfig?.brandPrimaryColorHex ?: brandSettings?.primaryColorHex
        val secondaryColorHex = brandConfig?.brandSecondaryColorHex ?: brandSettings?.secondaryColorHex

        // Resolve active exams and staff online from remote, with local cache fallback.
        val remoteSummary = safeApiCall { dashboardApiService.getHomeDashboardSummary() }
        // Seeded with placeholders so the counts stay 12 and 8 when the remote call fails and no
        // cached row exists.
        var activeExamsCount = ACTIVE_EXAMS_PLACEHOLDER
        var staffOnlineCount = STAFF_ONLINE_PLACEHOLDER
        // Stays null unless the remote call succeeds, which later routes the dashboard to the
        // default alerts.
        var remoteAlerts: List<DashboardAlert>? = null

        // A Loading result changes nothing, leaving placeholder counts and default alerts.
        when (remoteSummary) {
            is Result.Success -> {
                val dto = remoteSummary.data
                activeExamsCount = dto.activeExamsCount
                staffOnlineCount = dto.staffOnlineCount
                // Only the counts are written to the cache, so alerts from a successful call are
                // never available to the error branch.
                remoteAlerts = dto.alerts.map { it.toDomain() }

                // Written under the fixed id "default", the same key the error branch reads, so
                // the cache holds one dashboard row rather than one per user.
                homeDashboardCacheDao.insert(
                    HomeDashboardCacheEntity(
                        id = "default",
                        activeExamsCount = dto.activeExamsCount,
                        staffOnlineCount = dto.staffOnlineCount,
                        updatedAt = System.currentTimeMillis()
                    )
                )
                Timber.d("DashboardRepositoryImpl.getDashboard() - remote success (activeExams=%d, staffOnline=%d)", activeExamsCount, staffOnlineCount)
            }
            is Result.Error -> {
                // The exception is logged and swallowed here; nothing rethrows it.
                Timber.w(remoteSummary.exception, "DashboardRepositoryImpl.getDashboard() - remote failed; trying local cache")
                val cached = homeDashboardCacheDao.getById("default")
                // With no cached row, the placeholder counts from above remain in place.
                if (cached != null) {
                    activeExamsCount = cached.activeExamsCount
                    staffOnlineCount = cached.staffOnlineCount
                    Timber.d("DashboardRepositoryImpl.getDashboard() - using cached counts (activeExams=%d, staffOnline=%d)", activeExamsCount, staffOnlineCount)
                }
            }
            is Result.Loading -> Unit
        }

        // A blank role becomes DEFAULT_ROLE, and an email that is blank or the literal "No email"
        // becomes null so no fake address is shown.
        val welcome = DashboardWelcome(
            userDisplayName = profile.displayName,
            userRole = profile.role.takeIf { it.isNotBlank() } ?: DEFAULT_ROLE,
            userEmail = profile.email.takeIf { it.isNotBlank() && it != "No email" },
            userAvatarUrl = profile.imageUrl,
            institutionName = institutionName,
            institutionSubtitle = academicYearLabel,
            institutionLogoUrl = brandConfig?.logoUrl,
            institutionFeaturedImageUrl = brandConfig?.featuredImageUrl,
            primaryColorHex = primaryColorHex,
            secondaryColorHex = secondaryColorHex,
            activeExamsCount = activeExamsCount,
            staffOnlineCount = staffOnlineCount
        )
        // An empty remote alert list is treated like a failure: for example a successful call
        // returning zero alerts still shows the two default alerts.
        val finalAlerts = remoteAlerts?.takeIf { it.isNotEmpty() } ?: defaultAlerts()
        // Blank names and a null institution are replaced only in this log line, not in the
        // returned welcome.
        Timber.d("DashboardRepositoryImpl.getDashboard() - built dashboard (user=%s, institution=%s)", welcome.userDisplayName.ifBlank { "anonymous" }, welcome.institutionName ?: "none")
        return Result.Success(
            Dashboard(
                welcome = welcome,
                modules = defaultModules(primaryColorHex),
                alerts = finalAlerts
            )
        )
    }

    private fun defaultWelcome(
        userDisplayName: String = "User",
        role: String = DEFAULT_ROLE,
        userAvatarUrl: String? = null,
        institutionName: String,
        institutionSubtitle: String,
        primaryColorHex: String,
        secondaryColorHex: String,
        activeExamsCount: Int = ACTIVE_EXAMS_PLACEHOLDER,
        staffOnlineCount: Int = STAFF_ONLINE_PLACEHOLDER
    ): DashboardWelcome = DashboardWelcome(
        userDisplayName = userDisplayName,
        userRole = role,
        userEmail = null,
        userAvatarUrl = userAvatarUrl,
        institutionName = institutionName,
        institutionSubtitle = institutionSubtitle,
        institutionLogoUrl = null,
        institutionFeaturedImageUrl = null,
        primaryColorHex = primaryColorHex,
        secondaryColorHex = secondaryColorHex,
        activeExamsCount = activeExamsCount,
        staffOnlineCount = staffOnlineCount
    )

    /**
     * Only the exam module takes the brand primary color, and a null color is passed through
     * as-is; the reports module always uses NEUTRAL_BADGE_HEX.
     */
    private fun defaultModules(primaryColorHex: String?): List<DashboardModule> = listOf(
        DashboardModule(
            moduleType = DashboardModuleType.EXAM_INVIGILATION,
            imageUrl = EXAM_INVIGILATION_IMAGE_URL,
            badgeText = "Live Session",
            badgeBgColorHex = primaryColorHex,
            title = "Exam Invigilation",
            description = "Securely manage student attendance, scan digital ID cards for verification, and monitor live exam progress across campus.",
            footerText = "+12",
            buttonText = "Launch Module"
        ),
        DashboardModule(
            moduleType = DashboardModuleType.REPORTS_ANALYTICS,
            imageUrl = REPORTS_IMAGE_URL,
            badgeText = "Admin Only",
            badgeBgColorHex = NEUTRAL_BADGE_HEX,
            title = "Reports & Analytics",
            description = "Generate comprehensive academic reports, export result spreadsheets, and analyze institutional performance trends over time.",
            footerText = "",
            buttonText = "View Reports"
        )
    )

    /**
     * Fixed alerts shown whenever the remote call fails, returns nothing, or returns an empty
     * list; their ids are stable strings.
     */
    private fun defaultAlerts(): List<DashboardAlert> = listOf(
        DashboardAlert(
            id = "pending_approvals",
            title = "Pending Approvals",
            message = "4 teacher requests for tomorrow's invigilation require your review.",
            actionText = "Review All",
            type = AlertType.PENDING_APPROVAL
        ),
        DashboardAlert(
            id = "system_update",
            title = "System Update",
            message = "Term 2 result templates are now available for customization.",
            actionText = "Update",
            type = AlertType.SYSTEM_UPDATE
        )
    )

    /**
     * Constants shared by the fallback builders and getDashboard.
     */
    private companion object {
        const val EXAM_INVIGILATION_IMAGE_URL =
            "https://lh3.googleusercontent.com/aida-public/AB6AXuBr7Ozs0QJAPsGKitcjjuYhl9zVVXgKN_nDVRJKFAFilSX-p71AmafT7pI4MBhYfOMJeppQ4EOCFZWl1xXm_mjnxC_Op43q-0kmeoFEzI6ggXcs_GOYjS3xOErvlHK8-tRGnG-CjFI6dXIlrxr8LYh-RXU07iNIr_29cmIS9-MDmopo-92QwvAV2qrGEKd4NXD9I-tl2YpW-2OKhe7QGtYr-3CSzWiLtuoNWavwD7PQWbnS2pEalSk4Fb05T31eadbH-XIvurZ7-s0"
        const val REPORTS_IMAGE_URL =
            "https://lh3.googleusercontent.com/aida-public/AB6AXuBqiA0YiXD0gn2_iTegVOjM5FBt2LHx35NGof_UneA3Jv4zcrXKeDDLIxapgwcop5iF7jzQks8aA5wb6c9T14_3cO9_4bDz8WIVNmCmmyYvMhHMthhGYQoaBUFuqbR0hqbOToeouFwTetQZNqmmM17DuA0vRAay4bOIKW30WGmIkqbDPKCS1lnyfkNRqjpum43bPnr1SfV9h9_tnwXycY4_9wngzkfX9OrMOkCyeDI9IH4Rfcgo7hcn0fvbAtNr7DuijFAHg1_W86k"
        const val NEUTRAL_BADGE_HEX = "#334155"
        const val DEFAULT_ROLE = "Administrator"
        // Counts shown when neither the remote summary nor the cache supplies values; DEFAULT_ROLE
        // likewise fills in for a blank profile role.
        const val ACTIVE_EXAMS_PLACEHOLDER = 12
        const val STAFF_ONLINE_PLACEHOLDER = 8
    }
}
