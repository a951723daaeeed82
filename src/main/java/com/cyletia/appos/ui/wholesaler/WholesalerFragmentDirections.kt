/*
 * Builds the NavDirections for the four actions leaving the wholesaler screen; the private
 * constructor leaves only the companion factories usable. Daily market, replacement reserve and
 * final price carry just an action id, while the tertiary action also puts its section string into
 * the arguments Bundle.
 */
package com.cyletia.appos.ui.wholesaler

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyletia.appos.R

class WholesalerFragmentDirections private constructor() {
  @Suppress("CAST_NEVER_SUCCEEDS")
  private data class ActionNavigationWholesalerToTertiary(
    val section: String = ""
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_navigation_wholesaler_to_tertiary

      @Suppress("CAST_NEVER_SUCCEEDS")
      override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("section", this.section)
        return result
      }
  }

  companion object {
    fun actionNavigationWholesalerToDailyMarket(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_wholesaler_to_daily_market)

    fun actionNavigationWholesalerToReplacementReserve(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_wholesaler_to_replacement_reserve)

    /**
     * With no argument, the Bundle still contains the key "section", holding an empty string.
     */
    fun actionNavigationWholesalerToTertiary(section: String = ""): NavDirections =
        ActionNavigationWholesalerToTertiary(section)

    fun actionNavigationWholesalerToFinalPrice(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_wholesaler_to_final_price)
  }
}
