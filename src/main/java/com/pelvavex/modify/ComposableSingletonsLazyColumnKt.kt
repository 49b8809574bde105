/*
 * Stores composable lambdas as fields of one object, so each demo is built once and reused. Two
 * demos fill a LazyColumn: one with text items plus a dotted divider, and one with empty column,
 * row and box items.
 */
package com.pelvavex.modify

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsLazyColumnKt {

    internal val itemsWithDividerDemo: @Composable () -> Unit = {
        LazyColumn(modifier = Modifier.padding(24.dp)) {
            val items = listOf(
                "Lorem ipsum dolar asit amet",
                "Lorem ipsum dolar asit amet",
                "Lorem ipsum dolar asit amet",
                "Lorem ipsum dolar asit amet"
            )

            // dottedLineDivider is declared below this field, but the lambda reads it only when
            // composed, after the object has set both fields.
            itemsWithDivider(items, divider = dottedLineDivider) {
                Text(
                    text = it,
                )
            }
        }
    }

    /**
     * Vertical padding of 12.dp goes above and below the dotted line, adding 24.dp of height in
     * total.
     */
    internal val dottedLineDivider: @Composable () -> Unit = {
        HorizontalDottedLine(modifier = Modifier.padding(vertical = 12.dp))
    }

    internal val layoutItemsDemo: @Composable () -> Unit = {
        LazyColumn {
            // All three items pass empty content lambdas, and only the box item gets a width
            // modifier (fillMaxWidth).
            columnItem(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) { }
            rowItem(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) { }
            boxItem(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopEnd,
                propagateMinConstraints = false
            ) { }
        }
    }
}
