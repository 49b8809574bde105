/*
 * Returns either the receiver or a replacement built by a lambda, and the lambda runs only when
 * the condition is true; the preview applies it to bare Modifier chains with several kinds of
 * condition.
 */
package com.pelvavex.modify

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview as ComposePreview
import androidx.compose.ui.unit.dp

/** Returns the result of [other] when [boolean] is true, otherwise this value. */
fun <T> T.orIf(boolean: Boolean, other: () -> T) = if (boolean) other() else this

@ComposePreview
@Composable
private fun IfPreview() {
    Preview {
        PreviewRow {
            // orIf replaces rather than appends, so this yields only the clickable Modifier;
            // nothing is lost because the receiver is an empty Modifier.
            Text("1", Modifier.orIf(true) { Modifier.clickable { } }.padding(16.dp))
            // With false the lambda never runs and the chain continues from the plain Modifier.
            Text("2", Modifier.orIf(false) { Modifier.clickable { } }.padding(16.dp))
            Text("3", Modifier.orIf(1 > 0) { Modifier.clickable { } }.padding(16.dp))
            val enabled by remember { mutableStateOf(true) }
            Text("4", Modifier.orIf(enabled) { Modifier.clickable { } }.padding(16.dp))
        }
    }
}
