/*
 * Renders the dashboard home screen from the view model's dashboard state. It shows a welcome card
 * with a derived name, an institution line and two count chips, followed by module cards and then
 * alert cards. When the state holds no modules or no alerts, fixed built-in cards are shown in
 * their place. The caller's callbacks reach the module buttons through each module's type and
 * reach the alert cards through each alert's id. StatChip, ModuleCard and AlertCard are private
 * and stateless, and they take every value they draw as a parameter.
 */
package me.privelix.apps.schoolmanage.features.dashboard.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Assessment
import androidx.compose.material.icons.filled.Badge
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Insights
import androidx.compose.material.icons.filled.School
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil3.compose.AsyncImage
import me.privelix.apps.schoolmanage.core.ui.components.StudentAvatarImage
import me.privelix.apps.schoolmanage.core.ui.components.TopAppBar
import me.privelix.apps.schoolmanage.core.ui.theme.BackgroundLight
import me.privelix.apps.schoolmanage.core.ui.theme.BorderLight
import me.privelix.apps.schoolmanage.core.ui.theme.SurfaceLight
import me.privelix.apps.schoolmanage.core.ui.theme.Typography
import me.privelix.apps.schoolmanage.features.dashboard.domain.model.AlertType
import me.privelix.apps.schoolmanage.features.dashboard.domain.model.DashboardModuleType
import me.privelix.apps.schoolmanage.features.dashboard.presentation.viewmodel.HomeDashboardViewModel

/**
 * Every callback defaults to an empty lambda, so a caller can leave any of them out, and the
 * matching button or card then does nothing when tapped. The view model defaults to
 * hiltViewModel(), so it is scoped to the nearest ViewModelStoreOwner unless the caller passes one
 * in.
 */
