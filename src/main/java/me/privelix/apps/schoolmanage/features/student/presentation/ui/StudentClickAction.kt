/*
 * Click handler for one student: it first reports a StudentClicked event to the view model, then
 * passes the student's id to onStudentClick.
 */
package me.privelix.apps.schoolmanage.features.student.presentation.ui

import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.Student
import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.StudentListUiEvent
import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.StudentListViewModel

internal class StudentClickAction(
    private val viewModel: StudentListViewModel,
    private val student: Student,
    private val onStudentClick: (String) -> Unit,
) : () -> Unit {

    override fun invoke() {
        viewModel.handleEvent(StudentListUiEvent.StudentClicked(student))
        // Runs after the event, so the view model has seen the click before the callback runs.
        onStudentClick(student.id)
    }
}
