/*
 * Shared composables that give every preview and demo the same frame and a row for placing items
 * side by side. Content is only wrapped here, never changed, so a demo looks the same whether it
 * is shown by a preview or by a test.
 */
package com.pelvavex.modify

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The frame a preview's content sits in: a white background with 20 dp padding. */
@Composable
internal fun Preview(content: @Composable () -> Unit) {
    // The background comes before the padding, so the white also fills the 20 dp margin around the
    // content.
    Box(Modifier.background(white).padding(20.dp)) { content() }
}

/** A row of a preview's items. */
@Composable
internal fun PreviewRow(
    modifier: Modifier = Modifier,
    arrangement: Arrangement.Horizontal = Arrangement.Start,
    content: @Composable RowScope.() -> Unit
) {
    // Only horizontal arrangement can be chosen; vertical alignment stays at Row's default, Top.
    Row(modifier, horizontalArrangement = arrangement, content = content)
}
