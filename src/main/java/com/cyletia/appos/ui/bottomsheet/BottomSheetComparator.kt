/*
 * Bottom sheet that lets the user pick two dates to compare and reports the choice through a
 * single callback. newInstance builds it with the starting dates and shows it from the given
 * fragment's parent manager. Tapping either date box opens a day picker, and date1Clicked
 * remembers which box was tapped so that onDateClick updates the right date. Accept or save
 * reports the dates only when they fall on different days. Cancel and delete also dismiss the
 * sheet, and the isCancel and isDeleting flags tell the caller which action closed it.
 */
package com.cyletia.appos.ui.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.cyletia.appos.base.BaseBottomSheet
import com.cyletia.appos.databinding.BottomsheetComparisonBinding
import com.cyletia.appos.ui.DummyViewModel
import com.cyletia.appos.ui.DummyViewState
import com.cyletia.appos.ui.customviews.ICalendarView
import com.cyletia.appos.utility.CalendarUtilities
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.setGone
import com.cyletia.appos.utility.setVisible
import com.cyletia.appos.utility.showDateDiffRange

import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel

class BottomSheetComparator(
    val callback: (isCancel: Boolean, date1: DateTime, date2: DateTime, isDeleting: Boolean) -> Unit = { _, _, _, _ -> },
    dateTime1: DateTime = DateTime.now(),
    dateTime2: DateTime = DateTime.now(),
    comparating: Boolean = false
) : BaseBottomSheet<DummyViewState, DummyViewModel, BottomsheetComparisonBinding>(),
    ICalendarView {

    companion object {
        fun newInstance(
            fragment: Fragment,
            dateTime1: DateTime = DateTime.now(),
            dateTime2: DateTime = DateTime.now(),
            isAlreadyComparating: Boolean = false,
            callback: (isCancel: Boolean, date1: DateTime, date2: DateTime, isDeleting: Boolean) -> Unit,
        ) {
            val bottom =
                BottomSheetComparator(callback, dateTime1, dateTime2, isAlreadyComparating)
            bottom.show(fragment.parentFragmentManager, "javaClass")
        }
    }

    // No screen state is handled here.
    override val viewModel: DummyViewModel by viewModel()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomsheetComparisonBinding =
        BottomsheetComparisonBinding::inflate

    // Starting dates come from the constructor and are replaced as the user picks new days.
    private var dateFecha1: DateTime = dateTime1
    private var dateFecha2: DateTime = dateTime2
    private var isAlreadyComparating: Boolean = comparating

    // Set just before a picker opens; it sends the picked date to the first field when true and to
    // the second when false.
    private var date1Clicked = false

    // When a comparison is already running, the save/delete buttons are shown instead of
    // accept/cancel.
    override fun initView() {
        if (isAlreadyComparating) {
            binding.buttonComparison.root.setGone()
            binding.buttonComparisonon.root.setVisible()
        } else {
            binding.buttonComparison.root.setVisible()
            binding.buttonComparisonon.root.setGone()
        }
        changeCalendarDate()
    }

    override fun initListeners() {

        binding.dateFecha1.root.setOnClickListener {
            date1Clicked = true
            CalendarUtilities.showDatePickerDialogDay(
                this,
                dateFecha1, DateUtilities.getDateTimeNowWithDate(2019, 1, 1)
            )
        }
        binding.dateFecha2.root.setOnClickListener {
            date1Clicked = false
            CalendarUtilities.showDatePickerDialogDay(
                this,
                dateFecha2, DateUtilities.getDateTimeNowWithDate(2019, 1, 1)
            )
        }

        binding.buttonComparison.btnAcceptComparison.setOnClickListener {
            saveConfig()
        }
        binding.buttonComparison.btnCancelComparison.setOnClickListener {
            cancelConfig()
        }
        binding.buttonComparisonon.btnSaveAlert.setOnClickListener {
            saveConfig()
        }

        binding.buttonComparisonon.btnDeleteAlert.setOnClickListener {
            deleteComparison()
        }


    }

    // Removes every click listener that initListeners attaches.
    override fun clearListeners() {
        binding.dateFecha1.root.setOnClickListener(null)
        binding.dateFecha2.root.setOnClickListener(null)
        binding.buttonComparison.btnAcceptComparison.setOnClickListener(null)
        binding.buttonComparison.btnCancelComparison.setOnClickListener(null)
        binding.buttonComparisonon.btnSaveAlert.setOnClickListener(null)
        binding.buttonComparisonon.btnDeleteAlert.setOnClickListener(null)
    }

    // Compares only the calendar day and ignores the time, so 10:00 and 18:00 on the same date
    // count as the same.
    private fun checkDatesSame(): Boolean {
        return dateFecha1.dayOfMonth == dateFecha2.dayOfMonth
                && dateFecha1.monthOfYear == dateFecha2.monthOfYear
                && dateFecha1.year == dateFecha2.year
    }

    // Used by both the accept and save buttons: different days give callback(false, d1, d2, false)
    // and close the sheet, while the same day keeps the sheet open and shows the date-range
    // message.
    private fun saveConfig() {
        if (!checkDatesSame()) {
            callback(false, dateFecha1, dateFecha2, false)
            dismiss()
        } else {
            requireContext().showDateDiffRange()
        }
    }

    // Reports a cancel with the current dates and isDeleting false.
    private fun cancelConfig() {
        callback(true, dateFecha1, dateFecha2, false)
        dismiss()
    }

    // Reports both isCancel and isDeleting as true, so the caller can tell a delete from a plain
    // cancel.
    private fun deleteComparison() {
        callback(true, dateFecha1, dateFecha2, true)
        dismiss()
    }

    private fun changeCalendarDate() {
        binding.dateFecha1.calendarDateText.text =
            CalendarUtilities.getCalendarTextDay(requireContext(), dateFecha1)
        binding.dateFecha2.calendarDateText.text =
            CalendarUtilities.getCalendarTextDay(requireContext(), dateFecha2)
    }

    // The picker reports back here, and the labels are refreshed after each pick.
    override fun onDateClick(dateTime: DateTime, forceReinit: Boolean) {
        if (date1Clicked) {
            dateFecha1 = dateTime
        } else {
            dateFecha2 = dateTime
        }
        changeCalendarDate()
    }

    override fun afterInitListeners() {

    }

    override fun manageState(state: DummyViewState) {

    }
}
