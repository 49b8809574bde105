/*
 * Colour constants shared across the package; the tests compare captured pixels directly against
 * red, blue and purple.
 */
package com.pelvavex.modify

import androidx.compose.ui.graphics.Color

// Colours of the previews and demos.
internal val white = Color.White
internal val black = Color.Black
internal val blue = Color(0xFF2196F3)
internal val purple = Color(0xFF9C27B0)
internal val indigo = Color(0xFF3F51B5)
internal val red = Color(0xFFF44336)
