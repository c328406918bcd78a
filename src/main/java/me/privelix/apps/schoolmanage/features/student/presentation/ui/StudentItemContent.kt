/*
 * Renders the student at a given index as a StudentCard, wiring its click and more-options actions
 * to the view model.
 */
package me.privelix.apps.schoolmanage.features.student.presentation.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.Student
import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.StudentListViewModel

internal class StudentItemContent(
    private val items: List<Student>,
    private val viewModel: StudentListViewModel,
    private val onStudentClick: (String) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within items, or the lookup throws.
        val item = items[index]
        // Keying remember on viewModel, item and onStudentClick reuses one action object across
        // recompositions and builds a new one only when a key changes.
        val stableOnClick = remember(viewModel, item, onStudentClick) {
            StudentClickAction(viewModel, item, onStudentClick)
        }
        val stableOnMoreOptions = remember(viewModel, item) {
            StudentMoreOptionsAction(viewModel, item)
        }

        StudentCard(
            student = item,
            onClick = stableOnClick,
            onMoreOptions = stableOnMoreOptions,
        )
    }
}
