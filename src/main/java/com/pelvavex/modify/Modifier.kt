/*
 * Turns raw pointer input on an element into a pressed or not-pressed signal, without consuming or
 * interpreting the gesture further; the preview shows the touch demo built on it.
 */
package com.pelvavex.modify

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.tooling.preview.Preview as ComposePreview

/**
 * Reports whether the element is pressed: [onTouch] gets true when a pointer goes down on it, and
 * false when that pointer is lifted or the gesture is cancelled.
 */
fun Modifier.touchIndicator(onTouch: (Boolean) -> Unit): Modifier = pointerInput(onTouch) {
    // pointerInput is keyed on onTouch, so passing a different callback restarts the detector.
    // awaitEachGesture runs this block again for every new gesture, so a later press reports true
    // and false again.
    awaitEachGesture {
        awaitFirstDown()
        onTouch(true)
        // This returns on release and also on cancellation, which includes the pointer moving out
        // of the element, so false follows the true in both cases.
        waitForUpOrCancellation()
        onTouch(false)
    }
}

@ComposePreview
@Composable
private fun TouchIndicatorPreview() {
    ComposableSingletonsModifier.touchIndicatorDemo()
}
