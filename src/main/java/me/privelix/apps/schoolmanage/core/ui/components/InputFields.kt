/*
 * Form fields for entering a student and choosing a room. Both are controlled: the caller holds
 * the value and gets each change through onValueChange. The dropdown keeps only its open or closed
 * state, and a tap on an option both reports that option and closes the menu.
 */
package me.privelix.apps.schoolmanage.core.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Badge
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Both fields use this 12dp shape so they match the action buttons.
 */
private val FieldShape = RoundedCornerShape(12.dp)

/**
 * Single-line field for a student ID or registration number.
 */
@Composable
fun StudentIdInputField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The field shows exactly the value passed in; text changes only when the caller feeds the new
    // string back through value.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        label = { Text("Student ID") },
        placeholder = { Text("Enter student ID") },
        leadingIcon = { Icon(Icons.Default.Badge, contentDescription = null) },
        singleLine = true,
        shape = FieldShape
    )
}

/**
 * Read-only dropdown that picks one room from options; choosing one reports it through
 * onValueChange and closes the menu.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RoomAssignmentDropdown(
    currentValue: String,
    onValueChange: (String) -> Unit,
    options: List<String>,
    modifier: Modifier = Modifier
) {
    // Open or closed state is held locally and kept across recompositions; it starts closed and
    // resets if the dropdown leaves the composition.
    var expanded by remember { mutableStateOf(false) }
    // onExpandedChange toggles the menu when the anchored field is tapped.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = it },
        modifier = modifier
    ) {
        // readOnly with a no-op onValueChange means the text shown is always currentValue; it can
        // change only by picking an option.
        OutlinedTextField(
            value = currentValue,
            onValueChange = {},
            readOnly = true,
            modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable).fillMaxWidth(),
            label = { Text("Room Assignment") },
            placeholder = { Text("Select room") },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            singleLine = true,
            shape = FieldShape
        )
        // A tap outside or a back press closes the menu without changing the value.
        ExposedDropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // One item per option in list order; with an empty options list the menu opens with no
            // items and nothing can be chosen.
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(option) },
                    onClick = {
                        onValueChange(option)
                        expanded = false
                    }
                )
            }
        }
    }
}
