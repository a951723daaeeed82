/*
 * Defines two user profiles, plus helpers that read the stored profile name from the session and
 * map it to a constant.
 */
package com.cyletia.appos.model.settings

import android.content.Context

import com.cyletia.appos.session.Session
import com.cyletia.appos.session.SessionKey

// enum
enum class Profile {
    EXPERT,
    BASIC;

    companion object {
        fun Profile.isBasic(): Boolean
        {
            return this == Profile.BASIC
        }

        fun Profile.isExpert(): Boolean
        {
            return this == Profile.EXPERT
        }

        /**
         * JvmName avoids a JVM signature clash with the extension above, since both compile to
         * isExpert(Profile).
         */
        @JvmName("isExpertOf") fun isExpert(profile: Profile) = profile.isExpert()

        fun getProfile(context: Context): Profile
        {
            val search = Session.getString(context, SessionKey.PROFILE)
            // The name match ignores case, and a missing or unknown value falls back to EXPERT, so
            // this never returns null.
            return Profile.values().find{ p -> p.name.equals(search, ignoreCase = true) } ?: EXPERT
        }

        fun anyProfileSelected(context: Context): Boolean
        {
            val profile: String? = Session.getString(context, SessionKey.PROFILE)
            return !(profile.isNullOrEmpty())
        }
    }
}
