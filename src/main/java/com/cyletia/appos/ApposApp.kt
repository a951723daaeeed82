/*
 * Sets up the Android application process before any activity runs. attachBaseContext applies the
 * saved locale to the incoming context first. onCreate then starts Koin with the presentation,
 * domain and data modules and registers the navigator's activity lifecycle callbacks. Finally it
 * initialises Joda-Time for Android.
 */
package com.cyletia.appos

import android.app.Application
import android.content.Context
import com.cyletia.appos.data.di.DataKoinConfiguration
import com.cyletia.appos.di.PresentationModuleDefinition
import com.cyletia.appos.domain.di.domainModule
import com.cyletia.appos.navigation.NavigatorLifecycle
import com.cyletia.appos.utility.LanguageUtilities
import net.danlew.android.joda.JodaTimeAndroid
import org.koin.android.ext.koin.androidContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.startKoin
import org.koin.dsl.module

class ApposApp : Application(), KoinComponent {

    /**
     * Resolved lazily through Koin, so it must not be read before startKoin has run in initDI.
     */
    private val navigator by inject<NavigatorLifecycle>()
    var isFirstLoad: Boolean = true

    override fun onCreate() {
        super.onCreate()

        // This must run before initActivityLifecycle, whose first read of navigator needs the Koin
        // container to exist.
        initDI()
        initActivityLifecycle()
        JodaTimeAndroid.init(this)
    }

    private fun initDI() {
        startKoin {
            androidContext(this@ApposApp)
            modules(
                listOf(
                    module(moduleDeclaration = PresentationModuleDefinition),
                    domainModule,
                    DataKoinConfiguration(
                        System.getProperty("appos.api.url", "https://api.esios.example"),
                        "Token token=YOUR_API_TOKEN",
                        "YOUR_API_TOKEN"
                    ).getModule()
                )
            )
        }
    }

    private fun initActivityLifecycle() {
        registerActivityLifecycleCallbacks(navigator.activityLifecycleCallbacks)
    }

    /**
     * This runs before onCreate, so the locale update is applied to the base context before the
     * superclass attaches it. A null context is passed straight through.
     */
    override fun attachBaseContext(base: Context?) {
        base?.let {
            LanguageUtilities.updateLocale(base)
        }
        super.attachBaseContext(base)
    }
}
