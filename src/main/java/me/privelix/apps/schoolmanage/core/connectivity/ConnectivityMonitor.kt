/*
 * Source of connectivity state as a flow, where true means online.
 */
package me.privelix.apps.schoolmanage.core.connectivity

import kotlinx.coroutines.flow.Flow

interface ConnectivityMonitor {
    fun connectivity(): Flow<Boolean>
}
