/*
 * Flow that collects the upstream and passes on only its true values, by wrapping each collector
 * in TrueOnlyCollector.
 */
package me.privelix.apps.schoolmanage.features.student.presentation.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class TrueOnlyFlow(
    private val upstream: Flow<Boolean>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(TrueOnlyCollector(downstream = collector))
    }
}
