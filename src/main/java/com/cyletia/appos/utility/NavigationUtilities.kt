/*
 * Builds the intents the app uses to leave or re-enter itself. One is a deep link into the
 * navigation graph that carries home screen data as JSON. The other opens the app's page in the
 * store.
 */
package com.cyletia.appos.utility

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.navigation.NavDeepLinkBuilder
import com.google.gson.Gson
import com.cyletia.appos.R
import com.cyletia.appos.model.home.HomeExtraData

object NavigationUtilities {

    /**
     * The HomeExtraData is serialized with Gson under the homeExtra key, and the splash
     * destination must read it back from that key. The returned PendingIntent opens the splash
     * screen inside mobile_navigation.
     */
    fun getNavigationAction(context: Context, homeExtraData: HomeExtraData): PendingIntent {

        val args = Bundle().apply {
            val jString = Gson().toJson(homeExtraData)
            putString(Extra.homeExtra.name, jString)
        }

        return NavDeepLinkBuilder(context)
            .setGraph(R.xml.mobile_navigation)
            .setDestination(R.id.navigation_splash)
            .setArguments(args)
            .createPendingIntent()
    }

    /**
     * Builds the store details address with this app's id as the query parameter.
     */
    private fun uriStore(): Uri.Builder {
        return Uri
            .parse("https://play.google.com/store/apps/details")
            .buildUpon()
            .appendQueryParameter("id", "es.asseco.ree")
    }

    fun goToStore(context: Context) {

        val uri = uriStore()
        val intent = Intent(Intent.ACTION_VIEW)
            .setData(uri.build())
        ContextCompat.startActivity(context, intent, null)
    }

    enum class Extra {
        homeExtra
    }
}
