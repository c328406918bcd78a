/*
 * Models expose a string id, the key used by repository lookups.
 */
package me.privelix.apps.schoolmanage.core.domain.model

interface BaseModel {
    val id: String
}
