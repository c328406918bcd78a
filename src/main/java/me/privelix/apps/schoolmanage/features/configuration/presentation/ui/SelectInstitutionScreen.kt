/*
 * Drives the institution picker from SelectInstitutionViewModel. uiState supplies the search text,
 * the count, the loading and error flags and the two dialog triggers, while filteredInstitutions
 * supplies the rows. Input goes back as SearchQueryChanged events, a direct
 * loadVendorsFromPlatform call for Retry, and the clear and dismiss calls from the dialogs. Each
 * row is built by SelectInstitutionItemContent, which is given the items and the view model.
 * Selection takes two steps: a pendingSelection in state opens a confirmation, and
 * onInstitutionSelected fires only on confirm. InstitutionCard draws one institution with separate
 * select and info actions.
 */
package me.privelix.apps.schoolmanage.features.configuration.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.CorporateFare
import androidx.compose.material.icons.filled.Domain
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.School
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import me.privelix.apps.schoolmanage.core.ui.components.ConfirmationDialog
import me.privelix.apps.schoolmanage.core.ui.components.InfoDialog
import me.privelix.apps.schoolmanage.core.ui.theme.BackgroundLight
import me.privelix.apps.schoolmanage.core.ui.theme.BorderLight
import me.privelix.apps.schoolmanage.core.ui.theme.ErrorRed
import me.privelix.apps.schoolmanage.core.ui.theme.PrimaryNavy
import me.privelix.apps.schoolmanage.core.ui.theme.SurfaceLight
import me.privelix.apps.schoolmanage.core.ui.theme.Typography
import me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel.InstitutionIconType
import me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel.InstitutionItem
import me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel.SelectInstitutionUiEvent
import me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel.SelectInstitutionViewModel

/**
 * Institution picker, hosted by SelectInstitutionActivity (first run) and by the NavGraph
 * (from Configuration). Confirming a selection clears it and calls onInstitutionSelected(id, name).
 * The other navigation callbacks and readMode are accepted so both hosts compile with what they
 * pass; this screen has no control for them.
 */
@Composable
fun SelectInstitutionScreen(
    viewModel: SelectInstitutionViewModel,
    onNavigateBack: () -> Unit = {},
    onNavigateToLogin: () -> Unit = {},
    onNavigateToForgetPassword: () -> Unit = {},
    onNavigateToHome: () -> Unit = {},
    onNavigateToContactInfo: () -> Unit = {},
    onNavigateToPrivacyPolicy: () -> Unit = {},
    onNavigateToStudents: () -> Unit = {},
    onNavigateToSchedules: () -> Unit = {},
    onNavigateToIncidents: () -> Unit = {},
    onNavigateToScan: () -> Unit = {},
    onInstitutionSelected: (String, String) -> Unit = { _, _ -> },
    readMode: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // Every value shown below comes from this snapshot. A new emission recomposes the whole
    // screen, including the dialogs at the end.
    val state by viewModel.uiState.collectAsState()
    // Read after state is collected, so every state change recomposes with the current filter.
    val items = viewModel.filteredInstitutions()

    // This column has no scroll of its own. Only the LazyColumn scrolls, so the header and the
    // search field stay in place.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(BackgroundLight)
            .windowInsetsPadding(WindowInsets.safeDrawing),
    ) {
        // The header sits outside the weighted column, so it keeps its natural height above the
        // list.
        Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onNavigateBack, content = backIcon)
            Text("Select Institution", style = Typography.titleLarge, fontWeight = FontWeight.Bold)
        }

        // weight(1f) gives this column all the height below the header. That bounded height is
        // what lets the LazyColumn inside it use weight as well.
        Column(modifier = Modifier.weight(1f).padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedTextField(
                value = state.searchQuery,
                onValueChange = { viewModel.handleEvent(SelectInstitutionUiEvent.SearchQueryChanged(it)) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Search institutions") },
                leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                singleLine = true,
            )
            // Pluralised by hand: 1 gives "1 institution", 0 gives "0 institutions" and 12 gives
            // "12 institutions".
            Text(
                if (state.filteredCount == 1) "1 institution" else "${state.filteredCount} institutions",
                style = Typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )

            if (state.isLoading) {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = PrimaryNavy)
                }
            }
            // Retry calls loadVendorsFromPlatform directly instead of going through handleEvent,
            // and the error text stays until state clears loadError.
            state.loadError?.let { error ->
                Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(error, color = ErrorRed, style = Typography.bodyMedium)
                    Button(
                        onClick = { viewModel.loadVendorsFromPlatform() },
                        colors = ButtonDefaults.buttonColors(containerColor = PrimaryNavy, contentColor = Color.White),
                    ) { Text("Retry", fontWeight = FontWeight.Bold) }
                }
            }
            // The empty message needs all three checks. A load in progress or a failed load
            // therefore shows only its spinner or its error, not "No institutions found" as well.
            if (!state.isLoading && state.loadError == null && items.isEmpty()) {
                Text("No institutions found", style = Typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }

            // weight(1f) gives the list the height left after the search field, the count and any
            // status rows. A LazyColumn needs that bound to measure its rows.
            LazyColumn(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // Keys come from each item's id, so ids must be distinct: Compose rejects two
                // items with the same key in one list.
                val itemKey = SelectInstitutionItemKey({ (it as InstitutionItem).id }, items)
                // Called through the class, not the function-type interface, whose composable
                // invoke Kotlin does not bridge for a class.
                val itemContent = SelectInstitutionItemContent(items, viewModel)
                // The key is non-null-asserted, so every index must map to an id or the !! throws.
                // Stable keys let the list keep each row's state when the filter changes the
                // order. The row body receives the item scope through this.
                items(
                    count = items.size,
                    key = { itemKey(it)!! },
                    contentType = SelectInstitutionItemContentType(SelectInstitutionItemNoKey, items),
                ) { index -> itemContent(this, index) }
            }
        }
    }

    // Dialogs open in their own window, so placing them outside the Column doesn't affect layout.
    // Confirm clears the pending selection before calling onInstitutionSelected, so the dialog is
    // gone even if the host keeps this screen composed. Cancel only clears it.
    state.pendingSelection?.let { selection ->
        ConfirmationDialog(
            onConfirm = {
                viewModel.clearPendingSelection()
                onInstitutionSelected(selection.id, selection.name)
            },
            onCancel = { viewModel.clearPendingSelection() },
            title = "Use ${selection.name}?",
            message = "The app will be set up for this institution.",
            warningLabel = "Confirm institution",
        )
    }

    // The lookup uses state.institutions rather than the filtered items, so it still finds an
    // institution the current search hides. An unknown id falls back to "Institution", and a blank
    // subtitle falls back to "No further details.".
    state.infoDialogInstitutionId?.let { id ->
        val institution = state.institutions.firstOrNull { it.id == id }
        InfoDialog(
            onDismiss = { viewModel.dismissInfoDialog() },
            title = institution?.name ?: "Institution",
            message = institution?.subtitle?.takeIf { it.isNotBlank() } ?: "No further details.",
        )
    }
}

