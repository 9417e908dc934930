package com.selrovio.picopino

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * Drives screens as the system would: opens activities, starts the ones the app asks for, reads what
 * every window (activity, pops, dialogs) shows.
 */
object Screens {

    private val opened = mutableListOf<ActivityController<*>>()

    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { opened += it }.setup().get()

    /** Destroys the activities opened here, so none goes on collecting app-wide state in later tests. */
    fun closeAll() {
        opened.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
    }

    /** Opens the activity that [from] started last, if any. */
    fun next(from: Context): Activity? = (if (from is Activity) shadowOf(from).nextStartedActivity
        else shadowOf(from as Application).nextStartedActivity)?.let { intent ->
        @Suppress("UNCHECKED_CAST")
        open(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** Opens the activity the app started last from a non-activity context (a pop, a fragment's app context). */
    fun nextFromApp(): Activity = next(ApplicationProvider.getApplicationContext<Application>())!!

    /** The views of every window on screen: the activities' and the pops' above them. */
    fun windows(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }

    /** A view by id in any window (pop windows don't look ids up themselves). */
    fun find(id: Int): View? = windows().firstNotNullOfOrNull { find(it, id) }

    private fun find(view: View, id: Int): View? = if (view.id == id) view
    else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), id) } }

    /** The shown view with [id] in the topmost window that has one. */
    fun shown(id: Int): View = windows().reversed().firstNotNullOf { shown(it, id) }

    fun shown(v: View, id: Int): View? = if (v.id == id && v.isShown) v
    else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it), id) } }

    /** Every visible text on screen. */
    fun texts(): List<String> = windows().flatMap { texts(it) }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Waits (running the main looper) until some window shows [text]. */
    fun waitForText(text: String, timeoutMs: Long = 10_000): Boolean =
        TestServer.waitUntil(timeoutMs) { texts().any { it.contains(text) } }
}
