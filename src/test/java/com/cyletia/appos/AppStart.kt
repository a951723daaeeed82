package com.cyletia.appos

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyletia.appos.model.wholesaler.tertiarysecdev.TertiarySecDev
import com.cyletia.appos.navigation.AppNavigator
import com.cyletia.appos.ui.main.MainActivity
import com.cyletia.appos.utility.enums.Category
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (README): Robolectric hosts the app as a phone would. The API stand-in runs, ApposApp and
 * MainActivity start from the manifest, the first-start profile is answered, and the screen named by
 * -Dappos.screen is reached through the app's own navigation. Leaves target/screen-NAME.png and
 * target/screen-NAME.txt (the texts shown). Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class AppStart {

    companion object {
        @BeforeClass @JvmStatic
        fun server() = TestHost.startServer()
    }

    @Test
    fun start() {
        val screen = System.getProperty("appos.screen", "home")
        // The host creates the manifest's providers (WorkManager's start-up) and the network, as a phone does.
        TestHost.startProviders()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestHost.waitFor { activity.findViewById<View>(R.id.btnProfileContinue)?.takeIf { it.isShown } }.apply {
            activity.findViewById<View>(R.id.toggleProfileExpert)?.performClick()
            performClick()
        }
        TestHost.waitFor { activity.findViewById<RecyclerView>(R.id.rvHome)?.takeIf { it.childCount > 0 } }
        val navigator = GlobalContext.get().get<AppNavigator>()
        val bottom = activity.findViewById<BottomNavigationView>(R.id.navView)!!
        when (screen) {
            "home" -> Unit
            "demand" -> navigator.goToDemand()
            "generation" -> navigator.goToGeneration()
            "emissions" -> navigator.goToEmissions()
            "exchanges" -> navigator.goToExchanges()
            "potency" -> navigator.goToPotencyAndEnergy()
            "maxmin" -> navigator.goToMaxMin()
            "retail" -> navigator.goToRetailPrice()
            "settings" -> navigator.goToSettingsFragment()
            "alerts" -> bottom.selectedItemId = R.id.navigation_alerts
            "about" -> bottom.selectedItemId = R.id.navigation_about_of
            else -> {
                navigator.goToWholesaler(Category.WHOLESALER)
                settle()
                when (screen) {
                    "wholesaler" -> Unit
                    "dailymarket" -> navigator.goToDailyMarket()
                    "finalprice" -> navigator.goToFinalPrice()
                    "replacementreserve" -> navigator.goToReplacementReserve()
                    "tertiary" -> navigator.goToTertiarySecDev(TertiarySecDev.values().first())
                    else -> error("unknown screen $screen")
                }
            }
        }
        settle()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val target = File(System.getProperty("appos.target", "target"))
        File(target, "screen-$screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(target, "screen-$screen.txt").writeText(TestHost.visibleTexts(root).joinToString("\n"))
        TestHost.stopApp()
    }

    /** Lets the screen's requests come back and its views fill. */
    private fun settle() {
        val end = System.currentTimeMillis() + 3_000
        TestHost.waitFor { if (System.currentTimeMillis() > end) true else null }
    }
}
