/*
 * Desktop entry point that opens one window with the demos stacked in a Column. The top row holds
 * the touch indicator demo, boxes bordered by dashedBorder with a plain stroke, a rounded
 * rectangle and a gradient circle, and a Text styled through orIf. Below that row come the two
 * lazy list demos. Everything sits on a white background, and closing the window exits the
 * application.
 */
package com.pelvavex.modify

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application

/** Opens a window showing the library at work. */
fun main() = application {
    Window(onCloseRequest = ::exitApplication, title = "modify") {
        Column(Modifier.background(white)) {
            Row(horizontalArrangement = Arrangement.spacedBy(20.dp)) {
                ComposableSingletonsModifier.touchIndicatorDemo()
                // Padding comes before size and border, so each border surrounds the 100 dp box
                // and the 20 dp gap lies outside it.
                Box(Modifier.padding(20.dp).size(100.dp).dashedBorder(BorderStroke(2.dp, blue)))
                Box(Modifier.padding(20.dp).size(100.dp).dashedBorder(3.dp, red, RoundedCornerShape(16.dp)))
                Box(
                    Modifier.padding(20.dp).size(100.dp)
                        .dashedBorder(4.dp, Brush.linearGradient(listOf(purple, indigo)), CircleShape)
                )
                // With a true condition, orIf yields the lambda's modifier in place of its
                // receiver, as ExtensionTest checks. The text therefore gets the red background,
                // and because padding follows it, the red also fills the 16 dp margin.
                Text("orIf", Modifier.orIf(true) { Modifier.background(red) }.padding(16.dp))
            }
            ComposableSingletonsLazyColumnKt.itemsWithDividerDemo()
            ComposableSingletonsLazyColumnKt.layoutItemsDemo()
        }
    }
}
