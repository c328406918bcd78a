/*
 * Checks that Screen routes percent-encode text in path segments and query values, and put 0 in
 * the student path when only a registration number is given.
 */
package me.privelix.apps.schoolmanage.navigation

import org.junit.Assert.assertEquals
import org.junit.Test

class ScreenTest {

    @Test
    fun routesEncodeNamesWithSpacesAndSlashes() {
        // The slash in the campus name becomes %2F, which keeps the name in one path segment.
        assertEquals(
            "configuring_app/demo/North%20Campus%2FEast",
            Screen.ConfiguringApp.createRoute("demo", "North Campus/East")
        )
        assertEquals(
            "course_details/s1/c1?scheduleName=Main%20Hall%20A&courseName=Thermo%2FDynamics" +
                "&courseCode=MECH301&timeRange=09%3A00%20-%2012%3A00&studentCount=3",
            Screen.CourseDetails.createRoute("s1", "c1", "Main Hall A", "Thermo/Dynamics", "MECH301", "09:00 - 12:00", 3)
        )
        assertEquals("student_details/0?registrationNumber=R12", Screen.StudentDetails.createRoute(registrationNumber = "R12"))
    }
}
