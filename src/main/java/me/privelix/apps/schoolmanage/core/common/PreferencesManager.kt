/*
 * Reads and writes the onboarding, institution and login flags and the selected institution id in
 * one private SharedPreferences file. Each setter uses apply(), which updates the in-memory values
 * at once and writes to disk in the background, so a getter called right after a setter already
 * sees the new value.
 */
package me.privelix.apps.schoolmanage.core.common

import android.content.Context

/**
 * App flags kept in SharedPreferences, so they survive a restart.
 */
class PreferencesManager(context: Context) {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Each boolean flag reads false until it has been set, for instance on a fresh install.
     */
    fun isOnboardingCompleted(): Boolean = prefs.getBoolean(KEY_ONBOARDING_COMPLETED, false)

    fun setOnboardingCompleted(completed: Boolean) =
        prefs.edit().putBoolean(KEY_ONBOARDING_COMPLETED, completed).apply()

    fun isInstitutionSelected(): Boolean = prefs.getBoolean(KEY_INSTITUTION_SELECTED, false)

    fun setInstitutionSelected(selected: Boolean) =
        prefs.edit().putBoolean(KEY_INSTITUTION_SELECTED, selected).apply()

    fun isLoggedIn(): Boolean = prefs.getBoolean(KEY_LOGGED_IN, false)

    fun setLoggedIn(loggedIn: Boolean) = prefs.edit().putBoolean(KEY_LOGGED_IN, loggedIn).apply()

    /**
     * Null until setSelectedInstitutionId has been called; no method here removes the id again.
     */
    fun getSelectedInstitutionId(): String? = prefs.getString(KEY_SELECTED_INSTITUTION_ID, null)

    fun setSelectedInstitutionId(institutionId: String) =
        prefs.edit().putString(KEY_SELECTED_INSTITUTION_ID, institutionId).apply()

    /**
     * The keys are private, so this class is the only way in to these values.
     */
    private companion object {
        const val PREFS_NAME = "school_manager_prefs"
        const val KEY_ONBOARDING_COMPLETED = "onboarding_completed"
        const val KEY_INSTITUTION_SELECTED = "institution_selected"
        const val KEY_LOGGED_IN = "logged_in"
        const val KEY_SELECTED_INSTITUTION_ID = "selected_institution_id"
    }
}
