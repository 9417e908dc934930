package com.selrovio.picopino

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Every compiled view binding inflates its layout through its own static inflate(LayoutInflater)
 * under the app theme, in an activity: the layout exists, each bound view has the id and type the binding expects.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {

    private val packages = listOf(
        "com.selrovio.picopino.databinding",
        "com.selrovio.commonlib.databinding",
        "com.selrovio.videoplayerlib.databinding",
        "com.xinlan.imageeditlibrary.databinding",
    )

    private fun bindingClasses(): List<Class<*>> = packages.flatMap { pkg ->
        val dir = javaClass.classLoader!!.getResources(pkg.replace('.', '/')).toList()
            .map { File(it.toURI()) }.filter { it.isDirectory }
        dir.flatMap { d -> d.listFiles { f -> f.name.endsWith("Binding.class") }!!.toList() }
            .map { Class.forName(pkg + "." + it.name.removeSuffix(".class")) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) }
    }.sortedBy { it.name }

    @Test
    fun everyBindingInflatesItsLayout() {
        // an activity, since some custom views take their context as the hosting activity
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_Picopino)
        val inflater = controller.create().get().layoutInflater
        val classes = bindingClasses()
        assertTrue("only ${classes.size} binding classes found", classes.size > 100)

        val failures = classes.mapNotNull { cls ->
            try {
                val binding = cls.getMethod("inflate", LayoutInflater::class.java)
                    .invoke(null, inflater) as ViewBinding
                if (binding.root == null) "${cls.simpleName}: no root" else null
            } catch (e: java.lang.reflect.InvocationTargetException) {
                val cause = generateSequence(e.targetException) { it.cause }.last()
                "${cls.simpleName}: ${cause.javaClass.simpleName}: ${cause.message}"
            }
        }
        assertEquals(failures.joinToString("\n"), emptyList<String>(), failures)
    }
}
