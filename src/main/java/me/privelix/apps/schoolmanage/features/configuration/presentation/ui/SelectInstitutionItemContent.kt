package me.privelix.apps.schoolmanage.features.configuration.presentation.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel.InstitutionItem
import me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel.SelectInstitutionUiEvent
import me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel.SelectInstitutionViewModel

/** Renders one institution row of the lazy list as an [InstitutionCard]. */
class SelectInstitutionItemContent(
    private val items: List<InstitutionItem>,
    private val viewModel: SelectInstitutionViewModel
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws IndexOutOfBoundsException unless index is in 0 until items.size, so the index must
        // refer to this same list.
        val item = items[index]
        // onSelect always sends the id of this row's item, while onInfoClick forwards whatever
        // value the card passes.
        InstitutionCard(
            item = item,
            onSelect = { viewModel.handleEvent(SelectInstitutionUiEvent.SelectInstitution(item.id)) },
            onInfoClick = { viewModel.handleEvent(SelectInstitutionUiEvent.InfoClick(it)) }
        )
    }
}
