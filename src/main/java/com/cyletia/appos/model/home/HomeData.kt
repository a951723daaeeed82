/*
 * Defines one item type per data category, each holding an optional payload, a position and
 * loading flags, so a list of items can be sorted, matched and passed through a Parcel. Equality
 * and hash use only the category, while ordering uses only the position. Each subclass writes its
 * fields to a Parcel in a fixed order, and its Parcel constructor reads them back in that same
 * order. Any change to one side must be mirrored on the other. clone builds a new item whose
 * payload comes from the payload's own copy method.
 */
package com.cyletia.appos.model.home

import android.os.Parcel
import android.os.Parcelable
import com.cyletia.appos.model.demand.DemandData
import com.cyletia.appos.model.demand.TechnologyData
import com.cyletia.appos.model.exchanges.ExchangesInternationalData
import com.cyletia.appos.model.generation.GenerationData
import com.cyletia.appos.model.maxmin.MaxMinTimeModeData
import com.cyletia.appos.model.potencyenergy.PotencyEnergyModeData
import com.cyletia.appos.model.retailer.TariffData
import com.cyletia.appos.model.wholesaler.dailymarket.DailyMarketData
import com.cyletia.appos.utility.enums.Category
import kotlinx.parcelize.parcelableCreator
import org.joda.time.DateTime

/**
 * Each subclass fixes the category and passes false for showLoadingSmall. Subclasses override
 * position and showLoadingBig with their own properties, so compareTo and any other reader of the
 * base properties see the subclass values.
 */
