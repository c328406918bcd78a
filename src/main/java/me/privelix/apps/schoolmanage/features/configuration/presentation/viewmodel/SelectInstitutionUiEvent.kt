/*
 * User actions on the institution selection screen: a query edit carries the new text, and the
 * other two carry an institution id.
 */
package me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel

sealed class SelectInstitutionUiEvent {
    data class SearchQueryChanged(val value: String) : SelectInstitutionUiEvent()
    data class SelectInstitution(val id: String) : SelectInstitutionUiEvent()
    data class InfoClick(val id: String) : SelectInstitutionUiEvent()
}
