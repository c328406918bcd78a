/*
 * Passes only true values on to the downstream collector and drops every false one.
 */
package me.privelix.apps.schoolmanage.features.student.presentation.ui

import kotlinx.coroutines.flow.FlowCollector

public class TrueOnlyCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) downstream.emit(value)
    }
}
