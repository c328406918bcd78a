/*
 * Three severity levels an incident can be given, declared from HIGH to LOW.
 */
package me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel

enum class IncidentSeverity { HIGH, MEDIUM, LOW }
