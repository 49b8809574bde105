package com.pelvavex.modify

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.tooling.preview.Preview as ComposePreview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Creates a dashed border with the specified [border] properties and shape.
 *
 * This function is a convenience wrapper around the more general [dashedBorder] function,
 * automatically extracting the border width and brush from the provided [BorderStroke].
 *
 * @param border The [BorderStroke] defining the border's appearance (width and brush).
 * @param shape The shape of the border. Defaults to [RectangleShape].
 * @param on The length of the "on" part of the dash. Defaults to 4.dp.
 * @param off The length of the "off" part of the dash (the gap). Defaults to 4.dp.
 *
 * @return A [Modifier] that draws a dashed border.
 *
 * ### Example
 * ```
 * Box(
 *     modifier = Modifier
 *         .size(100.dp)
 *         .dashedBorder(
 *             border = BorderStroke(2.dp, Color.Blue),
 *             shape = RoundedCornerShape(8.dp),
 *             on = 8.dp,
 *             off = 4.dp
 *         )
 * )
 * ```
 */
fun Modifier.dashedBorder(
    border: BorderStroke,
    shape: Shape = RectangleShape,
    on: Dp = 4.dp,
    off: Dp = 4.dp
) = this.dashedBorder(border.width, border.brush, shape, on, off)


/**
 * Creates a dashed border with a solid [color].
 *
 * This is a convenience wrapper around the [dashedBorder] function that takes a [Color]
 * instead of a [Brush].
 *
 * @param width The width of the border.
 * @param color The solid color of the border.
 * @param shape The shape of the border. Defaults to [RectangleShape].
 * @param on The length of the "on" part of the dash. Defaults to 4.dp.
 * @param off The length of the "off" part of the dash (the gap). Defaults to 4.dp.
 *
 * @return A [Modifier] that draws a dashed border.
 *
 * ### Example
 * ```
 * Box(
 *     modifier = Modifier
 *         .size(100.dp)
 *         .dashedBorder(
 *             width = 2.dp,
 *             color = Color.Red,
 *             shape = CircleShape
 *         )
 * )
 * ```
 */
fun Modifier.dashedBorder(
    width: Dp,
    color: Color,
    shape: Shape = RectangleShape,
    on: Dp = 4.dp,
    off: Dp = 4.dp
) = this.dashedBorder(width, SolidColor(color), shape, on, off)

/**
 * Creates a dashed border.
 *
 * This modifier draws a dashed border around the composable.
 *
 * @param width The width of the border.
 * @param brush The brush used to paint the border, allowing for gradients and solid colors.
 * @param shape The shape of the border.
 * @param on The length of the "on" part of the dash. Defaults to 4.dp.
 * @param off The length of the "off" part of the dash (the gap). Defaults to 4.dp.
 *
 * @return A [Modifier] that draws a dashed border.
 *
 * ### Example
 * ```
 * Box(
 *     modifier = Modifier
 *         .size(120.dp)
 *         .dashedBorder(
 *             width = 3.dp,
 *             brush = Brush.linearGradient(
 *                 colors = listOf(Color.Red, Color.Blue)
 *             ),
 *             shape = CircleShape,
 *             on = 10.dp,
 *             off = 5.dp
 *         )
 * ) {
 *     Text("Dashed Circle", modifier = Modifier.align(Alignment.Center))
 * }
 * ```
 */
