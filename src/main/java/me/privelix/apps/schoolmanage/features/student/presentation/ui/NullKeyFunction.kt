/*
 * A key selector that returns null for any value it is given.
 */
package me.privelix.apps.schoolmanage.features.student.presentation.ui

public object NullKeyFunction : (Any?) -> Nothing? {

    override fun invoke(value: Any?): Nothing? = null
}
