package me.privelix.apps.schoolmanage.features.configuration.presentation.ui

/** Default per-item selector that yields no value. */
object SelectInstitutionItemNoKey : Function1<Any?, Nothing?> {
    /**
     * Ignores its argument, so every item maps to null.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
