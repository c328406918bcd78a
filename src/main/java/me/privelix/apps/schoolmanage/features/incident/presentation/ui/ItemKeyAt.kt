/*
 * Turns an item-to-key function into an index lookup; out-of-range indexes throw.
 */
package me.privelix.apps.schoolmanage.features.incident.presentation.ui

class ItemKeyAt(private val key: (Any?) -> Any, private val items: List<Any?>) :
    (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
