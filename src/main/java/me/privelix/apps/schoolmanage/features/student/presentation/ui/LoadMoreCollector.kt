/*
 * Flow collector that calls the view model's onLoadMore for each emitted value.
 */
package me.privelix.apps.schoolmanage.features.student.presentation.ui

import kotlinx.coroutines.flow.FlowCollector
import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.StudentListViewModel

internal class LoadMoreCollector(
    private val viewModel: StudentListViewModel
) : FlowCollector<Boolean> {

    /**
     * The value is ignored, so a false emission triggers a load as well.
     */
    override suspend fun emit(value: Boolean) {
        viewModel.onLoadMore()
    }

}
