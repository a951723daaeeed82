/*
 * Inflates every generated view-binding class and four widget layouts inside a live MainActivity,
 * so a layout that can't inflate with the app's theme and resources fails the test.
 */
package com.cyletia.appos

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RemoteViews
import com.cyletia.appos.ui.main.MainActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Every layout inflates through its binding class, and every widget layout as RemoteViews. */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    @After
    fun stop() = TestHost.stopApp()

    @Test
    fun everyBindingAndWidgetLayoutInflates() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        // Bindings are found by listing the compiled databinding package directory on the test
        // classpath, which works only while it is a folder and not a jar.
        val bindings = File(javaClass.classLoader!!.getResource("com/cyletia/appos/databinding")!!.toURI())
            .list()!!.filter { it.endsWith("Binding.class") }
        // Requiring more than 100 classes keeps an empty or wrong listing from passing with
        // nothing inflated.
        check(bindings.size > 100)
        bindings.forEach {
            Class.forName("com.cyletia.appos.databinding." + it.removeSuffix(".class"))
                .getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
        }
        listOf(
            R.layout.widget_generation_technology_single, R.layout.widget_generation_technology_multiple,
            R.layout.widget_retail_price_tariff, R.layout.widget_retail_advance_price
        ).forEach { RemoteViews(activity.packageName, it).apply(activity, FrameLayout(activity)) }
    }
}
