/*
 * Extensions that add items to a lazy list from inside its LazyListScope content lambda: a list
 * whose items are separated by a divider, a dotted line to use as that divider, and single items
 * that each hold one Column, Row or Box. None of them composes anything when called; they only
 * register items, and each item's content is composed later when the list shows it. The previews
 * at the end render demos kept in ComposableSingletonsLazyColumnKt, which LazyColumnTest and
 * Example.kt use too.
 */
package com.pelvavex.modify

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.tooling.preview.Preview as ComposePreview
import androidx.compose.ui.unit.dp

/** Adds one item per element of [items], with [divider] between each two neighbours. */
fun <T> LazyListScope.itemsWithDivider(
    items: List<T>,
    divider: @Composable () -> Unit,
    itemContent: @Composable (T) -> Unit
) = itemsIndexed(items) { index, item ->
    if (index > 0) divider()
    // The divider goes inside the same item as the element after it. For n elements there are n
    // items and n - 1 dividers: for a, b, c, item 0 holds a, item 1 holds divider then b, and item
    // 2 holds divider then c. An empty list adds no items, and a single element gets no divider.
    itemContent(item)
}

/** A dotted horizontal line across all the width it is given. */
@Composable
fun HorizontalDottedLine(modifier: Modifier = Modifier) {
    // The canvas is 2 dp tall, so a stroke as wide as size.height, drawn along center.y, covers
    // its whole height.
    Canvas(modifier.fillMaxWidth().height(2.dp)) {
        // The dash pattern is 2 dp painted then 4 dp gap, starting at x = 0. A 100 dp line at
        // density 1 therefore has dots at 0, 6, …, 96, which is 17 dots, and the first one touches
        // the left edge.
        drawLine(
            color = Color.Gray,
            start = Offset(0f, center.y),
            end = Offset(size.width, center.y),
            strokeWidth = size.height,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(2.dp.toPx(), 4.dp.toPx()))
        )
    }
}

/** Adds one item holding a [Column] made with these arguments. */
fun LazyListScope.columnItem(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit
) = item { Column(modifier, verticalArrangement, horizontalAlignment, content) }

/** Adds one item holding a [Row] made with these arguments. */
fun LazyListScope.rowItem(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: @Composable RowScope.() -> Unit
) = item { Row(modifier, horizontalArrangement, verticalAlignment, content) }

/** Adds one item holding a [Box] made with these arguments. */
fun LazyListScope.boxItem(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: @Composable BoxScope.() -> Unit
) = item { Box(modifier, contentAlignment, propagateMinConstraints, content) }

/**
 * The previews only call the demos, so what they show depends entirely on those demos.
 */
@ComposePreview
@Composable
private fun ItemsWithDividerPreview() {
    ComposableSingletonsLazyColumnKt.itemsWithDividerDemo()
}

@ComposePreview
@Composable
private fun LayoutItemsPreview() {
    ComposableSingletonsLazyColumnKt.layoutItemsDemo()
}
