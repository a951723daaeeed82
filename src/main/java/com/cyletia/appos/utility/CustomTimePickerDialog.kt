/*
 * A spinner-style time picker whose dismiss can be skipped once by clearing dismissEnabled.
 */
package com.cyletia.appos.utility

import android.app.TimePickerDialog
import android.content.Context

import com.cyletia.appos.R

class CustomTimePickerDialog(context: Context, private val listener: TimePickerDialog.OnTimeSetListener,
    private val initialHour: Int, private val initialMinute: Int, private val is24HoursView: Boolean = true): TimePickerDialog(context, R.style.TimePickerDialog_Spinner, listener, initialHour, initialMinute, is24HoursView) {

        /**
         * Setting this to false swallows exactly the next dismiss call, which re-arms the flag, so
         * it must be cleared again before each call that should be skipped.
         */
        var dismissEnabled = true

        override fun dismiss() {
            if(dismissEnabled){
                super.dismiss()
            } else {
                dismissEnabled = true
            }
        }
}
