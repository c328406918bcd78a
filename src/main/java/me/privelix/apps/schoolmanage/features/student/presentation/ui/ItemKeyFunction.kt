/*
 * Adapts a per-student key selector to an index lookup over items; an index outside the list
 * throws.
 */
package me.privelix.apps.schoolmanage.features.student.presentation.ui

import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.Student

public class ItemKeyFunction(
    private val key: (Student) -> Any,
    private val items: List<Student>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(items[index])
}
