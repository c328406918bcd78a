/*
 * Contract for transfer objects that convert themselves into a domain model.
 */
package me.privelix.apps.schoolmanage.core.data.dto

import me.privelix.apps.schoolmanage.core.domain.model.BaseModel

interface BaseDto {
    fun toDomain(): BaseModel
}