fun Modifier.dashedBorder(
    width: Dp,
    brush: Brush,
    shape: Shape,
    on: Dp = 4.dp, // Use parameters for dash intervals
    off: Dp = 4.dp
): Modifier = this.drawWithCache {

    // Phase zero starts every dash at the beginning of the outline's path, so the pattern always
    // begins with an "on" segment.
    val phase = 0f
    // Intervals alternate on and off lengths in pixels; the dash effect needs an even count, so
    // keep them as a pair.
    val intervals = floatArrayOf(
        on.toPx(),
        off.toPx()
    )
    val pathEffect = PathEffect.dashPathEffect(intervals, phase)

    // This outline covers the full layout size; it is clipped to later, while the stroke follows a
    // shrunk copy.
    val path = shape.createOutline(size, layoutDirection, this)

    // A hairline width becomes one pixel, so a hairline border is still drawn.
    val strokeWidthPx = if (width == Dp.Hairline) 1f else width.toPx()
    var strokePath: Outline? = null // Outline of the shape shrunk by the inset
    var drawStyle = Stroke(strokeWidthPx, pathEffect = pathEffect)
    var clipSource: Path? = null // Path of the original outline, used for clipping
    var inset = 0f
    var insetPath: Path? = null // Inset path drawn for shapes that are not simple round rects


    // A zero stroke width or a zero-sized layout skips all border drawing; only the content is
    // drawn.
    val shouldDrawBorder = strokeWidthPx > 0f && size.minDimension > 0f

    // Only non-rectangle outlines use the widened, inset and clipped stroke; rectangles take the
    // centered-stroke path below.
    if (shouldDrawBorder && path !is Outline.Rectangle) {
        // With w = 10px the stroke widens to 12px and the inset is 4px. The stroke is centered on
        // the inset outline, so its edges fall at -2px and 10px. Clipping removes the part below
        // 0, leaving a 10px band inside the bounds.
        val correctionFactor = 1.2f
        val correctedStrokeWidth = strokeWidthPx * correctionFactor
        inset = strokeWidthPx - correctedStrokeWidth / 2

        // Shrinking by the inset on both sides and then offsetting by the inset keeps the outline
        // at the same distance from every edge.
        val insetSize = Size(
            size.width - inset * 2,
            size.height - inset * 2
        )
        val insetOutline = shape.createOutline(insetSize, layoutDirection, this)
        strokePath = insetOutline

        // The widened stroke is clipped to the original outline
        drawStyle = Stroke(correctedStrokeWidth, pathEffect = pathEffect)

        // Determine the path that will be used for clipping
        clipSource = when (path) {
            is Outline.Rounded -> Path().apply { addRoundRect(path.roundRect) }
            is Outline.Generic -> path.path
            else -> null
        }

        // Build the inset path, moved by the inset so it sits inside the original bounds
        insetPath = if (insetOutline is Outline.Rounded && !insetOutline.roundRect.isSimple) {
            // Round rects with unequal corners cannot use drawRoundRect's single radius, so they
            // are drawn as a path.
            Path().apply {
                addRoundRect(insetOutline.roundRect)
                translate(Offset(inset, inset))
            }
        } else if (insetOutline is Outline.Generic) {
            // The generic path is copied with the inset offset already applied, so no canvas
            // translate is needed for it.
            Path().apply { addPath(insetOutline.path, Offset(inset, inset)) }
        } else {
            null
        }
    }

    // This is true only when the non-rectangle branch ran, because that branch is the only place
    // the stroke path is set.
    val shouldDrawRoundedBorder = strokePath != null && clipSource != null

    onDrawWithContent {
        // The border is drawn after the content, so it paints on top of it.
        drawContent() // Draw the composable content first

        if (shouldDrawBorder) {

            if (shouldDrawRoundedBorder) {
                // A simple round rect has four equal corners, so one corner radius describes the
                // whole shape.
                val isSimpleRoundRect = strokePath is Outline.Rounded &&
                        (strokePath as Outline.Rounded).roundRect.isSimple

                // The clip comes before the translate, so it stays in the original coordinates and
                // matches the full-size outline.
                withTransform({
                    // Clip to the original outline.
                    clipPath(clipSource!!)

                    if (isSimpleRoundRect) {
                        translate(inset, inset)
                    }
                }) {
                    if (isSimpleRoundRect) {
                        val rRect = (strokePath as Outline.Rounded).roundRect
                        // The top-left radius stands for all corners here, which is valid only
                        // because the shape is simple.
                        drawRoundRect(
                            brush = brush,
                            topLeft = Offset(rRect.left, rRect.top),
                            size = Size(rRect.width, rRect.height),
                            cornerRadius = rRect.topLeftCornerRadius, // Use the shape's corner radius
                            style = drawStyle
                        )
                    } else if (insetPath != null) {
                        drawPath(
                            path = insetPath!!,
                            brush = brush,
                            style = drawStyle
                        )
                    }
                }

            } else {
                // Rectangle: draw the stroke centered on the border's edge.
                val strokeWidth = drawStyle.width
                // The stroke is centered on the rect's edge, so the rect is pulled in by half the
                // width. A 4px stroke on 100×50 gives a rect at (2,2) of 96×46, and the outer edge
                // meets the bounds.
                val strokeHalfWidth = strokeWidth / 2
                val borderRectTopLeft = Offset(strokeHalfWidth, strokeHalfWidth)
                val borderRectSize = Size(
                    size.width - strokeWidth,
                    size.height - strokeWidth
                )

                drawRect(
                    brush = brush,
                    topLeft = borderRectTopLeft,
                    size = borderRectSize,
                    style = drawStyle
                )
            }
        }

    }
}


@ComposePreview
@Composable
private fun DashBorderPreview() {
    PreviewRow(
        Modifier
            .background(white)
            .padding(20.dp),
        arrangement = Arrangement.spacedBy(20.dp)
    ) {
        Text("None", modifier = Modifier.padding(16.dp))
        // The outer padding spaces the border from its neighbours, and the inner padding keeps the
        // text off the dashes.
        Text(
            "Dashed", modifier = Modifier
                .padding(16.dp)
                .dashedBorder(
                    4.dp, Brush.linearGradient(listOf(blue, purple, indigo)),
                    shape = RectangleShape
                )
                .padding(16.dp)
        )
        Text(
            "Round", modifier = Modifier
                .padding(16.dp)
                .dashedBorder(
                    3.dp, SolidColor(red),
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(16.dp)
        )
    }

}
