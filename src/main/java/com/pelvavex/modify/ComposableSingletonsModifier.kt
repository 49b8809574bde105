/*
 * Holds a composable demo in a singleton: a padded outer box contains a 100 dp circle whose
 * touchIndicator callback stores the Boolean it receives in remembered state, and the centered
 * label reads that state.
 */
package com.pelvavex.modify

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

public object ComposableSingletonsModifier {
    // Demo of touchIndicator: the label follows the touch state of the circle
    internal val touchIndicatorDemo: @Composable () -> Unit = @Composable {
        // The background comes before the padding, so the 20 dp inset is painted white too.
        Box(
            modifier = Modifier
                .background(white)
                .padding(20.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The flag starts false, so the label shows "Not Touch" until the callback first
            // reports true.
            var isTouch by remember { mutableStateOf(false) }
            // Size is applied first, so the touch modifier, border and circular background all
            // work on the same 100 dp box.
            Box(
                modifier = Modifier
                    .size(100.dp)
                    .touchIndicator { isTouch = it }
                    .border(1.dp, black, CircleShape)
                    .background(white, CircleShape),
                contentAlignment = Alignment.Center,

                ) {
                // Reading isTouch here means the label recomposes whenever the callback changes
                // the flag.
                Text(text = if (isTouch) "Touch" else "Not Touch")
            }
        }

    }
}
