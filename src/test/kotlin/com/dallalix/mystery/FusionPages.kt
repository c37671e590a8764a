/*
 * Helpers for the pages MainActivity starts outside Compose. sdkPage takes the next intent
 * MainActivity started, checks that it targets A, and builds that activity through Robolectric.
 * views, viewWithText and tickAgreement search a built page's view tree, and snackText reads the
 * latest toast's own view.
 */
package com.dallalix.mystery

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import com.alicom.fusion.auth.numberauth.FusionNumberAuthActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The page the fusion SDK stand-in started over MainActivity, launched as the system would. */
inline fun <reified A : Activity> AndroidComposeTestRule<*, MainActivity>.sdkPage(): A {
    var started: Intent? = null
    // Polls MainActivity's shadow and keeps the first started intent it finds. Reading
    // nextStartedActivity consumes that intent, so a later sdkPage call waits for the next one.
    waitUntil(30_000) { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
    assertEquals(A::class.java.name, started!!.component!!.className)
    return Robolectric.buildActivity(A::class.java, started).setup().get()
}

/**
 * Each step of the sequence is the children of every ViewGroup in the previous level, starting
 * from the decor view. ifEmpty turns an empty level into null, which ends the sequence, and
 * flatten then yields the tree level by level.
 */
fun Activity.views(): Sequence<View> =
    generateSequence(listOf(window.decorView)) { views -> views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
        .flatten()

/**
 * first throws NoSuchElementException when no TextView's text matches exactly.
 */
fun Activity.viewWithText(text: String) = views().first { (it as? TextView)?.text?.toString() == text }

/** The latest SnackBarManager message, which the toast library shows in its own view. */
fun snackText(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(multiplatform.network.cmptoast.R.id.text)?.text?.toString()

/**
 * Clicks the first CheckBox in level order, which on the number-auth page is the agreement box.
 */
fun FusionNumberAuthActivity.tickAgreement() = views().filterIsInstance<CheckBox>().first().performClick()
