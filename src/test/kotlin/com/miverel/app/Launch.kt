/*
 * Waits until the main screen is laid out, prints the shown view tree with one line for each view
 * that has a resource name, text or an ad class, and then draws the decor view into a PNG. Hidden
 * views and everything under them are left out of the printout.
 */
package com.miverel.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Not part of the suite: `mvn test -Dtest=Launch` starts the app as the launcher does, prints the
 * views the main screen shows and saves it as target/screenshots/main.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch : AppTest() {

    @Test
    fun start() {
        val main = startApp()
        // Before layout the decor view's width and height are 0, and Bitmap.createBitmap rejects a
        // zero size.
        waitFor { main.findViewById<View>(R.id.bottom_nav).isLaidOut }
        val root = main.window.decorView
        print(root, "")
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshots/main.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    private fun print(view: View, indent: String) {
        if (!view.isShown) return
        // Only positive ids are looked up. An id with no resource entry makes getResourceEntryName
        // throw, and runCatching turns that into null.
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
        // Ad views are printed even when they have no id or text.
        val ad = view.javaClass.name.startsWith("com.google.android.gms")
        if (id != null || text != null || ad) println("$indent${view.javaClass.simpleName} ${id ?: ""} ${text?.let { "\"$it\"" } ?: ""}")
        if (view is ViewGroup) (0 until view.childCount).forEach { print(view.getChildAt(it), "$indent  ") }
    }
}
