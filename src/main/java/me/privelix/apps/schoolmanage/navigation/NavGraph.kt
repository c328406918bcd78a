/*
 * Defines the app's single Compose navigation graph. One NavHost maps each route to a screen,
 * builds that screen's ViewModel and turns the screen's navigation callbacks into calls on the
 * shared NavHostController. Screens never touch the controller themselves. They raise callbacks,
 * and the lambdas here decide whether to push a route, pop the back stack or reset the stack to a
 * fresh Dashboard. Routes with arguments declare them with navArgument, so each destination reads
 * typed, defaulted values from its back stack entry. Settings is the only destination that leaves
 * the graph, by starting LoginActivity.
 */
package me.privelix.apps.schoolmanage.navigation

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import me.privelix.apps.schoolmanage.LoginActivity
import me.privelix.apps.schoolmanage.features.configuration.presentation.ui.ConfigurationScreen
import me.privelix.apps.schoolmanage.features.configuration.presentation.ui.ConfiguringAppScreen
import me.privelix.apps.schoolmanage.features.configuration.presentation.ui.SelectInstitutionScreen
import me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel.ConfigurationViewModel
import me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel.ConfiguringAppViewModel
import me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel.SelectInstitutionViewModel
import me.privelix.apps.schoolmanage.features.dashboard.presentation.ui.ExamInvigilationDashboardScreen
import me.privelix.apps.schoolmanage.features.dashboard.presentation.ui.HomeDashboardScreen
import me.privelix.apps.schoolmanage.features.dashboard.presentation.viewmodel.ExamInvigilationDashboardViewModel
import me.privelix.apps.schoolmanage.features.dashboard.presentation.viewmodel.ExamInvigilationDashboardViewModelContract
import me.privelix.apps.schoolmanage.features.incident.presentation.ui.IncidentDetailsScreen
import me.privelix.apps.schoolmanage.features.incident.presentation.ui.IncidentListScreen
import me.privelix.apps.schoolmanage.features.incident.presentation.ui.IncidentReportScreen
import me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel.IncidentDetailsViewModel
import me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel.IncidentListViewModel
import me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel.IncidentReportViewModel
import me.privelix.apps.schoolmanage.features.schedule.presentation.ui.CourseDetailsScreen
import me.privelix.apps.schoolmanage.features.schedule.presentation.ui.SchedulesScreen
import me.privelix.apps.schoolmanage.features.schedule.presentation.ui.SyncAttendanceScreen
import me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel.CourseDetailsViewModel
import me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel.SchedulesViewModel
import me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel.SyncAttendanceViewModel
import me.privelix.apps.schoolmanage.features.settings.presentation.ui.SettingsScreen
import me.privelix.apps.schoolmanage.features.settings.presentation.viewmodel.SettingsViewModel
import me.privelix.apps.schoolmanage.features.student.presentation.ui.ScanScreen
import me.privelix.apps.schoolmanage.features.student.presentation.ui.StudentDetailsScreen
import me.privelix.apps.schoolmanage.features.student.presentation.ui.StudentListScreen
import me.privelix.apps.schoolmanage.features.student.presentation.ui.StudentProfileScreen
import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.ScanViewModel
import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.StudentDetailsViewModel
import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.StudentListViewModel
import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.StudentProfileViewModel

/**
 * The caller owns navController and must keep the same instance across recompositions, because
 * every callback below closes over it. startDestination must equal one of the routes registered in
 * this graph; it defaults to the home dashboard.
 */
