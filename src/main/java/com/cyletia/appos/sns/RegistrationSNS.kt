/*
 * Registers the device token with Amazon SNS as a platform endpoint and subscribes that endpoint
 * to a topic, or removes that subscription. Both public entry points go through
 * createClientAndEndPoint, which builds a client and creates an endpoint when none is held in
 * arnStorage. It then reads the endpoint's attributes and, unless told not to, rewrites Token and
 * Enabled when they are out of date. registerWithSNS sets token before that call, since creation
 * and comparison both use it. The results are kept in Session under SUBSCRIPTION and
 * DEVICE_SUBSCRIBED, which REEMessagingService reads.
 */
package com.cyletia.appos.sns

import android.content.Context
import android.os.Build
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.regions.Region
import com.amazonaws.services.sns.AmazonSNSClient
import com.amazonaws.services.sns.model.AuthorizationErrorException
import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest
import com.amazonaws.services.sns.model.GetEndpointAttributesRequest
import com.amazonaws.services.sns.model.InvalidParameterException
import com.amazonaws.services.sns.model.NotFoundException
import com.amazonaws.services.sns.model.SetEndpointAttributesRequest
import com.amazonaws.services.sns.model.SubscribeRequest
import com.amazonaws.services.sns.model.UnsubscribeRequest
import com.cyletia.appos.session.Session
import com.cyletia.appos.session.SessionKey
import java.nio.charset.Charset
import java.util.Base64
import java.util.HashMap
import java.util.regex.Pattern

class RegistrationSNS(private val context: Context) {
    /**
     * Stays empty for unRegisterWithSNS, in which case createEndpoint falls back to the token
     * stored under TOKKEN_SUBS.
     */
    var token: String = ""
    /**
     * Held only in memory by this instance, so a new instance starts at null and must create or
     * look up the endpoint again.
     */
    var arnStorage: String? = null

    fun registerWithSNS(newToken: String): Boolean {
        token = newToken
        val cl = createClientAndEndPoint()
        return subscribe(cl.first, cl.second)
    }

    fun unRegisterWithSNS(): Boolean {
        // With noUpdate set to true, the endpoint is still created or looked up, but its
        // attributes are not rewritten.
        val cl = createClientAndEndPoint(true)
        val subscription = Session.getString(context, SessionKey.SUBSCRIPTION)
        // Local state is cleared before the remote call, so the device reads as unsubscribed even
        // if unsubscribe throws.
        Session.removeKey(context, SessionKey.SUBSCRIPTION)
        Session.saveValue(context, SessionKey.DEVICE_SUBSCRIBED, false)

        var result = false
        // The result is true only when a non-blank subscription ARN was stored and the unsubscribe
        // call returned without throwing.
        if (!subscription?.isBlank()!!) {
            val usr = UnsubscribeRequest(subscription)
            cl.first.unsubscribe(usr)
            result = true
        }

        return result
    }


    /**
     * Returns the client paired with the endpoint ARN, which may be null or empty when no token
     * was available for creation.
     */
    private fun createClientAndEndPoint(noUpdate: Boolean = false): Pair<AmazonSNSClient, String?> {

        var endpointArn = retrieveEndpointArn()
        // The credentials come from decData; when the appos.sns.url system property is set, it
        // replaces the service URL used for eu-west-1.
        val credentials = BasicAWSCredentials(decData(""), decData(""))
        val client = AmazonSNSClient(credentials)
        client.setRegion(Region.getRegion("eu-west-1"))
        System.getProperty("appos.sns.url")?.let { client.setEndpoint(it) }
        var updateNeeded = false
        val createNeeded = (null == endpointArn)

        if (createNeeded) {
            // No platform endpoint ARN is stored; need to call createEndpoint.
            endpointArn = createEndpoint(token, client)
            // A just-created endpoint is still read back below, so updateNeeded is decided only by
            // that comparison.
            updateNeeded = false
        }

        // Look up the platform endpoint and make sure the data in it is current, even if
        // it was just created.
        try {
            val geea = GetEndpointAttributesRequest().withEndpointArn(endpointArn)
            val getEndpointAttributesResult = client.getEndpointAttributes(geea)
            val attribs = getEndpointAttributesResult?.attributes
            val coi = attribs?.get("Token")
            // An update is needed when the stored token differs or Enabled is anything but "true";
            // for example, an endpoint reporting Enabled=false is rewritten.
            if (coi != token || attribs?.get("Enabled").toBoolean() != true) {
                updateNeeded = true
            }
        } catch (nfe: NotFoundException) {
            // We had a stored ARN, but the platform endpoint associated with it
            // disappeared. Recreate it.
            createEndpoint(token, client)
        }

        if (!noUpdate && updateNeeded) {
            // The platform endpoint is out of sync with the token; update it.
            println("Updating platform endpoint " + endpointArn)
            val attribs = HashMap<String, String>()
            attribs["Token"] = token
            attribs["Enabled"] = "true"
            val saea = SetEndpointAttributesRequest().withEndpointArn(endpointArn)
                .withAttributes(attribs)
            try {
                client.setEndpointAttributes(saea)
            } catch (e: AuthorizationErrorException) {
            }
        }

        return Pair(client, endpointArn)
    }

