/*
 * Checks that orIf returns the lambda's value only when the condition is true, and otherwise never
 * calls the lambda.
 */
package com.pelvavex.modify

import org.junit.Assert.assertEquals
import org.junit.Test

class ExtensionTest {
    @Test
    fun orIfGivesTheOtherValueOnlyWhenTheConditionHolds() {
        assertEquals("other", "this".orIf(true) { "other" })
        assertEquals("this", "this".orIf(false) { error("other is not asked for") })
    }
}