@Composable
fun NavGraph(
    navController: NavHostController,
    modifier: Modifier = Modifier,
    startDestination: String = Screen.HomeDashboard.route
) {
    // The builder lambda registers each destination once. Each composable block then runs with its
    // own NavBackStackEntry, which also acts as the ViewModelStoreOwner for ViewModels created
    // inside it.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier
    ) {
        // Root of the stack when the default start destination is used. Every other screen is
        // reached from here through the exam invigilation Dashboard.
        composable(route = Screen.HomeDashboard.route) {
            HomeDashboardScreen(
                onLaunchExamInvigilation = {
                    // Navigate to Dashboard, keeping HomeDashboard on the back stack
                    navController.navigate(Screen.Dashboard.route) {
                        // With inclusive = false, Home stays and anything above it is removed
                        // before Dashboard is pushed. A second launch from Home therefore gives
                        // Home, Dashboard again, not Home, Dashboard, Dashboard.
                        popUpTo(Screen.HomeDashboard.route) { inclusive = false }
                    }
                },
                onNotificationsClick = { }
            )
        }
        // Hub for the exam invigilation feature. Each callback pushes its target on top of
        // Dashboard, so back from any of them returns here.
        composable(route = Screen.Dashboard.route) {
            // Hilt builds the concrete ViewModel, but the local is typed as the contract
            // interface. The screen can therefore only use what the contract exposes.
            val viewModel: ExamInvigilationDashboardViewModelContract = hiltViewModel<ExamInvigilationDashboardViewModel>()
            ExamInvigilationDashboardScreen(
                viewModel = viewModel,
                onNavigateToStudents = { 
                    navController.navigate(Screen.Students.route) 
                },
                onNavigateToScan = { navController.navigate(Screen.Scan.route) },
                onNavigateToIncidents = { navController.navigate(Screen.IncidentList.route) },
                onNavigateToSchedules = { navController.navigate(Screen.Schedules.route) },
                onNavigateToSettings = { navController.navigate(Screen.Settings.route) }
            )
        }
        // onNavigateToDashboard only pops, so it returns to whatever pushed Students, not
        // necessarily Dashboard. onNavigateToHome pops up to and including Dashboard, then pushes
        // a new one. For example, Home, Dashboard, Students becomes Home, Dashboard with a fresh
        // Dashboard entry and ViewModel.
        composable(route = Screen.Students.route) {
            val viewModel = hiltViewModel<StudentListViewModel>()
            StudentListScreen(
                viewModel = viewModel,
                onNavigateToDashboard = { 
                    navController.popBackStack() 
                },
                onNavigateToHome = { navController.navigate(Screen.Dashboard.route) { popUpTo(Screen.Dashboard.route) { inclusive = true } } },
                onNavigateToScan = { navController.navigate(Screen.Scan.route) },
                onNavigateToStudentProfile = { studentId -> 
                    // Open the selected student's profile
                    navController.navigate(Screen.StudentProfile.createRoute(studentId)) 
                },
                onNavigateToIncidents = { navController.navigate(Screen.IncidentList.route) },
                onNavigateToSchedules = { navController.navigate(Screen.Schedules.route) }
            )
        }
        // The callback named onNavigateToDashboard opens Students, not Dashboard.
        // popUpTo(Dashboard) with inclusive = false first clears everything above Dashboard. For
        // example, Home, Dashboard, Schedules becomes Home, Dashboard, Students.
        composable(route = Screen.Schedules.route) {
            val viewModel = hiltViewModel<SchedulesViewModel>()
            SchedulesScreen(
                viewModel = viewModel,
                onNavigateToHome = { navController.navigate(Screen.Dashboard.route) { popUpTo(Screen.Dashboard.route) { inclusive = true } } },
                onNavigateToDashboard = { navController.navigate(Screen.Students.route) { popUpTo(Screen.Dashboard.route) { inclusive = false } } },
                onNavigateToScan = { navController.navigate(Screen.Scan.route) },
                onNavigateToIncidents = { navController.navigate(Screen.IncidentList.route) },
                onNavigateToSyncAttendance = { navController.navigate(Screen.SyncAttendance.route) },
                onNavigateToCourseDetails = { scheduleId, courseId, scheduleName, courseName, courseCode, timeRange, studentCount ->
                    navController.navigate(
                        Screen.CourseDetails.createRoute(
                            scheduleId = scheduleId,
                            courseId = courseId,
                            scheduleName = scheduleName,
                            courseName = courseName,
                            courseCode = courseCode,
                            timeRange = timeRange,
                            studentCount = studentCount
                        )
                    )
                }
            )
        }
        // Reached only from Schedules in this graph, so onNavigateToBack normally returns to
        // Schedules.
        composable(route = Screen.SyncAttendance.route) {
            val viewModel = hiltViewModel<SyncAttendanceViewModel>()
            SyncAttendanceScreen(
                viewModel = viewModel,
                onNavigateToBack = { navController.popBackStack() },
                onNavigateToHome = { navController.navigate(Screen.Dashboard.route) { popUpTo(Screen.Dashboard.route) { inclusive = true } } },
                onNavigateToDashboard = { navController.navigate(Screen.Students.route) { popUpTo(Screen.Dashboard.route) { inclusive = false } } },
                onNavigateToScan = { navController.navigate(Screen.Scan.route) },
                onNavigateToIncidents = { navController.navigate(Screen.IncidentList.route) }
            )
        }
        // Only scheduleId and courseId have no default, so a route that leaves them out does not
        // match this destination. The display fields fall back to "" and studentCount to 0 when
        // absent. studentCount is declared IntType, so the value put into the route must parse as
        // an integer.
        composable(
            route = Screen.CourseDetails.route,
            arguments = listOf(
                navArgument("scheduleId") { type = NavType.StringType },
                navArgument("courseId") { type = NavType.StringType },
                navArgument("scheduleName") { type = NavType.StringType; defaultValue = "" },
                navArgument("courseName") { type = NavType.StringType; defaultValue = "" },
                navArgument("courseCode") { type = NavType.StringType; defaultValue = "" },
                navArgument("timeRange") { type = NavType.StringType; defaultValue = "" },
                navArgument("studentCount") { type = NavType.IntType; defaultValue = 0}
            )
        ) { backStackEntry ->
            val viewModel = hiltViewModel<CourseDetailsViewModel>(backStackEntry)
            // The ViewModel is created with this backStackEntry as owner. The declared arguments
            // are therefore also available through its SavedStateHandle.
            CourseDetailsScreen(
                viewModel = viewModel,
                onNavigateToBack = { navController.popBackStack() },
                onNavigateToHome = { navController.navigate(Screen.Dashboard.route) { popUpTo(Screen.Dashboard.route) { inclusive = true } } },
                onNavigateToDashboard = { navController.navigate(Screen.Students.route) { popUpTo(Screen.Dashboard.route) { inclusive = false } } },
                onNavigateToScan = { navController.navigate(Screen.Scan.route) },
                onNavigateToIncidents = { navController.navigate(Screen.IncidentList.route) }
            )
        }
        // Scan feeds StudentDetails two ways. A scanned registration number is passed along, and
        // the registration callback passes no arguments at all. Both rely on the student_details
        // route below.
        composable(route = Screen.Scan.route) {
            // Built by a plain factory lambda instead of Hilt. The lambda runs only when this
            // entry's ViewModelStore has no ScanViewModel yet, so recomposition reuses the same
            // instance.
            val viewModel = viewModel { ScanViewModel() }
            ScanScreen(
                viewModel = viewModel,
                onNavigateToBack = { navController.popBackStack() },
                onNavigateToHome = { navController.navigate(Screen.Dashboard.route) { popUpTo(Screen.Dashboard.route) { inclusive = true } } },
                onNavigateToDashboard = { navController.navigate(Screen.Students.route) { popUpTo(Screen.Dashboard.route) { inclusive = false } } },
                onNavigateToScheduleDetails = { },
                onNavigateToStudentDetails = { registrationNumber -> navController.navigate(Screen.StudentDetails.createRoute(registrationNumber = registrationNumber)) },
                onNavigateToStudentRegistration = { navController.navigate(Screen.StudentDetails.createRoute()) }
            )
        }
        // Registered with a literal pattern rather than a Screen constant.
        // Screen.StudentDetails.createRoute must therefore produce strings of exactly this shape
        // for navigation to match.
        composable(
            route = "student_details/{studentId}?registrationNumber={registrationNumber}",
            arguments = listOf(
                navArgument("studentId") { 
                    type = NavType.StringType
                    // "0" marks "no known student". It applies when the route leaves the path
                    // segment out, and the reader below uses the same value as its fallback.
                    defaultValue = "0"
                },
                navArgument("registrationNumber") {
                    type = NavType.StringType
                    // As a nullable query argument with no default, a route without
                    // ?registrationNumber= gives null here. That is the case for a new
                    // registration from Scan.
                    nullable = true
                }
            )
        ) { backStackEntry ->
            val studentId = backStackEntry.arguments?.getString("studentId") ?: "0"
            // Both values are read once per composition of this entry and captured by the report
            // callback below. They stay fixed for the life of the entry.
            val registrationNumber = backStackEntry.arguments?.getString("registrationNumber")
            // No owner is passed, so Hilt scopes the ViewModel to the current
            // LocalViewModelStoreOwner. Inside this composable block that owner is this back stack
            // entry.
            val viewModel = hiltViewModel<StudentDetailsViewModel>()
            // Three of the four callbacks just pop back to the opener, usually Scan. The incident
            // report callback turns the "0" sentinel into null. Opened from a scan with
            // registration number R1 and no studentId, it calls IncidentReport.createRoute(null,
            // "R1"); opened with studentId "42", it passes "42" together with the captured
            // registration number.
            StudentDetailsScreen(
                viewModel = viewModel,
                onNavigateToBack = { navController.popBackStack() },
                onNavigateToDashboard = { navController.popBackStack() },
                onNavigateToReportIncident = { 
                    navController.navigate(Screen.IncidentReport.createRoute(if (studentId == "0") null else studentId, registrationNumber)) 
                },
                onNavigateToSchedules = { navController.popBackStack() }
            )
        }
        // studentId is required here and is read with an "" fallback. That value is forwarded
        // unchanged to the incident report, so an empty id reaches it as "" rather than null.
        composable(
            route = "student_profile/{studentId}",
            arguments = listOf(
                navArgument("studentId") { type = NavType.StringType }
            )
        ) { backStackEntry ->
            val studentId = backStackEntry.arguments?.getString("studentId") ?: ""
            // Passing backStackEntry ties the ViewModel to this profile entry. Opening two
            // profiles in a row therefore gives each its own ViewModel and arguments.
            val viewModel = hiltViewModel<StudentProfileViewModel>(backStackEntry)
            // The Home and Students callbacks rebuild the stack around Dashboard, as in the other
            // destinations. Incidents and Schedules push on top of this profile, so back returns
            // to it.
            StudentProfileScreen(
                viewModel = viewModel,
                onNavigateToDashboard = { navController.popBackStack() },
                onNavigateToHome = { navController.navigate(Screen.Dashboard.route) { popUpTo(Screen.Dashboard.route) { inclusive = true } } },
                onNavigateToStudents = { navController.navigate(Screen.Students.route) { popUpTo(Screen.Dashboard.route) { inclusive = false } } },
                onNavigateToScan = { navController.navigate(Screen.Scan.route) },
                onNavigateToCalendar = { },
                onNavigateToIncidentReport = { 
                    navController.navigate(Screen.IncidentReport.createRoute(studentId = studentId)) 
                },
                onNavigateToIncidents = { navController.navigate(Screen.IncidentList.route) },
                onNavigateToSchedules = { navController.navigate(Screen.Schedules.route) }
            )
        }
        // Both query arguments are nullable with a null default, so the bare incident_report route
        // matches. IncidentList opens it that way, with no arguments, while StudentDetails and
        // StudentProfile supply a student id or registration number.
        composable(
            route = "incident_report?studentId={studentId}&registrationNumber={registrationNumber}",
            arguments = listOf(
                navArgument("studentId") { type = NavType.StringType; nullable = true; defaultValue = null },
                navArgument("registrationNumber") { type = NavType.StringType; nullable = true; defaultValue = null }
            )
        ) { backStackEntry ->
            val viewModel = hiltViewModel<IncidentReportViewModel>(backStackEntry)
            // All three callbacks pop one entry. After a save, the user lands back on whichever
            // screen opened the report: StudentDetails, StudentProfile or IncidentList.
            IncidentReportScreen(
                viewModel = viewModel,
                onNavigateToBack = { navController.popBackStack() },
                onNavigateToIncidents = { navController.popBackStack() },
                onIncidentSaved = { navController.popBackStack() }
            )
        }
        // incidentId is a required path segment. Screen.IncidentDetails.createRoute must place the
        // id after incident_details/, or navigation finds no matching destination.
        composable(
            route = "incident_details/{incidentId}",
            arguments = listOf(
                navArgument("incidentId") { type = NavType.StringType }
            )
        ) { backStackEntry ->
            val viewModel = hiltViewModel<IncidentDetailsViewModel>(backStackEntry)
            // onDeleted and onNavigateToIncidents both pop. Since IncidentList is the only opener
            // in this graph, the user returns to the list after deleting.
            IncidentDetailsScreen(
                viewModel = viewModel,
                onNavigateToBack = { navController.popBackStack() },
                onNavigateToHome = { navController.navigate(Screen.Dashboard.route) { popUpTo(Screen.Dashboard.route) { inclusive = true } } },
                onNavigateToDashboard = { navController.navigate(Screen.Students.route) { popUpTo(Screen.Dashboard.route) { inclusive = false } } },
                onNavigateToScan = { navController.navigate(Screen.Scan.route) },
                onNavigateToIncidents = { navController.popBackStack() },
                onNavigateToStudentProfile = { }, 
                onDeleted = { navController.popBackStack() }
            )
        }
        // Opened from many screens. Back pops to whichever one pushed it, while Home and the
        // Students shortcut rebuild the stack around Dashboard.
        composable(route = Screen.IncidentList.route) {
            val viewModel = hiltViewModel<IncidentListViewModel>()
            IncidentListScreen(
                viewModel = viewModel,
                onNavigateToBack = { navController.popBackStack() },
                onNavigateToHome = { navController.navigate(Screen.Dashboard.route) { popUpTo(Screen.Dashboard.route) { inclusive = true } } },
                onNavigateToDashboard = { navController.navigate(Screen.Students.route) { popUpTo(Screen.Dashboard.route) { inclusive = false } } },
                onNavigateToScan = { navController.navigate(Screen.Scan.route) },
                onNavigateToIncidentDetails = { incidentId -> navController.navigate(Screen.IncidentDetails.createRoute(incidentId)) },
                onNavigateToIncidentReport = { navController.navigate(Screen.IncidentReport.createRoute()) },
                onNavigateToSchedules = { navController.navigate(Screen.Schedules.route) }
            )
        }
        // Context is read during composition so the login callback can start an Activity later,
        // outside composition.
        composable(Screen.Settings.route) {
            // If this context is not an Activity, the as? cast below yields null. In that case
            // LoginActivity is started but nothing is finished.
            val context = LocalContext.current
            val viewModel = hiltViewModel<SettingsViewModel>()
            SettingsScreen(
                viewModel = viewModel,
            onNavigateToBack = { navController.popBackStack() },
                onNavigateToConfiguration = { navController.navigate(Screen.Configuration.route) },
                onNavigateToHome = { navController.navigate(Screen.Dashboard.route) { popUpTo(Screen.Dashboard.route) { inclusive = true } } },
                onNavigateToDashboard = { navController.navigate(Screen.Students.route) { popUpTo(Screen.Dashboard.route) { inclusive = false } } },
                onNavigateToSchedules = { navController.navigate(Screen.Schedules.route) },
                onNavigateToIncidents = { navController.navigate(Screen.IncidentList.route) },
                onNavigateToScan = { navController.navigate(Screen.Scan.route) },
                onNavigateToLogin = { 
                    context.startActivity(Intent(context, LoginActivity::class.java))
                    (context as? Activity)?.finish()
                }
            )
        }
        // Pushed from Settings; both back callbacks pop to it. Moving on pushes SelectInstitution
        // on top, so that step can be undone with back.
        composable(Screen.Configuration.route) {
            // Created by a no-argument factory, like ScanViewModel, and scoped to this back stack
            // entry instead of being injected by Hilt.
            val viewModel = viewModel { ConfigurationViewModel() }
            ConfigurationScreen(
                viewModel = viewModel,
                onNavigateToBack = { navController.popBackStack() },
                onNavigateToSettings = { navController.popBackStack() },
                onNavigateToSelectInstitution = { navController.navigate(Screen.SelectInstitution.route) }
            )
        }
        // Unlike most destinations, Schedules and Incidents here also pop up to Dashboard first.
        // For example, Home, Dashboard, Settings, Configuration, SelectInstitution becomes Home,
        // Dashboard, Schedules. Choosing an institution pushes ConfiguringApp with its id and
        // display name.
        composable(Screen.SelectInstitution.route) {
            val viewModel = hiltViewModel<SelectInstitutionViewModel>()
            SelectInstitutionScreen(
                viewModel = viewModel,
                onNavigateBack = { navController.popBackStack() },
                onNavigateToHome = { navController.navigate(Screen.Dashboard.route) { popUpTo(Screen.Dashboard.route) { inclusive = true } } },
                onNavigateToStudents = { navController.navigate(Screen.Students.route) { popUpTo(Screen.Dashboard.route) { inclusive = false } } },
                onNavigateToSchedules = { navController.navigate(Screen.Schedules.route) { popUpTo(Screen.Dashboard.route) { inclusive = false } } },
                onNavigateToIncidents = { navController.navigate(Screen.IncidentList.route) { popUpTo(Screen.Dashboard.route) { inclusive = false } } },
                onNavigateToScan = { navController.navigate(Screen.Scan.route) },
                onInstitutionSelected = { institutionId, institutionName ->
                    navController.navigate(Screen.ConfiguringApp.createRoute(institutionId, institutionName))
                }
            )
        }
        // ConfiguringApp route with parameters
        composable(
            route = Screen.ConfiguringApp.route,
            arguments = listOf(
                navArgument("institutionId") { type = NavType.StringType },
                navArgument("institutionName") { type = NavType.StringType }
            )
        ) { backStackEntry ->
            // Navigation has already decoded the argument, so it is used as it is. A missing
            // argument becomes "", which is replaced by "Institution" below.
            val institutionName = backStackEntry.arguments?.getString("institutionName") ?: ""
            
            // ViewModel with hiltViewModel()
            val viewModel = hiltViewModel<ConfiguringAppViewModel>(backStackEntry)
            
            // The screen receives the decoded name directly and the ViewModel through this entry.
            // Popping back from it returns to SelectInstitution, which pushed it.
            ConfiguringAppScreen(
                institutionName = institutionName.ifEmpty { "Institution" },
                onNavigateToSelectInstitution = { navController.popBackStack() },
                isPreview = false,
                viewModel = viewModel
            )
        }
    }
}
