/*
 * Three mutually exclusive download states: present, present with a newer version available, or
 * absent.
 */
package me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel

enum class CenterDownloadStatus { DOWNLOADED, UPDATE_AVAILABLE, NOT_DOWNLOADED }
