/*
 * Four fixed icon choices for an institution, identified by constant name.
 */
package me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel

enum class InstitutionIconType {
    ACCOUNT_BALANCE,
    SCHOOL,
    CORPORATE_FARE,
    DOMAIN
}