/**
 * One institution: logo (or an icon for its type), name, subtitle and tag, plus an info button.
 * Tapping the card selects it only when canSelect is true.
 */
@Composable
fun InstitutionCard(
    item: InstitutionItem,
    onSelect: () -> Unit,
    onInfoClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clip comes before background and clickable, which keeps the fill and the ripple inside the
    // rounded corners. clickable comes before padding, so the whole card, padding included, is the
    // tap target. With canSelect false the card ignores taps, but the info button still works.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(SurfaceLight)
            .border(1.dp, BorderLight, RoundedCornerShape(12.dp))
            .clickable(enabled = item.canSelect, onClick = onSelect)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A fixed 48 dp circle with a faint navy fill. A logo and a fallback icon take the same
        // space, so the rows line up.
        Box(
            modifier = Modifier.size(48.dp).clip(CircleShape).background(PrimaryNavy.copy(alpha = 0.1f)),
            contentAlignment = Alignment.Center,
        ) {
            // A non-null logoUrl takes precedence over iconType; the icon path runs only when the
            // URL is null.
            if (item.logoUrl != null) {
                AsyncImage(
                    model = item.logoUrl,
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    contentScale = ContentScale.Crop,
                )
            } else {
                // This when is an expression, so it must cover every InstitutionIconType. Adding a
                // value won't compile until a branch is added here.
                val icon = when (item.iconType) {
                    InstitutionIconType.ACCOUNT_BALANCE -> Icons.Default.AccountBalance
                    InstitutionIconType.SCHOOL -> Icons.Default.School
                    InstitutionIconType.CORPORATE_FARE -> Icons.Default.CorporateFare
                    InstitutionIconType.DOMAIN -> Icons.Default.Domain
                }
                Icon(icon, contentDescription = null, tint = PrimaryNavy)
            }
        }
        Spacer(Modifier.width(16.dp))
        // weight(1f) gives the text column the width between the logo and the info button, so a
        // long name can't push the button off the card.
        Column(modifier = Modifier.weight(1f)) {
            Text(item.name, style = Typography.titleMedium, fontWeight = FontWeight.Bold)
            // A blank subtitle leaves no empty line. A long one is cut to a single line ending in
            // an ellipsis.
            if (item.subtitle.isNotBlank()) {
                Text(
                    item.subtitle,
                    style = Typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            Text(item.tag.name, style = Typography.labelSmall, color = PrimaryNavy)
        }
        // The info button passes only the id. It is a separate click target, so tapping it does
        // not also select the card.
        IconButton(onClick = { onInfoClick(item.id) }) {
            Icon(Icons.Default.Info, contentDescription = "Institution info", tint = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
