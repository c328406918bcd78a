/*
 * Lists the three tiers an institution item can carry in its tag field.
 */
package me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel

enum class InstitutionTag {
    ENTERPRISE,
    STANDARD,
    TRIAL,
}
