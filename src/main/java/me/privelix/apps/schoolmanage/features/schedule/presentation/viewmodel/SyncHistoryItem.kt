/*
 * One sync history entry; isRetryable stays false unless set, as failures do.
 */
package me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel

data class SyncHistoryItem(
    val id: String,
    val title: String,
    val timestamp: String,
    val recordCount: Int,
    val isSuccess: Boolean,
    val isRetryable: Boolean = false,
)
