package me.privelix.apps.schoolmanage.features.incident.presentation.ui

// Key function used when no explicit key is given; yields no key.
object DefaultItemKey : (Any?) -> Nothing? {
    /**
     * Always null, for every item, including null items.
     */
    override fun invoke(item: Any?): Nothing? = null
}
