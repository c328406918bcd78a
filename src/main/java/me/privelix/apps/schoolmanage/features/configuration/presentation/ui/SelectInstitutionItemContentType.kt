/*
 * Wraps a selector over institution items so it can be called with a list index instead of the
 * item itself.
 */
package me.privelix.apps.schoolmanage.features.configuration.presentation.ui

import me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel.InstitutionItem

class SelectInstitutionItemContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<InstitutionItem>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // Throws unless index is in 0 until items.size, so the index must refer to this list.
        return contentType(items[index])
    }
}