sealed class HomeData(open val category: Category,
                      open var position: Int,
                      open var showLoadingBig: Boolean,
                      open var showLoadingSmall: Boolean = false) : Parcelable, Comparable<HomeData> {
    // Two home items are the same when they show the same category
    override fun equals(other: Any?): Boolean {
        // Payload, position and flags play no part in equality. A newly built item of a category
        // therefore matches one already held in a collection, even if its content differs.
        return other is HomeData && this.category == other.category
    }

    /**
     * Sorts ascending by position, so positions 2 and 5 give a negative result. Two items of
     * different categories at the same position compare as 0 even though equals says they differ.
     */
    override fun compareTo(other: HomeData): Int {
        return this.position.compareTo(other.position)
    }

    /**
     * Uses the same single field as equals, so equal items always share a hash.
     */
    override fun hashCode(): Int {
        return category.hashCode()
    }

    /**
     * The only item with two payloads. Each payload gets its own presence flag in the Parcel.
     */
    class Demand(var value : DemandData?,
                 var valueTechnology : TechnologyData?,
                 override var position : Int,
                 override var showLoadingBig : Boolean = false) : HomeData(Category.DEMAND, position, showLoadingBig, false) {

        /**
         * Each payload is copied through its own clone when present and stays null when absent.
         * Position and the big-loading flag are copied as they are.
         */
        fun clone() : Demand {
            return Demand(this.value?.clone(),
                this.valueTechnology?.clone(),
                this.position,
                this.showLoadingBig)
        }

        /**
         * The read order must match writeToParcel: a presence int and a DemandData, a presence int
         * and a TechnologyData, then position, then the flag. A presence value of 0 skips that
         * payload entirely.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else DemandData.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<TechnologyData>().createFromParcel(parcel),
            parcel.readInt(),
            parcel.readInt() != 0) {
        }

        /**
         * For example, no demand, technology present, position 3 and loading on are written as 0,
         * 1, the technology fields, 3, 1. The flag must come before each payload so the reader
         * knows whether to read it.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (value == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                value!!.writeToParcel(parcel, flags)
            }
            if (valueTechnology == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                valueTechnology!!.writeToParcel(parcel, flags)
            }
            parcel.writeInt(position)
            // The Boolean is stored as 1 or 0. The reader treats any nonzero int as true.
            parcel.writeInt(if (showLoadingBig) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The Parcelable creator that Android looks up. newArray only allocates an array of nulls
         * of the requested size.
         */
        companion object CREATOR : Parcelable.Creator<Demand> {
            override fun createFromParcel(parcel: Parcel): Demand {
                return Demand(parcel)
            }

            override fun newArray(size: Int): Array<Demand?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same Parcel layout as the other single-payload items: a presence int, then the payload if
     * present, then position and flag.
     */
    class Generation(var value : GenerationData?,
                     override var position : Int,
                     override var showLoadingBig : Boolean = false) : HomeData(Category.GENERATION, position, showLoadingBig, false) {

        fun clone() : Generation {
            return Generation(this.value?.clone(),
                this.position,
                this.showLoadingBig)
        }

        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcelableCreator<GenerationData>().createFromParcel(parcel),
            parcel.readInt(),
            parcel.readInt() != 0) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (value == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                value!!.writeToParcel(parcel, flags)
            }
            parcel.writeInt(position)
            parcel.writeInt(if (showLoadingBig) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Generation> {
            override fun createFromParcel(parcel: Parcel): Generation {
                return Generation(parcel)
            }

            override fun newArray(size: Int): Array<Generation?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Holds the same payload type as Generation but under a different category. The two therefore
     * never compare equal and can both sit in one collection.
     */
    class Emissions(var value : GenerationData?,
                     override var position : Int,
                     override var showLoadingBig : Boolean = false) : HomeData(Category.EMISSIONS, position, showLoadingBig, false) {

        fun clone() : Emissions {
            return Emissions(this.value?.clone(),
                this.position,
                this.showLoadingBig)
        }

        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcelableCreator<GenerationData>().createFromParcel(parcel),
            parcel.readInt(),
            parcel.readInt() != 0) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (value == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                value!!.writeToParcel(parcel, flags)
            }
            parcel.writeInt(position)
            parcel.writeInt(if (showLoadingBig) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Emissions> {
            override fun createFromParcel(parcel: Parcel): Emissions {
                return Emissions(parcel)
            }

            override fun newArray(size: Int): Array<Emissions?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * The payload is restored through PotencyEnergyModeData.CREATOR, which must read exactly what
     * the payload's writeToParcel wrote.
     */
    class Potency(var value : PotencyEnergyModeData?,
                  override var position : Int,
                  override var showLoadingBig : Boolean = false) : HomeData(Category.POTENCY_ENERGY, position, showLoadingBig, false) {

        fun clone() : Potency {
            return Potency(this.value?.clone(),
                this.position,
                this.showLoadingBig)
        }

        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else PotencyEnergyModeData.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.readInt() != 0) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (value == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                value!!.writeToParcel(parcel, flags)
            }
            parcel.writeInt(position)
            parcel.writeInt(if (showLoadingBig) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Potency> {
            override fun createFromParcel(parcel: Parcel): Potency {
                return Potency(parcel)
            }

            override fun newArray(size: Int): Array<Potency?> {
                return arrayOfNulls(size)
            }
        }

    }

    class MaxMin(var value : MaxMinTimeModeData?,
                 override var position : Int,
                 override var showLoadingBig : Boolean = false) : HomeData(Category.MAX_MIN, position, showLoadingBig, false) {

        fun clone() : MaxMin {
            // This payload is copied with cloneData rather than clone.
            return MaxMin(this.value?.cloneData(),
                this.position,
                this.showLoadingBig)
        }

        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcelableCreator<MaxMinTimeModeData>().createFromParcel(parcel),
            parcel.readInt(),
            parcel.readInt() != 0) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (value == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                value!!.writeToParcel(parcel, flags)
            }
            parcel.writeInt(position)
            parcel.writeInt(if (showLoadingBig) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MaxMin> {
            override fun createFromParcel(parcel: Parcel): MaxMin {
                return MaxMin(parcel)
            }

            override fun newArray(size: Int): Array<MaxMin?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Adds a refresh timestamp that is written after the flag as a Serializable. It is the last
     * field in the Parcel.
     */
    class RetailPrice(var value : TariffData?,
                      override var position : Int,
                      override var showLoadingBig : Boolean = false,
                      var dateTimeLastRefresh : DateTime? = null) : HomeData(Category.RETAIL_PRICE, position, showLoadingBig, false) {

        /**
         * Passes only three arguments, so the copy's dateTimeLastRefresh takes its default of null
         * instead of this item's value.
         */
        fun clone() : RetailPrice {
            return RetailPrice(this.value?.clone(),
                this.position,
                this.showLoadingBig)
        }

        /**
         * The timestamp is read last. A null written by writeSerializable comes back as null,
         * which the nullable cast accepts.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else TariffData.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readSerializable() as DateTime?) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (value == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                value!!.writeToParcel(parcel, flags)
            }
            parcel.writeInt(position)
            parcel.writeInt(if (showLoadingBig) 1 else 0)
            // Must stay after the flag, because the Parcel constructor reads the Serializable
            // fourth.
            parcel.writeSerializable(dateTimeLastRefresh)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RetailPrice> {
            override fun createFromParcel(parcel: Parcel): RetailPrice {
                return RetailPrice(parcel)
            }

            override fun newArray(size: Int): Array<RetailPrice?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Same layout as RetailPrice: presence int, payload, position, flag, then the timestamp as a
     * Serializable.
     */
    class Wholesaler(var value : DailyMarketData?,
                     override var position : Int,
                     override var showLoadingBig : Boolean = false,
                     var dateTimeLastRefresh : DateTime? = null) : HomeData(Category.WHOLESALER, position, showLoadingBig, false) {

        /**
         * As with RetailPrice, the timestamp is not passed here, so the copy's timestamp is null.
         */
        fun clone() : Wholesaler {
            return Wholesaler(this.value?.clone(),
                this.position,
                this.showLoadingBig)
        }

        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcelableCreator<DailyMarketData>().createFromParcel(parcel),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readSerializable() as DateTime?) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (value == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                value!!.writeToParcel(parcel,flags)
            }

            parcel.writeInt(position)
            parcel.writeInt(if (showLoadingBig) 1 else 0)
            // The timestamp is written last, matching the fourth argument read in the Parcel
            // constructor.
            parcel.writeSerializable(dateTimeLastRefresh)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Wholesaler> {
            override fun createFromParcel(parcel: Parcel): Wholesaler {
                return Wholesaler(parcel)
            }

            override fun newArray(size: Int): Array<Wholesaler?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Same layout as Wholesaler, with an international-exchanges payload and a trailing timestamp.
     */
    class Exchanges(var value : ExchangesInternationalData?,
                    override var position : Int,
                    override var showLoadingBig : Boolean = false,
                    var dateTimeLastRefresh : DateTime? = null) : HomeData(Category.EXCHANGES, position, showLoadingBig, false) {

        /**
         * The copy's timestamp takes the default of null, because only the payload, position and
         * flag are passed.
         */
        fun clone() : Exchanges {
            return Exchanges(this.value?.clone(),
                this.position,
                this.showLoadingBig)
        }

        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcelableCreator<ExchangesInternationalData>().createFromParcel(parcel),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readSerializable() as DateTime?) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (value == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                value!!.writeToParcel(parcel,flags)
            }

            parcel.writeInt(position)
            parcel.writeInt(if (showLoadingBig) 1 else 0)
            // Must remain the final write, so the order matches the Parcel constructor, which
            // reads the timestamp after position and flag.
            parcel.writeSerializable(dateTimeLastRefresh)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Exchanges> {
            override fun createFromParcel(parcel: Parcel): Exchanges {
                return Exchanges(parcel)
            }

            override fun newArray(size: Int): Array<Exchanges?> {
                return arrayOfNulls(size)
            }
        }

    }

}
