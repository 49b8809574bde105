/*
 * Draws a 100 dp box with a dashedBorder variant, captures it as a PixelMap and checks its pixels.
 * The checks cover alternating dashes along an edge row, an empty centre, the exact border colour,
 * corners clipped by rounded or custom outlines, and a one-pixel hairline. The pixel coordinates
 * used here equal dp values only at density 1. painted and assertDashes are also used by
 * LazyColumnTest.
 */
package com.pelvavex.modify

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PixelMap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import kotlin.math.hypot

/**
 * Alpha above one half counts as painted, so faint anti-aliased edge pixels count as empty.
 */
internal fun painted(color: Color) = color.alpha > 0.5f

/** Asserts that [row] holds both painted and unpainted runs of dashes between x = [from] and [to]. */
internal fun PixelMap.assertDashes(row: Int, from: Int = 10, to: Int = width - 10) {
    // Maps each x in [from, to) to painted or not, then counts neighbouring pairs that differ. For
    // example, on, off, on, off, on gives 4 changes, the least accepted, which means at least two
    // gaps. The default 10 px margins keep the corners out of the count.
    val runs = (from until to).map { painted(this[it, row]) }
        .zipWithNext().count { (a, b) -> a != b }
    assertTrue("dashes along row $row: $runs changes", runs >= 4)
}

class DashBorderTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * The border is chained after the 100 dp size, so it is drawn around exactly that box, and the
     * tag lets captureToImage capture only the box.
     */
    private fun draw(border: Modifier): PixelMap {
        rule.setContent { Box(Modifier.size(100.dp).then(border).testTag("box")) }
        return rule.onNodeWithTag("box").captureToImage().toPixelMap()
    }

    /**
     * Only the centre pixel is sampled, so a border that filled the box would fail here.
     */
    private fun PixelMap.assertMiddleEmpty() = assertTrue(!painted(this[width / 2, height / 2]))

    @Test
    fun eachOverloadDrawsDashesInItsColour() {
        val overloads = listOf(
            Modifier.dashedBorder(BorderStroke(4.dp, red)) to red,
            Modifier.dashedBorder(4.dp, blue) to blue,
            Modifier.dashedBorder(4.dp, SolidColor(purple), RectangleShape) to purple,
        )
        for ((border, color) in overloads) {
            val pixels = draw(border)
            // Row 1 lies inside a 4 dp stroke along the top edge.
            pixels.assertDashes(row = 1)
            pixels.assertMiddleEmpty()
            // The first painted pixel in row 1 must equal the border colour exactly, not a blend
            // of it.
            val dash = (0 until pixels.width).first { painted(pixels[it, 1]) }
            assertEquals(color, pixels[dash, 1])
        }
    }

    @Test
    fun simpleRoundedRectangleIsClippedToItsCorners() {
        val pixels = draw(Modifier.dashedBorder(10.dp, red, RoundedCornerShape(20.dp)))
        // With a 20 dp radius, the top edge is straight only from x = 20 to 80, so dashes are
        // checked from 25 to 75.
        pixels.assertDashes(row = 1, from = 25, to = 75)
        pixels.assertMiddleEmpty()
        // Pixels centred outside the corner's arc stay all but empty.
        for (x in 0 until 20) for (y in 0 until 20) {
            // The arc's centre is at (20, 20) with radius 20, and 0.5 px of slack is allowed. For
            // example, pixel (0, 0) has its centre about 27.6 px away, so its alpha must stay
            // under 0.2.
            if (hypot(x + 0.5f - 20, y + 0.5f - 20) > 20.5f) assertTrue("($x, $y)", pixels[x, y].alpha < 0.2f)
        }
    }

    @Test
    fun roundedRectangleWithUnequalCornersIsDrawnAsAPath() {
        val pixels = draw(Modifier.dashedBorder(4.dp, red, RoundedCornerShape(topStart = 30.dp)))
        // Only the top-start corner is rounded, with a 30 dp radius, so the bottom edge is
        // straight across its whole length but the top edge is straight only from x = 30; the top
        // row is therefore checked from x = 40.
        pixels.assertDashes(row = pixels.height - 2)
        pixels.assertDashes(row = 1, from = 40)
        pixels.assertMiddleEmpty()
        // (3, 3) is about 38 px from the arc's centre at (30, 30), which is outside the 30 px
        // radius, so the clip must leave it empty.
        assertTrue(!painted(pixels[3, 3]))
    }

    @Test
    fun genericOutlineIsDashedAndClipped() {
        // The triangle's corners are top-left, top-right and bottom-left, so its top edge runs
        // along row 1, and every point with x + y above the width lies outside it.
        val triangle = GenericShape { size, _ ->
            lineTo(size.width, 0f)
            lineTo(0f, size.height)
            close()
        }
        val pixels = draw(Modifier.dashedBorder(4.dp, red, triangle))
        pixels.assertDashes(row = 1)
        // (20, 20) is inside the triangle but far from all three 4 dp edges, so it must be empty.
        assertTrue(!painted(pixels[20, 20]))
        // (97, 97) lies outside the triangle, so nothing may be drawn there.
        assertTrue(!painted(pixels[pixels.width - 3, pixels.height - 3]))
    }

    @Test
    fun hairlineIsDrawnOnePixelWide() {
        // A hairline border must dash row 0 while leaving row 1 empty, except for 3 px at each end
        // where the left and right edges cross it.
        val pixels = draw(Modifier.dashedBorder(Dp.Hairline, red))
        pixels.assertDashes(row = 0)
        assertTrue((3 until pixels.width - 3).none { painted(pixels[it, 1]) })
    }
}
