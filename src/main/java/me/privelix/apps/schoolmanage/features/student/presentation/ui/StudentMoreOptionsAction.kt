/*
 * More-options handler for one student: calling it sends a StudentMoreOptions event carrying that
 * student to the view model, with no other callback.
 */
package me.privelix.apps.schoolmanage.features.student.presentation.ui

import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.Student
import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.StudentListUiEvent
import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.StudentListViewModel

internal class StudentMoreOptionsAction(
    private val viewModel: StudentListViewModel,
    private val student: Student,
) : () -> Unit {

    override fun invoke() {
        viewModel.handleEvent(StudentListUiEvent.StudentMoreOptions(student))
    }
}
