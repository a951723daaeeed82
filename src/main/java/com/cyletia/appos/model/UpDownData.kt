package com.cyletia.appos.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.cyletia.appos.R
import com.cyletia.appos.utility.formatterNDecimalsToString
import com.cyletia.appos.utility.getStringExtend
import kotlin.math.abs
import org.koin.core.context.GlobalContext

data class UpDownData(val context: Context,
                      private var valueUp: Double? = null,
                      private var valueDown: Double? = null) : Parcelable {

    /**
     * A null value stays null; abs is applied only when isAbsoluteValue is true, so -3.5 becomes
     * 3.5.
     */
    private fun getValue(value: Double?, isAbsoluteValue: Boolean = false): Double?
        = value?.let { value.let { if(isAbsoluteValue) abs(it) else it } }

    fun getValueUp(isAbsoluteValue: Boolean = false): Double? = getValue(valueUp, isAbsoluteValue)
    fun getValueDown(isAbsoluteValue: Boolean = false): Double? = getValue(valueDown, isAbsoluteValue)

    fun setValueUp(valueUp: Double?) {
        this.valueUp = valueUp
    }

    fun setValueDown(valueDown: Double?) {
        this.valueDown = valueDown
    }

    /**
     * A null value renders as the hyphen string resource, so callers always get text and never a
     * number placeholder.
     */
    private fun getValueDecimalsToString(value: Double?, decimals: Int, isAbsoluteValue: Boolean = false): String
        = getValue(value, isAbsoluteValue)?.let { formatterNDecimalsToString(it, decimals) } ?: getStringExtend(context, R.string.hyphen)

    fun getValueUp1DecimalsToString(isAbsoluteValue: Boolean = false): String
        = getValueDecimalsToString(valueUp, 1, isAbsoluteValue)

    fun getValueUp2DecimalsToString(isAbsoluteValue: Boolean = false): String
        = getValueDecimalsToString(valueUp, 2, isAbsoluteValue)

    fun getValueDown1DecimalsToString(isAbsoluteValue: Boolean = false): String
        = getValueDecimalsToString(valueDown, 1, isAbsoluteValue)

    fun getValueDown2DecimalsToString(isAbsoluteValue: Boolean = false): String
        = getValueDecimalsToString(valueDown, 2, isAbsoluteValue)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The context is not written, as a parcel cannot hold one; reading takes the app's.
        // Each value is written as a 0/1 presence flag, followed by its double only when the flag
        // is 1, so null survives the parcel.
        if (valueUp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(valueUp!!)
        }
        if (valueDown == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(valueDown!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<UpDownData> {
        override fun createFromParcel(parcel: Parcel): UpDownData {
            // Arguments are evaluated left to right, which keeps the reads in write order: the up
            // flag and value, then the down flag and value.
            return UpDownData(
                GlobalContext.get().get(),
                if(parcel.readInt() == 0) null else parcel.readDouble(),
                if(parcel.readInt() == 0) null else parcel.readDouble())
        }

        override fun newArray(size: Int): Array<UpDownData?> {
            return arrayOfNulls(size)
        }
    }
}
