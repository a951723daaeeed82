/*
 * Exposes the about-to-FAQ navigation action only through a companion factory, since the private
 * constructor blocks instances.
 */
package com.cyletia.appos.ui.aboutof

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyletia.appos.R

class AboutOfFragmentDirections private constructor() {
  companion object {
    fun actionNavigationAboutOfToFaqs(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_about_of_to_faqs)
  }
}
