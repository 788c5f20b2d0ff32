/*
 * Shared Robolectric helpers. A base class resets the database singleton before each test,
 * startApp follows the launcher path from splash to main, and small view and dialog helpers act on
 * screens and then run the main looper. waitFor is how tests wait for background work: it polls a
 * check while advancing the looper's clock and sleeping real time.
 */
package com.miverel.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.miverel.app.data.database.AppDatabase
import com.miverel.app.ui.MainActivity
import com.miverel.app.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Runs under Robolectric, each test with a database of its own. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun forgetTheLastTestsDatabase() {
        // This clears the private static "instance" field through reflection. Without it,
        // getInstance would hand back the database built in an earlier test.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }
}

/** The database as the app opens it. */
fun db(): AppDatabase = AppDatabase.getInstance(RuntimeEnvironment.getApplication())

/** Starts the app as the launcher does: the manifest's launcher activity, then what it opens. */
fun startApp(): MainActivity = launchApp().get()

/** The same start, handing back the main screen's controller so a test can recreate it. */
fun launchApp(): ActivityController<MainActivity> {
    val app = RuntimeEnvironment.getApplication()
    assertTrue(app is MiveRelApp)
    // The manifest's launcher intent, so a wrong launcher activity fails the assertions below.
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
    assertEquals(launch.component!!.className, splash.javaClass.name)
    assertEquals("MiveRel", splash.findViewById<TextView>(R.id.splashAppName).text.toString())
    // Advancing the main looper by the splash delay lets the splash's delayed start of the main
    // screen run.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_MS))
    val next = shadowOf(splash).nextStartedActivity
    assertEquals(MainActivity::class.java.name, next.component!!.className)
    // The switch to the main screen must use the fade_in enter animation.
    assertEquals(R.anim.fade_in, shadowOf(splash).pendingTransitionEnterAnimationResourceId)
    assertTrue(splash.isFinishing)
    // setup takes the main activity through create, start and resume, and the controller is
    // returned so a test can recreate it.
    return Robolectric.buildActivity(MainActivity::class.java, next).setup()
}

/** Runs the main looper, with time passing, until the check holds; work on other threads goes on. */
fun waitFor(check: () -> Boolean) {
    // At most 500 rounds, each adding 20 ms of looper time and 10 ms of real sleep: about 10 s
    // simulated and 5 s real before the test fails.
    repeat(500) {
        if (check()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }
    fail("condition not met in time")
}

/**
 * Throws if no fragment has the tag or its view has not been created yet.
 */
fun MainActivity.tab(tag: String): View = supportFragmentManager.findFragmentByTag(tag)!!.requireView()

fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

fun View.click(id: Int) {
    findViewById<View>(id).performClick()
    // Running the looper after the click lets work the click posted run before the next assertion.
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Fails with a cast error if the latest dialog is not an AlertDialog.
 */
fun dialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

fun AlertDialog.title(): String = findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()

fun AlertDialog.input(): EditText = findEditText(window!!.decorView)!!

/** Types into the dialog's text field and presses its positive button. */
fun AlertDialog.answer(text: String? = null) {
    if (text != null) input().setText(text)
    getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Depth-first search that returns the first EditText in child order.
 */
private fun findEditText(view: View): EditText? = when (view) {
    is EditText -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEditText(view.getChildAt(it)) }
    else -> null
}
