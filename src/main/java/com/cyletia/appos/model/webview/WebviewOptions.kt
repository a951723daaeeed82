/*
 * Holds what a web view screen needs to show either help content for one category or FAQ content.
 * Help content comes from a HelpData cache kept in the session, indexed first by language value
 * and then by category. FAQ content is held directly. isModeHelp picks which source isAllEmpty and
 * getIdiomaData read, and isNeededCallRequest uses isAllEmpty to decide whether to fetch.
 */
package com.cyletia.appos.model.webview

import android.content.Context

import com.cyletia.appos.model.ContentInfoData
import com.cyletia.appos.model.help.HelpData
import com.cyletia.appos.session.Session
import com.cyletia.appos.session.SessionKey
import com.cyletia.appos.utility.LanguageUtilities
import com.cyletia.appos.utility.NetworkUtilities
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Language

// data
data class WebviewOptions(val context: Context) {
    var category: Category = Category.NONE
    var idiomaDataFaqs: ContentInfoData = ContentInfoData()
    var isModeHelp: Boolean = true
    var helpData: HelpData = Session.getFromGson(context, SessionKey.HELP_DATA, HelpData::class.java)
                              ?: HelpData()
    /**
     * Read once at construction, so a later language change is not reflected.
     */
    val language: Language = LanguageUtilities.getLanguage(context)

    fun isNeededCallRequest(): Boolean
    {
        return this.isAllEmpty() ||
               NetworkUtilities.isInternetAvailable(context)
    }

    fun isAllEmpty(): Boolean
    {
        var result = false
        if (this.isModeHelp) {
            if (!(helpData.map.containsKey(language.value) &&
                  helpData.map[language.value]!!.map.containsKey(category))) {
                result = true
            }
        } else {
            result = idiomaDataFaqs.isAnyEmpty()
        }
        return result
    }

    fun getIdiomaData(): ContentInfoData?
    {
        var result: ContentInfoData? = null
        if (this.isModeHelp) {
            result = helpData.map[language.value]?.map?.get(category)
        } else {
            result = idiomaDataFaqs
        }
        return result
    }
}
