package com.cyletia.appos

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.model.layer.TextLayer
import com.cyletia.appos.ui.webview.WebviewDialogFragment
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import stubs.GridApiServer
import java.io.File
import java.nio.file.Files
import java.net.URL

/** The host's side of the tests: the API stand-in the app is pointed at, and waiting for the app. */
object TestHost {
    private var server: HttpServer? = null

    /** Starts the stand-in once and points the app's settings at it; call before the app starts. */
    fun startServer(port: Int = 0) {
        if (server == null) server = GridApiServer.start(port)
        pointAt(server!!.address.port)
    }

    /**
     * Starts the stand-in on [port] over a copy of its data folder whose archive 173 (config.properties)
     * gives [config] in place of its own values.
     */
    fun startServer(port: Int, config: Map<String, String>) {
        val data = Files.createTempDirectory("gridapi")
        File(System.getProperty("gridapi.data")).listFiles()!!.forEach { it.copyTo(data.resolve(it.name).toFile()) }
        // Properties keep the last value a key is given.
        data.resolve("config.properties").toFile().appendText(config.entries.joinToString("") { "${it.key}=${it.value}\n" })
        stopServer()
        server = GridApiServer.start(port, data)
        pointAt(port)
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
    fun <T> waitFor(timeoutMillis: Long = 60_000, condition: () -> T?): T {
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

    /** Fails unless each key path the app sets on [lottie] (layer, group, content names) names one element of the animation it loaded. */
    fun assertKeyPaths(lottie: LottieAnimationView, paths: List<List<String>>) =
        paths.forEach { assertEquals(it.joinToString("/"), 1, lottie.resolveKeyPath(KeyPath(*it.toTypedArray())).size) }

    /**
     * The text that the Lottie text layer at [path] shows: its own text as the view's text delegate
     * replaces it (the delegate matches a layer by that text). Null until the animation has the layer.
     */
    fun lottieText(lottie: LottieAnimationView, vararg path: String): String? {
        val layer = lottie.resolveKeyPath(KeyPath(*path)).singleOrNull()?.resolvedElement as? TextLayer ?: return null
        val own = (TextLayer::class.java.getDeclaredField("textAnimation").apply { isAccessible = true }.get(layer) as TextKeyframeAnimation).value.text
        return (lottie.drawable as LottieDrawable).textDelegate?.getTextInternal(path.last(), own) ?: own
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

    /**
     * A detail screen's options sheet: Share sends a PNG of the screen through the FileProvider with
     * the screen's title (J37), and Info opens the help page [name] of archive 171 in English (J38).
     */
    fun shareAndHelp(activity: FragmentActivity, name: String) {
        val help = JSONObject(URL("${System.getProperty("appos.api.url")}/archives/171/download_json").readText()).getJSONArray("ayuda")
        activity.findViewById<View>(R.id.ivToolbarMore)!!.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvBottomSheetOptionsShare)?.takeIf { it.isShown } }.performClick()
        val chooser = waitFor { shadowOf(activity).nextStartedActivity }
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("es.asseco.ree.fileprovider", uri.authority)
        val png = File(File(activity.cacheDir, "images"), uri.lastPathSegment!!).readBytes()
        assertEquals("PNG", String(png, 1, 3))
        assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT)!!.contains(activity.findViewById<TextView>(R.id.tvToolbarTitle)!!.text))

        activity.findViewById<View>(R.id.ivToolbarMore)!!.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvBottomSheetOptionsInfo)?.takeIf { it.isShown } }.performClick()
        fun webview() = fragments(activity.supportFragmentManager).filterIsInstance<WebviewDialogFragment>().firstOrNull { it.isAdded }
        val title = waitFor { webview()?.view?.findViewById<TextView>(R.id.tvToolbarTitle)?.takeIf { it.text.isNotEmpty() } }
        val topic = (0 until help.length()).map { help.getJSONObject(it) }.first { it.getString("nombre") == name }
        val english = (0 until topic.getJSONArray("idiomas").length()).map { topic.getJSONArray("idiomas").getJSONObject(it) }.first { it.getString("idioma") == "en" }
        assertEquals(english.getJSONObject("contenido").getString("titulo"), title.text.toString())
        webview()!!.dismiss()
    }

    /** Every fragment under [manager], nested ones included. */
    fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
