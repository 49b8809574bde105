/*
 * Composes the lazy list demo and helpers with a compose test rule and checks them through
 * semantics bounds and captured pixels. The tests check that dividers appear between rows only,
 * that a single item gets no divider, that the dotted line spans its width with dots and gaps, and
 * that the layout items place content as their arguments say. painted and assertDashes come from
 * DashBorderTest.kt.
 */
package com.pelvavex.modify

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertLeftPositionInRootIsEqualTo
import androidx.compose.ui.test.assertTopPositionInRootIsEqualTo
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

class LazyColumnTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun dividerDemoShowsADottedLineBetweenEachTwoRowsOnly() {
        rule.setContent { ComposableSingletonsLazyColumnKt.itemsWithDividerDemo() }
        // The demo must show exactly four rows with this text, and their bounds in root give the
        // pixel rows to scan.
        val rows = rule.onAllNodesWithText("Lorem ipsum dolar asit amet").assertCountEquals(4)
            .fetchSemanticsNodes().map { it.boundsInRoot }
        val pixels = rule.onRoot().captureToImage().toPixelMap()
        // A divider's line lies 12 px below the row above it, in the 26 px between two rows.
        rows.zipWithNext { above, _ -> pixels.assertDashes(row = above.bottom.toInt() + 12, from = 24) }
        // These two rows mirror the divider's 2 px position, just above the first row and just
        // below the last, so a stray divider at either end of the list would show there.
        val before = rows.first().top.toInt() - 13
        val after = rows.last().bottom.toInt() + 12
        assertTrue((0 until pixels.width).none { painted(pixels[it, before]) || painted(pixels[it, after]) })
    }

    @Test
    fun oneItemGivesNoDivider() {
        rule.setContent {
            // A single element only ever has index 0, so the divider lambda is never called.
            LazyColumn { itemsWithDivider(listOf("item"), divider = { Text("divider") }) { Text(it) } }
        }
        rule.onNodeWithText("item").assertExists()
        rule.onNodeWithText("divider").assertDoesNotExist()
    }

    @Test
    fun dottedLinePaintsDotsAndGapsAcrossItsWidth() {
        rule.setContent { Box(Modifier.width(100.dp)) { HorizontalDottedLine(Modifier.testTag("line")) } }
        val pixels = rule.onNodeWithTag("line").captureToImage().toPixelMap()
        // A width of 100 px for 100 dp confirms density 1, which the pixel positions below depend
        // on.
        assertEquals(100, pixels.width)
        val row = pixels.height / 2
        pixels.assertDashes(row, from = 0, to = pixels.width)
        // The pattern starts with a dot at x = 0, and with a 6 px period some dot must fall within
        // the last 6 px, so this proves the line reaches both edges.
        assertTrue(painted(pixels[0, row]) && (pixels.width - 6 until pixels.width).any { painted(pixels[it, row]) })
    }

    @Test
    fun layoutItemsPlaceContentAsTheirArgumentsSay() {
        rule.setContent {
            LazyColumn {
                // Each 10 dp box is pushed to the end and bottom of a 100 dp item, so its left is
                // 90 dp and its top is 90 dp plus 100 dp for each item above: 90, 190 and 290.
                columnItem(Modifier.size(100.dp), Arrangement.Bottom, Alignment.End) {
                    Box(Modifier.size(10.dp).testTag("column"))
                }
                rowItem(Modifier.size(100.dp), Arrangement.End, Alignment.Bottom) {
                    Box(Modifier.size(10.dp).testTag("row"))
                }
                boxItem(Modifier.size(100.dp), Alignment.BottomEnd) { Box(Modifier.size(10.dp).testTag("box")) }
                // propagateMinConstraints passes the 100 dp minimum to the unsized child,
                // stretching it to the item's full width.
                boxItem(Modifier.size(100.dp), propagateMinConstraints = true) { Box(Modifier.testTag("stretched")) }
            }
        }
        listOf("column", "row", "box").forEachIndexed { index, tag ->
            rule.onNodeWithTag(tag).assertLeftPositionInRootIsEqualTo(90.dp)
                .assertTopPositionInRootIsEqualTo(100.dp * index + 90.dp)
        }
        rule.onNodeWithTag("stretched").assertWidthIsEqualTo(100.dp)
    }
}
