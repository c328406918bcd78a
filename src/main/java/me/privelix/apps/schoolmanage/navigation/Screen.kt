/*
 * Defines every navigation destination as a singleton under one sealed class, each carrying a
 * route string. Destinations that take arguments add a createRoute helper that builds the concrete
 * path callers navigate to. In CourseDetails and ConfiguringApp, route is a full pattern with
 * placeholders. In the other objects that have a helper, route holds only the base name, and
 * createRoute appends path or query parts to it.
 */
package me.privelix.apps.schoolmanage.navigation

import java.net.URLEncoder

sealed class Screen(val route: String) {
    object Scan : Screen("scan")
    object SyncAttendance : Screen("sync_attendance")
    object Students : Screen("students")
    object Schedules : Screen("schedules")
    /**
     * The pattern has two path arguments and five query arguments, and createRoute fills them
     * under the same names.
     */
    object CourseDetails : Screen("course_details/{scheduleId}/{courseId}?scheduleName={scheduleName}&courseName={courseName}&courseCode={courseCode}&timeRange={timeRange}&studentCount={studentCount}") {
        fun createRoute(
            scheduleId: String, 
            courseId: String,
            scheduleName: String,
            courseName: String,
            courseCode: String,
            timeRange: String,
            studentCount: Int
        ): String {
            // URLEncoder encodes spaces as "+", which route arguments would keep literally
            val encodedScheduleName = URLEncoder.encode(scheduleName, "UTF-8").replace("+", "%20")
            val encodedCourseName = URLEncoder.encode(courseName, "UTF-8").replace("+", "%20")
            val encodedCourseCode = URLEncoder.encode(courseCode, "UTF-8").replace("+", "%20")
            val encodedTimeRange = URLEncoder.encode(timeRange, "UTF-8").replace("+", "%20")
            
            // The ids and studentCount are inserted without encoding, so the ids must not contain
            // "/", "?" or "&".
            return "course_details/$scheduleId/$courseId" +
                    "?scheduleName=$encodedScheduleName" +
                    "&courseName=$encodedCourseName" +
                    "&courseCode=$encodedCourseCode" +
                    "&timeRange=$encodedTimeRange" +
                    "&studentCount=$studentCount"
        }
    }
    object StudentDetails : Screen("student_details") {
        fun createRoute(studentId: String? = null, registrationNumber: String? = null): String {
            // A null studentId becomes "0" so the path segment is never empty;
            // createRoute(registrationNumber = "A1") gives
            // "student_details/0?registrationNumber=A1".
            val idParam = studentId ?: "0"
            val regNumParam = if (registrationNumber != null) "?registrationNumber=$registrationNumber" else ""
            return "student_details/$idParam$regNumParam"
        }
    }
    object StudentProfile : Screen("student_profile") {
        fun createRoute(studentId: String): String {
            return "student_profile/$studentId"
        }
    }
    object IncidentReport : Screen("incident_report") {
        fun createRoute(studentId: String? = null, registrationNumber: String? = null): String {
            val studentIdParam = if (studentId != null) "?studentId=$studentId" else ""
            // The first present parameter takes "?" and the second "&". Only "R7" gives
            // "incident_report?registrationNumber=R7", both give
            // "?studentId=5&registrationNumber=R7", and neither gives plain "incident_report".
            val regNumParam = if (registrationNumber != null) "${if (studentId != null) "&" else "?"}registrationNumber=$registrationNumber" else ""
            return "incident_report$studentIdParam$regNumParam"
        }
    }
    object Dashboard : Screen("dashboard")
    object SelectInstitution : Screen("select_institution")
    object Configuration : Screen("configuration")
    object Settings : Screen("settings")
    object ConfiguringApp : Screen("configuring_app/{institutionId}/{institutionName}") {
        fun createRoute(institutionId: String, institutionName: String): String {
            // The name gets the same "+" to "%20" swap, so "North Campus" becomes
            // "North%20Campus".
            val encodedName = URLEncoder.encode(institutionName, "UTF-8").replace("+", "%20")
            return "configuring_app/$institutionId/$encodedName"
        }
    }
    object IncidentList : Screen("incident_list")
    object IncidentDetails : Screen("incident_details") {
        fun createRoute(incidentId: String): String {
            return "incident_details/$incidentId"
        }
    }
    object HomeDashboard : Screen("home_dashboard")
}
