// The start command's host (not a test): it brings up the shop stand-in, boots MainApplication and
// MainActivity under Robolectric, waits for the first screen, prints its visible texts and saves a
// PNG of it to target/start-screen.png. Run it with the README's start command.
package com.dallalix.mystery.stub

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.dallalix.mystery.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    init {
        System.setProperty("mystery.baseUrl", ShopServer.start())
    }

    @get:Rule
    val app = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        app.waitUntil(10_000) { visibleTexts().isNotEmpty() }
        app.waitForIdle()
        println("== First screen ==")
        visibleTexts().forEach { println(it) }
        val file = File("target/start-screen.png")
        saveScreen(file)
        println("== Saved ${file.absolutePath} ==")
        ShopServer.shutdown()
    }

    private fun visibleTexts(): List<String> =
        app.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().flatMap { texts(it) }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            node.children.flatMap { texts(it) }

    private fun saveScreen(file: File) {
        val views = listOfNotNull<View>(app.activity.window.decorView, ShadowDialog.getLatestDialog()?.window?.decorView)
        val root = views.first()
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        views.forEach { view ->
            val location = IntArray(2).also { view.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(location[0].toFloat(), location[1].toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