@Composable
fun HomeDashboardScreen(
    onLaunchExamInvigilation: () -> Unit = {},
    onViewReports: () -> Unit = {},
    onReviewPendingApprovals: () -> Unit = {},
    onSystemUpdate: () -> Unit = {},
    onNotificationsClick: () -> Unit = {},
    modifier: Modifier = Modifier,
    viewModel: HomeDashboardViewModel = hiltViewModel(),
) {
    // The scheme is read once here, and its primary colour is passed down explicitly, because the
    // private card composables below take the colour as a parameter rather than reading the theme
    // themselves.
    val colorScheme = MaterialTheme.colorScheme
    // The scroll state is remembered so that the scroll position survives recompositions caused by
    // new dashboard values.
    val scrollState = rememberScrollState()
    // The collected state is nullable, and every read below guards with ?., so a null state
    // behaves the same as an empty one and falls back to the built-in content.
    val dashboardState by viewModel.dashboard.collectAsState()

    // The status-bar inset padding keeps the app bar below the system status bar, because the
    // column otherwise fills the whole window.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(BackgroundLight)
            .windowInsetsPadding(WindowInsets.statusBars),
    ) {
        // The notification dot is fixed off and the back button is hidden, so the no-op
        // onBackClick is never reached from this screen.
        TopAppBar(
            title = "School Manager",
            showLogo = true,
            showBackButton = false,
            onBackClick = {},
            onNotificationsClick = onNotificationsClick,
            logoIcon = Icons.Filled.School,
            hasNotifications = false,
        )

        // weight(1f) gives the scrolling column exactly the height left under the app bar, so only
        // the content scrolls and the bar stays pinned at the top.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState)
                .padding(24.dp),
        ) {
            // welcome is null both when the state is null and when it carries no welcome, and each
            // value derived below has its own fallback for that case.
            val welcome = dashboardState?.welcome

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(SurfaceLight)
                    .border(1.dp, BorderLight, RoundedCornerShape(12.dp))
                    .padding(24.dp),
            ) {
                // A blank display name is skipped, but the role is used as it comes whenever it is
                // non-null. A display name of "  " with role "Admin" gives "Admin", and a null
                // welcome gives "Administrator".
                val displayName = welcome?.userDisplayName?.takeIf { it.isNotBlank() }
                    ?: welcome?.userRole
                    ?: "Administrator"
                // A blank institution name becomes null, so the when below treats it exactly like
                // a missing one.
                val rawInstitution = welcome?.institutionName?.takeIf { it.isNotBlank() }
                // The literal, case-sensitive "ACADEMIC YEAR" prefix is stripped so that it is not
                // doubled when it is added back below. "ACADEMIC YEAR  Spring " becomes "Spring",
                // and a subtitle that is only "ACADEMIC YEAR" ends up blank and therefore null.
                val academicRaw = welcome?.institutionSubtitle
                    ?.removePrefix("ACADEMIC YEAR")
                    ?.trim()
                    ?.takeIf { it.isNotBlank() }
                // Given name "North" and year "Spring", this gives "North • ACADEMIC YEAR Spring".
                // With only the year it gives "ACADEMIC YEAR Spring", with only the name it gives
                // "North", and with neither it gives "Institution not configured".
                val institution = when {
                    rawInstitution != null && academicRaw != null -> {
                        "$rawInstitution • ACADEMIC YEAR $academicRaw"
                    }

                    rawInstitution == null && academicRaw != null -> {
                        "ACADEMIC YEAR $academicRaw"
                    }

                    // This branch is reached only when academicRaw is null, because the previous
                    // branch already took every case with no name and a year.
                    rawInstitution == null -> "Institution not configured"
                    else -> rawInstitution
                }
                // Both counts stay null when there is no welcome, so they can be told apart from a
                // real zero until the chips substitute "0".
                val examsActive = welcome?.activeExamsCount?.toString()

                val staffOnline =
                    welcome?.staffOnlineCount?.toString()

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(20.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The 80dp circle clips the avatar, and its 4dp ring is the primary colour at
                    // 10% alpha, drawn over the clipped image edge.
                    Box(
                        modifier = Modifier
                            .size(80.dp)
                            .clip(CircleShape)
                            .border(4.dp, colorScheme.primary.copy(alpha = 0.1f), CircleShape),
                    ) {
                        // The URL may be null, and the resolved display name doubles as the
                        // accessibility description of the picture.
                        StudentAvatarImage(
                            imageUrl = welcome?.userAvatarUrl,
                            contentDescription = displayName,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop,
                        )
                    }
                    // weight(1f) lets the text column take the width left after the 80dp avatar
                    // and the 20dp gap, so long names wrap instead of pushing the row past the
                    // card.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = "Welcome, $displayName",
                            color = Color(0xFF1E293B),
                            style = Typography.titleLarge.copy(
                                fontSize = 22.sp,
                                fontWeight = FontWeight.Bold,
                            ),
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        // The email becomes "" when it is missing, and blank entries are filtered
                        // out before the join. The line therefore reads "Invigilator • <email>"
                        // when an email exists and just "Invigilator" when it does not, with no
                        // trailing bullet.
                        Text(
                            text = listOf(
                                "Invigilator",
                                welcome
                                    ?.userEmail
                                    .orEmpty(),
                            ).filter { it.isNotBlank() }.joinToString(" • "),
                            color = Color(0xFF475569),
                            style = Typography.bodySmall.copy(
                                fontSize = 12.sp,
                                fontWeight = FontWeight.SemiBold,
                            ),
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            text = institution,
                            color = Color(0xFF64748B),
                            style = Typography.bodySmall.copy(fontWeight = FontWeight.Medium),
                        )
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
                // Counts missing from the welcome show 0, the welcome's own default.
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    StatChip(label = "ACTIVE EXAMS", value = examsActive ?: "0", primary = colorScheme.primary)
                    StatChip(label = "STAFF ONLINE", value = staffOnline ?: "0", primary = colorScheme.primary)
                }
            }

            Spacer(modifier = Modifier.height(24.dp))

            // Section Header
            Text(
                text = "Management Modules",
                modifier = Modifier.padding(bottom = 16.dp),
                color = Color(0xFF1E293B),
                style = Typography.titleLarge.copy(fontSize = 20.sp, fontWeight = FontWeight.Bold),
            )

            // Module cards, with built-in defaults when none are loaded
            val modules = dashboardState?.modules
            // isNullOrEmpty smart-casts modules to a non-null list inside this branch, and an
            // empty list from the state falls through to the defaults just as null does.
            if (!modules.isNullOrEmpty()) {
                // Each module adds one card and a 24dp spacer, so the last card is also followed
                // by that spacer before the section gap below.
                modules.forEach { module ->
                    val (badgeIcon, buttonIcon) = when (module.moduleType) {
                        // This when is an expression with no else, so Kotlin compiles it only if
                        // it covers every DashboardModuleType value. A new type therefore has to
                        // be added here and in the callback mapping below. The resulting pair is
                        // destructured into the badge icon and the button icon.
                        DashboardModuleType.EXAM_INVIGILATION -> Icons.Filled.Badge to Icons.Filled.ArrowForward
                        DashboardModuleType.REPORTS_ANALYTICS -> Icons.Filled.Insights to Icons.Filled.Assessment
                    }
                    // A null or blank hex falls back to primary. A value without a leading # gets
                    // one added, so "1E293B" is parsed as "#1E293B". Text that parseColor rejects
                    // throws and is caught, which also yields primary. Every failure therefore
                    // gives the same colour.
                    val badgeColor = module.badgeBgColorHex
                        ?.takeIf { it.isNotBlank() }
                        ?.let { hex ->
                            try {
                                val normalized = if (hex.startsWith("#")) hex else "#$hex"
                                // parseColor returns a packed ARGB Int, which the Compose
                                // Color(Int) constructor accepts directly.
                                Color(android.graphics.Color.parseColor(normalized))
                            } catch (e: Exception) {
                                colorScheme.primary
                            }
                        }
                        ?: colorScheme.primary
                    // The button action is chosen by module type, so two modules of the same type
                    // both open the same destination.
                    val onAction = when (module.moduleType) {
                        DashboardModuleType.EXAM_INVIGILATION -> onLaunchExamInvigilation
                        DashboardModuleType.REPORTS_ANALYTICS -> onViewReports
                    }
                    ModuleCard(
                        imageUrl = module.imageUrl,
                        badgeText = module.badgeText,
                        badgeBgColor = badgeColor,
                        icon = badgeIcon,
                        title = module.title,
                        description = module.description,
                        footerText = module.footerText,
                        buttonText = module.buttonText,
                        buttonIcon = buttonIcon,
                        primary = colorScheme.primary,
                        onButtonClick = onAction,
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                }
            } else {
                // The built-in pair matches the two module types and uses the same badge and
                // button icons as the mapping above. Only the reports card uses a fixed slate
                // badge colour instead of primary.
                ModuleCard(
                    imageUrl = "https://lh3.googleusercontent.com/aida-public/AB6AXuBr7Ozs0QJAPsGKitcjjuYhl9zVVXgKN_nDVRJKFAFilSX-p71AmafT7pI4MBhYfOMJeppQ4EOCFZWl1xXm_mjnxC_Op43q-0kmeoFEzI6ggXcs_GOYjS3xOErvlHK8-tRGnG-CjFI6dXIlrxr8LYh-RXU07iNIr_29cmIS9-MDmopo-92QwvAV2qrGEKd4NXD9I-tl2YpW-2OKhe7QGtYr-3CSzWiLtuoNWavwD7PQWbnS2pEalSk4Fb05T31eadbH-XIvurZ7-s0",
                    badgeText = "Live Session",
                    badgeBgColor = colorScheme.primary,
                    icon = Icons.Filled.Badge,
                    title = "Exam Invigilation",
                    description = "Securely manage student attendance, scan digital ID cards for verification, and monitor live exam progress across campus.",
                    footerText = "+12",
                    buttonText = "Launch Module",
                    buttonIcon = Icons.Filled.ArrowForward,
                    primary = colorScheme.primary,
                    onButtonClick = onLaunchExamInvigilation,
                )
                // This spacer separates the two built-in cards, and the gap after the second one
                // comes from the section spacer further down.
                Spacer(modifier = Modifier.height(24.dp))
                // The empty footerText still lays out an empty Text, and SpaceBetween keeps the
                // button at the right edge.
                ModuleCard(
                    imageUrl = "https://lh3.googleusercontent.com/aida-public/AB6AXuBqiA0YiXD0gn2_iTegVOjM5FBt2LHx35NGof_UneA3Jv4zcrXKeDDLIxapgwcop5iF7jzQks8aA5wb6c9T14_3cO9_4bDz8WIVNmCmmyYvMhHMthhGYQoaBUFuqbR0hqbOToeouFwTetQZNqmmM17DuA0vRAay4bOIKW30WGmIkqbDPKCS1lnyfkNRqjpum43bPnr1SfV9h9_tnwXycY4_9wngzkfX9OrMOkCyeDI9IH4Rfcgo7hcn0fvbAtNr7DuijFAHg1_W86k",
                    badgeText = "Admin Only",
                    badgeBgColor = Color(0xFF334155),
                    icon = Icons.Filled.Insights,
                    title = "Reports & Analytics",
                    description = "Generate comprehensive academic reports, export result spreadsheets, and analyze institutional performance trends over time.",
                    footerText = "",
                    buttonText = "View Reports",
                    buttonIcon = Icons.Filled.Assessment,
                    primary = colorScheme.primary,
                    onButtonClick = onViewReports,
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            // Section Header for Alerts
            Text(
                text = "System Alerts",
                modifier = Modifier.padding(bottom = 16.dp),
                color = Color(0xFF1E293B),
                style = Typography.titleLarge.copy(fontSize = 20.sp, fontWeight = FontWeight.Bold),
            )

            // Alerts list
            val alerts = dashboardState?.alerts
            // Alerts follow the same rule as modules, so a null or empty list shows the two
            // built-in alert cards.
            if (!alerts.isNullOrEmpty()) {
                alerts.forEach { alert ->
                    val style = when (alert.type) {
                        // The colours are chosen by alert type, and any AlertType value not named
                        // here gets a neutral grey card with a blue icon.
                        AlertType.PENDING_APPROVAL -> AlertUiStyle(
                            icon = Icons.Filled.Warning,
                            iconTint = Color(0xFFD97706),
                            actionColor = Color(0xFFB45309),
                            backgroundColor = Color(0xFFFFFBEB),
                            borderColor = Color(0xFFFDE68A),
                        )

                        AlertType.SYSTEM_UPDATE -> AlertUiStyle(
                            icon = Icons.Filled.Info,
                            iconTint = Color(0xFF2563EB),
                            actionColor = Color(0xFF1D4ED8),
                            backgroundColor = Color(0xFFEFF6FF),
                            borderColor = Color(0xFFBFDBFE),
                        )

                        else -> AlertUiStyle(
                            icon = Icons.Filled.Info,
                            iconTint = Color(0xFF2563EB),
                            actionColor = Color(0xFF64748B),
                            backgroundColor = Color(0xFFF1F5F9),
                            borderColor = BorderLight,
                        )
                    }

                    // Actions are matched on the id string, not on the type, so an alert typed
                    // PENDING_APPROVAL with another id gets the amber style but no action. The
                    // outer braces in the else branch are a block whose value is the inner empty
                    // lambda. A bare {} there would be a block that evaluates to Unit rather than
                    // a lambda.
                    val onAlertClick: () -> Unit = when (alert.id) {
                        "pending_approvals" -> onReviewPendingApprovals
                        "system_update" -> onSystemUpdate
                        else -> { {} }
                    }

                    // Every loaded alert gets a tappable card, including those routed to the empty
                    // lambda, because AlertCard always applies clickable.
                    AlertCard(
                        icon = style.icon,
                        iconTint = style.iconTint,
                        title = alert.title,
                        message = alert.message,
                        actionText = alert.actionText,
                        actionColor = style.actionColor,
                        backgroundColor = style.backgroundColor,
                        borderColor = style.borderColor,
                        onClick = onAlertClick,
                    )
                    // Each alert card is followed by a 12dp gap, including the last one, which
                    // then sits above the 32dp bottom spacer.
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
            else {
                // The built-in alerts use the same two colour sets as the typed styles above and
                // are wired to the same two callbacks.
                AlertCard(
                    icon = Icons.Filled.Warning,
                    iconTint = Color(0xFFD97706),
                    title = "Pending Approvals",
                    message = "4 teacher requests for tomorrow's invigilation require your review.",
                    actionText = "Review All",
                    actionColor = Color(0xFFB45309),
                    backgroundColor = Color(0xFFFFFBEB),
                    borderColor = Color(0xFFFDE68A),
                    onClick = onReviewPendingApprovals,
                )

                Spacer(modifier = Modifier.height(12.dp))
                AlertCard(
                    icon = Icons.Filled.Info,
                    iconTint = Color(0xFF2563EB),
                    title = "System Update",
                    message = "Term 2 result templates are now available for customization.",
                    actionText = "Update",
                    actionColor = Color(0xFF1D4ED8),
                    backgroundColor = Color(0xFFEFF6FF),
                    borderColor = Color(0xFFBFDBFE),
                    onClick = onSystemUpdate,
                )
            }

            // The bottom spacer leaves room below the last alert at the end of the scroll.
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}

/**
 * Draws a small grey tile with the label above the value. The value is tinted with the given
 * primary colour, and both lines are centred horizontally.
 */
@Composable
private fun StatChip(
    label: String,
    value: String,
    primary: Color,
    modifier: Modifier = Modifier,
) {
    // Clipping comes before the background so the grey fill takes the 8dp rounded shape, and the
    // padding after it sits inside the fill.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(Color(0xFFF1F5F9))
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = label,
            color = Color(0xFF64748B),
            style = Typography.labelSmall.copy(fontWeight = FontWeight.SemiBold),
        )
        Text(
            text = value,
            color = primary,
            style = Typography.titleLarge.copy(fontWeight = FontWeight.Bold),
        )
    }
}

/**
 * Draws one module as a card. A 192dp image header carries a primary tint overlay and a pill badge
 * in its top-left corner. Below it, the body holds an icon and title row, the description, a 1dp
 * divider, and a footer row with a text on the left and a button on the right.
 */
@Composable
private fun ModuleCard(
    imageUrl: String,
    badgeText: String,
    badgeBgColor: Color,
    icon: ImageVector,
    title: String,
    description: String,
    footerText: String,
    buttonText: String,
    buttonIcon: ImageVector,
    primary: Color,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The clip precedes the background and border, so the fill and the 1dp outline both follow the
    // 12dp rounded corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(SurfaceLight)
            .border(1.dp, BorderLight, RoundedCornerShape(12.dp)),
    ) {
        // Image Section
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(192.dp),
        ) {
            // Coil loads the URL asynchronously, and Crop fills the 192dp header without
            // distortion. Only the top corners are clipped, to match the card's own 12dp radius.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)),
                contentScale = ContentScale.Crop,
            )
            // matchParentSize sizes the overlay to the header without taking part in its
            // measurement. Because it is drawn after the image, it tints the image with primary at
            // 20% alpha.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(primary.copy(alpha = 0.2f)),
            )

            // The first 16dp padding offsets the badge from the corner, and the padding after the
            // background pads the text inside the pill. The 9999dp radius exceeds half of any
            // badge height, so the corners become fully round.
            Box(
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.TopStart)
                    .clip(RoundedCornerShape(9999.dp))
                    .background(badgeBgColor)
                    .padding(horizontal = 12.dp, vertical = 4.dp),
            ) {
                Text(
                    text = badgeText,
                    color = Color.White,
                    style = Typography.labelSmall.copy(fontWeight = FontWeight.Bold),
                )
            }
        }

        // Content Section
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
        ) {
            Row(
                modifier = Modifier.padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is decorative, since the title next to it carries the meaning, and it
                // takes the primary tint.
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = primary,
                )
                Text(
                    text = title,
                    color = Color(0xFF1E293B),
                    style = Typography.titleLarge.copy(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                    ),
                )
            }
            Text(
                text = description,
                modifier = Modifier.padding(bottom = 24.dp),
                color = Color(0xFF64748B),
                style = Typography.bodyMedium.copy(fontSize = 14.sp),
            )

            // Divider

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(Color(0xFFF1F5F9)),
            )

            // Action Section
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = footerText,
                    color = Color(0xFF94A3B8),
                    style = Typography.bodySmall.copy(
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                    ),
                )
                // The button keeps a fixed 40dp height and uses primary with white content. Its
                // label is followed by an 8dp gap and an 18dp icon.
                Button(
                    onClick = onButtonClick,
                    modifier = Modifier.height(40.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = primary,
                        contentColor = Color.White,
                    ),
                ) {
                    Text(
                        text = buttonText,
                        style = Typography.labelLarge.copy(fontWeight = FontWeight.SemiBold),
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                    Icon(
                        imageVector = buttonIcon,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                    )
                }
            }
        }
    }
}

