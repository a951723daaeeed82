/*
 * Builds the navigation requests that leave the home screen, one private data class per
 * destination, each pairing a fixed action id with a Bundle of arguments. Callers go through the
 * companion factory functions, which hide the concrete classes behind the NavDirections interface.
 * Each getArguments checks at runtime whether the model type is Parcelable or Serializable, then
 * stores the value under a fixed key that the receiving screen must read with the same name. Each
 * call builds a new Bundle, and no state is shared between the classes.
 */
package com.cyletia.appos.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyletia.appos.R
import com.cyletia.appos.model.demand.DemandData
import com.cyletia.appos.model.demand.TechnologyData
import com.cyletia.appos.model.exchanges.ExchangesInternationalData
import com.cyletia.appos.model.generation.GenerationData
import com.cyletia.appos.model.maxmin.MaxMinTimeModeData
import com.cyletia.appos.model.potencyenergy.PotencyEnergyModeData
import com.cyletia.appos.model.retailer.TariffData
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; it only serves as a namespace
 * for the companion factories.
 */
class HomeFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with equal demandData and techData compare equal, so
   * repeated requests with the same data are indistinguishable.
   */
  private data class ActionNavigationHomeToDemand(
    val demandData: DemandData? = null,
    val techData: TechnologyData? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_navigation_home_to_demand

    /**
     * The suppression covers the casts below, which the compiler cannot prove valid for these
     * model types; each cast runs only after isAssignableFrom has confirmed the interface at
     * runtime.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      // Both arguments go into this one Bundle; for example, actionNavigationHomeToDemand(d, null)
      // with Parcelable types yields "demandData" set to d and "techData" present but null.
      val result = Bundle()
      // Parcelable is tested before Serializable, so a type implementing both is always stored as
      // Parcelable.
      if (Parcelable::class.java.isAssignableFrom(DemandData::class.java)) {
        // A null demandData still casts cleanly and writes the key with a null value rather than
        // leaving it out.
        result.putParcelable("demandData", this.demandData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(DemandData::class.java)) {
        result.putSerializable("demandData", this.demandData as Serializable?)
      }
      // If TechnologyData implemented neither interface, both branches would be skipped and
      // "techData" would be absent from the bundle.
      if (Parcelable::class.java.isAssignableFrom(TechnologyData::class.java)) {
        result.putParcelable("techData", this.techData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TechnologyData::class.java)) {
        result.putSerializable("techData", this.techData as Serializable?)
      }
      return result
    }
  }

  /**
   * This uses the same GenerationData type and the same "generationData" key as the generation
   * action, and differs only in its action id.
   */
  private data class ActionNavigationHomeToEmissions(
    val generationData: GenerationData? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_navigation_home_to_emissions

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(GenerationData::class.java)) {
        result.putParcelable("generationData", this.generationData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(GenerationData::class.java)) {
        result.putSerializable("generationData", this.generationData as Serializable?)
      }
      return result
    }
  }

  private data class ActionNavigationHomeToExchanges(
    val internationalData: ExchangesInternationalData? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_navigation_home_to_exchanges

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The Parcelable-then-Serializable order matches the other actions, so the reading side can
      // expect the same storage form for every model argument.
      if (Parcelable::class.java.isAssignableFrom(ExchangesInternationalData::class.java)) {
        result.putParcelable("internationalData", this.internationalData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ExchangesInternationalData::class.java))
          {
        result.putSerializable("internationalData", this.internationalData as Serializable?)
      }
      return result
    }
  }

  /**
   * Shares its argument key and type with the emissions action, so a GenerationData value can be
   * passed unchanged to either destination.
   */
  private data class ActionNavigationHomeToGeneration(
    val generationData: GenerationData? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_navigation_home_to_generation

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(GenerationData::class.java)) {
        result.putParcelable("generationData", this.generationData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(GenerationData::class.java)) {
        result.putSerializable("generationData", this.generationData as Serializable?)
      }
      return result
    }
  }

  private data class ActionNavigationHomeToMaxMin(
    val maxMinTimeModeData: MaxMinTimeModeData? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_navigation_home_to_max_min

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The key string must match exactly the name the max/min destination reads; a mismatch would
      // leave that screen without its data.
      if (Parcelable::class.java.isAssignableFrom(MaxMinTimeModeData::class.java)) {
        result.putParcelable("maxMinTimeModeData", this.maxMinTimeModeData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(MaxMinTimeModeData::class.java)) {
        result.putSerializable("maxMinTimeModeData", this.maxMinTimeModeData as Serializable?)
      }
      return result
    }
  }

  private data class ActionNavigationHomeToPotencyEnergy(
    val potencyEnergyModeData: PotencyEnergyModeData? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_navigation_home_to_potency_energy

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(PotencyEnergyModeData::class.java)) {
        result.putParcelable("potencyEnergyModeData", this.potencyEnergyModeData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(PotencyEnergyModeData::class.java)) {
        result.putSerializable("potencyEnergyModeData", this.potencyEnergyModeData as Serializable?)
      }
      return result
    }
  }

  /**
   * TariffData is the only argument for the retail price screen and follows the same nullable,
   * type-checked storage as the other model arguments.
   */
  private data class ActionNavigationHomeToRetailPrice(val tariffData: TariffData? = null) :
      NavDirections {
    override fun getActionId(): Int = R.id.action_navigation_home_to_retail_price

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(TariffData::class.java)) {
        result.putParcelable("tariffData", this.tariffData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TariffData::class.java)) {
        result.putSerializable("tariffData", this.tariffData as Serializable?)
      }
      return result
    }
  }

  /**
   * The section argument is a non-null String, so it skips the interface checks and is written
   * directly.
   */
  private data class ActionNavigationHomeToWholesaler(val section: String = "") : NavDirections {
    override fun getActionId(): Int = R.id.action_navigation_home_to_wholesaler

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // putString always writes the key, including when the default value is used.
      result.putString("section", this.section)
      return result
    }
  }

  /**
   * Every parameter has a default, so each factory can be called with no arguments, and the result
   * is typed as NavDirections so the private classes never leak out.
   */
  companion object {
    fun actionNavigationHomeToDemand(demandData: DemandData? = null, techData: TechnologyData?
        = null): NavDirections = ActionNavigationHomeToDemand(demandData, techData)

    fun actionNavigationHomeToGeneration(generationData: GenerationData? = null): NavDirections =
        ActionNavigationHomeToGeneration(generationData)

    fun actionNavigationHomeToEmissions(generationData: GenerationData? = null): NavDirections =
        ActionNavigationHomeToEmissions(generationData)

    fun actionNavigationHomeToPotencyEnergy(potencyEnergyModeData: PotencyEnergyModeData? = null):
        NavDirections = ActionNavigationHomeToPotencyEnergy(potencyEnergyModeData)

    fun actionNavigationHomeToExchanges(internationalData: ExchangesInternationalData? = null):
        NavDirections = ActionNavigationHomeToExchanges(internationalData)

    fun actionNavigationHomeToWholesaler(section: String = ""): NavDirections =
        ActionNavigationHomeToWholesaler(section)

    fun actionNavigationHomeToRetailPrice(tariffData: TariffData? = null): NavDirections =
        ActionNavigationHomeToRetailPrice(tariffData)

    fun actionNavigationHomeToMaxMin(maxMinTimeModeData: MaxMinTimeModeData? = null): NavDirections
        = ActionNavigationHomeToMaxMin(maxMinTimeModeData)

    /**
     * Settings takes no arguments, so it uses ActionOnlyNavDirections, which carries only the
     * action id.
     */
    fun actionNavigationHomeToSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_home_to_settings)
  }
}
