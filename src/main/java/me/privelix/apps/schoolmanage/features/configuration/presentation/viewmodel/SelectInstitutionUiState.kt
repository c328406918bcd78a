/*
 * Snapshot of the institution selection screen. Every field has a default, so a no-argument
 * instance is a valid empty starting state.
 */
package me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel

data class SelectInstitutionUiState(
    val searchQuery: String = "",
    val institutions: List<InstitutionItem> = emptyList(),
    val filteredCount: Int = 0,
    val isLoading: Boolean = false,
    val loadError: String? = null,
    val pendingSelection: InstitutionItem? = null,
    val infoDialogInstitutionId: String? = null,
)
