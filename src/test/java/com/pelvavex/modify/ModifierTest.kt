/*
 * Exercises touchIndicator in two ways: through the touch demo, whose text follows the pressed
 * state, and through a bare 100 dp box that records each callback value in order. Together the
 * tests cover press, release, and a pointer dragged out of the element followed by a fresh press,
 * checking that true and false always come in pairs.
 */
package com.pelvavex.modify

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class ModifierTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun demoReadsTouchWhileTheCircleIsHeld() {
        rule.setContent { ComposableSingletonsModifier.touchIndicatorDemo() }
        // onNodeWithText matches the whole text by default, so "Touch" and "Not Touch" are told
        // apart.
        rule.onNodeWithText("Not Touch").assertExists()
        // The circle sits in the middle of the demo.
        rule.onRoot().performTouchInput { down(center) }
        rule.onNodeWithText("Touch").assertExists()
        rule.onRoot().performTouchInput { up() }
        rule.onNodeWithText("Not Touch").assertExists()
    }

    @Test
    fun pointerLeavingTheElementCancelsAndTheNextPressCountsAgain() {
        val touches = mutableListOf<Boolean>()
        rule.setContent { Box(Modifier.size(100.dp).touchIndicator { touches += it }.testTag("box")) }
        val box = rule.onNodeWithTag("box")
        // Moving to twice the box's size takes the pointer outside it, which cancels the wait for
        // release, so false is reported without any up event.
        box.performTouchInput { down(center); moveTo(Offset(width * 2f, height * 2f)) }
        // runOnIdle waits until pending input has been processed before the list is read.
        rule.runOnIdle { assertEquals(listOf(true, false), touches) }
        // The up ends the first gesture and the next down starts a new one, so a second true/false
        // pair is recorded.
        box.performTouchInput { up(); down(center); up() }
        rule.runOnIdle { assertEquals(listOf(true, false, true, false), touches) }
    }
}
