package me.privelix.apps.schoolmanage.core.data.remote.dto

import com.google.gson.annotations.SerializedName
import me.privelix.apps.schoolmanage.features.dashboard.domain.model.AlertType
import me.privelix.apps.schoolmanage.features.dashboard.domain.model.DashboardAlert

data class DashboardAlertDto(
    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("message") val message: String = "",
    @SerializedName("action_text") val actionText: String = "",
    @SerializedName("type") val type: String = "INFO" // "INFO", "PENDING_APPROVAL", "WARNING", "SYSTEM_UPDATE"
) {
    fun toDomain(): DashboardAlert {
        return DashboardAlert(
            id = id.ifBlank { "alert_${title.hashCode()}" },
            title = title,
            message = message,
            actionText = actionText,
            type = when (type.uppercase()) {
                "PENDING_APPROVAL" -> AlertType.PENDING_APPROVAL
                "WARNING" -> AlertType.WARNING
                "SYSTEM_UPDATE" -> AlertType.SYSTEM_UPDATE
                else -> AlertType.INFO
            }
        )
    }
}
