/*
 * Two values classify each evidence item as a photo or a file.
 */
package me.privelix.apps.schoolmanage.features.incident.domain.model

enum class EvidenceKind {
    PHOTO,
    FILE
}
