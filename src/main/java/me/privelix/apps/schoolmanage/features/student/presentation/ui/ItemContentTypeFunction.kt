/*
 * Adapts a Student-based content-type selector to an index-based one; an index outside items
 * throws.
 */
package me.privelix.apps.schoolmanage.features.student.presentation.ui

import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.Student

public class ItemContentTypeFunction(
    private val contentType: (Student) -> Any?,
    private val items: List<Student>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = contentType(items[index])
}
