package com.cyletia.appos

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import stubs.GridApiServer
import java.net.URL

/** The host's side of the tests: the API stand-in the app is pointed at, and waiting for the app. */
object TestHost {
    private var server: HttpServer? = null

    /** Starts the stand-in once and points the app's settings at it; call before the app starts. */
    fun startServer(port: Int = 0) {
        if (server == null) server = GridApiServer.start(port)
        pointAt(server!!.address.port)
    }

    /** Points the app's settings at [port] of this machine; read when the app starts. */
    fun pointAt(port: Int) {
        System.setProperty("appos.api.url", "http://localhost:$port")
        System.setProperty("appos.sns.url", "http://localhost:$port")
    }

    /** Stops the stand-in, so that the app's requests fail until it starts again. */
    fun stopServer() {
        server?.stop(0)
        server = null
    }

    /** Runs the main looper until [condition] gives a value, while the app's requests run. */
    fun <T> waitFor(timeoutMillis: Long = 20_000, condition: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            condition()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /** The texts of the views shown under [view]. */
    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** What the stand-in answers for [path], as the tests' expected values. */
    fun standIn(path: String): JSONObject =
        JSONObject(URL(System.getProperty("appos.api.url") + path).readText())

    /**
     * A connected Wi-Fi network, and the manifest's androidx-startup provider created as the
     * platform does when the process starts (Robolectric creates no providers): it initialises
     * WorkManager, whose alert workers need the network.
     */
    fun startProviders() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        // A new process per test: the start-up state and WorkManager of the previous test's
        // application are dropped.
        ReflectionHelpers.setStaticField(AppInitializer::class.java, "sInstance", null)
        WorkManagerImpl.setDelegate(null)
        ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDefaultInstance", null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.cyletia.appos.androidx-startup")
    }

    fun stopApp() = stopKoin()

    /** FileProvider keeps the roots it read in a static cache; each test has its own data folder, as a new install would. */
    fun forgetFileProviderRoots() =
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}