/**
 * Draws one alert row, and the whole row is the tap target for onClick. The caller passes the
 * title and the icon in one tint, while the message and the action label take a separate action
 * colour.
 */
@Composable
private fun AlertCard(
    icon: ImageVector,
    iconTint: Color,
    title: String,
    message: String,
    actionText: String,
    actionColor: Color,
    backgroundColor: Color,
    borderColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable comes after the clip, so the ripple stays inside the rounded shape. It comes
    // before the padding, so the 16dp padding is part of the touch area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(backgroundColor)
            .border(1.dp, borderColor, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = iconTint,
        )
        // weight(1f) lets the text column take the width between the 24dp icon and the action
        // label, so long messages wrap rather than pushing the label out.
        Column(modifier = Modifier.weight(1f)) {
            // The title reuses the icon tint, so each alert's heading matches its icon colour.
            Text(
                text = title,
                color = iconTint,
                style = Typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
            )
            // The message uses the action colour at 90% alpha, which makes it a shade lighter than
            // the action label.
            Text(
                text = message,
                color = actionColor.copy(alpha = 0.9f),
                style = Typography.bodySmall,
            )
        }
        // The action label is plain text rather than a button, and tapping it works only because
        // it lies inside the clickable row.
        Text(
            text = actionText,
            color = actionColor,
            style = Typography.labelMedium.copy(fontWeight = FontWeight.Bold),
        )
    }
}