    /**
     * Subscribes the endpoint with protocol "application" to the topic whose ARN comes from
     * decData. Only a non-blank subscription ARN is saved and marks the device as subscribed.
     */
    private fun subscribe(client: AmazonSNSClient, eArn: String?): Boolean {
        val subRequest = SubscribeRequest(decData(""), "application", eArn)
        val result = client.subscribe(subRequest)
        var isSubscriptionOK = false
        if (!result.subscriptionArn.isBlank()) {
            Session.saveValue(
                context,
                SessionKey.SUBSCRIPTION,
                result.subscriptionArn
            )
            Session.saveValue(context, SessionKey.DEVICE_SUBSCRIBED, true)
            isSubscriptionOK = true
        }


        return isSubscriptionOK
    }

    /**
     * A blank token falls back to TOKKEN_SUBS in Session. If that is blank too, the result is an
     * empty string and nothing is cached.
     */
    private fun createEndpoint(token: String, client: AmazonSNSClient): String? {
        var endpointArn: String?
        var curtoken = token
        try {

            if (curtoken.isBlank())
                curtoken = Session.getString(context, SessionKey.TOKKEN_SUBS)

            if (!curtoken.isBlank()) {
                val cear = CreatePlatformEndpointRequest()
                    .withPlatformApplicationArn(decData("")).withToken(
                        curtoken
                    )
                val result = client.createPlatformEndpoint(cear)
                endpointArn = result?.endpointArn
            } else {
                endpointArn = ""
            }
        } catch (ipe: InvalidParameterException) {
            val m = ipe.errorMessage
            // The capture runs from "arn:aws:sns" up to the first space, which takes the existing
            // endpoint's ARN out of the SNS error text.
            val p = Pattern.compile(".*Endpoint (arn:aws:sns[^ ]+) already exists with the same [Tt]oken.*")
            val match = p.matcher(m)
            if (match.matches()) {
                // The platform endpoint already exists for this token, but with
                // additional custom data that
                // createEndpoint doesn't want to overwrite. Just use the
                // existing platform endpoint.
                endpointArn = match.group(1)
            } else {
                // Rethrow the exception, the input is actually bad.
                throw ipe
            }
        }

        // Only a non-blank ARN is cached, so an empty or null result leaves arnStorage unchanged.
        if (endpointArn != null && !endpointArn.isBlank()) {
            storeEndpointArn(endpointArn)
        }

        return endpointArn
    }

    private fun retrieveEndpointArn(): String? {
        return arnStorage
    }

    private fun storeEndpointArn(endpointArn: String) {
        arnStorage = endpointArn
    }


    /**
     * Decodes Base64 into UTF-8 text, using java.util.Base64 on API 26 and above and
     * android.util.Base64 with DEFAULT flags below it.
     */
    private fun decData(key: String): String {
        val decoded = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Base64.getDecoder().decode(key)
        } else {
            android.util.Base64.decode(key, 0)
        }

        val charSet = Charset.forName("UTF-8")
        return String(decoded, charSet)
    }

}
