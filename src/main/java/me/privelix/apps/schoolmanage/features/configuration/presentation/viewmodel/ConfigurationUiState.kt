package me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel

/**
 * Complete UI state for the Configuration screen — one immutable object
 * describes everything that can be shown at any moment.
 */
data class ConfigurationUiState(
    // Application Overview
    val institutionName: String = "",
    val shortCode: String = "",

    // Branding & Customization
    val primaryColorHex: String = "#008800",
    val secondaryColorHex: String = "#1E293B",

    // API Integration
    val environment: String = "Production (Stable)",
    val apiEndpointUrl: String = "",
    val apiKey: String = "",
    val secretKey: String = "",

    // UI feedback
    val isTestingConnection: Boolean = false,
    val isSaving: Boolean = false
)
