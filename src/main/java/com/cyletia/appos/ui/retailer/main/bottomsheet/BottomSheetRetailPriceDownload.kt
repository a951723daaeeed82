/*
 * A bottom sheet that lets the user pick a day, a tariff and, for some date ranges, a geographic
 * territory, then exports retail prices to a spreadsheet. Tapping download asks the view model for
 * data with the chosen territory and day. A ShowData state stores the table and opens the system
 * "create document" screen. When the user confirms, the workbook is written into the chosen Uri
 * and a banner offers to open it. The rangeDate derived from the selected day decides which
 * tariffs are offered and how many price tables go into the workbook.
 */
package com.cyletia.appos.ui.retailer.main.bottomsheet

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.cyletia.appos.R
import com.cyletia.appos.base.BaseBottomSheet
import com.cyletia.appos.databinding.BannerVersionBinding
import com.cyletia.appos.databinding.BottomsheetDownloadRetailPriceBinding
import com.cyletia.appos.model.retailer.RetailTableData
import com.cyletia.appos.model.retailer.Tariff
import com.cyletia.appos.model.retailer.Tariff.AREA_PERIODS
import com.cyletia.appos.ui.DummyViewModel
import com.cyletia.appos.ui.DummyViewState
import com.cyletia.appos.ui.DummyViewState.ShowData
import com.cyletia.appos.ui.DummyViewState.ShowLoader
import com.cyletia.appos.ui.bottomsheet.BottomSheetSimpleSelected
import com.cyletia.appos.ui.customviews.ICalendarView
import com.cyletia.appos.utility.CalendarUtilities
import com.cyletia.appos.utility.CreateWorkbookUtilities
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.DateUtilities.RangeDate
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Territory
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.setGone
import com.cyletia.appos.utility.setSafeOnClickListener
import com.cyletia.appos.utility.setVisible
import com.cyletia.appos.utility.showSnackbarBannerDownloadError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.OutputStream

class BottomSheetRetailPriceDownload :
    BaseBottomSheet<DummyViewState, DummyViewModel, BottomsheetDownloadRetailPriceBinding>(), ICalendarView {

    companion object {
        /**
         * Shows the sheet through the parent fragment manager of the given fragment, using a fixed
         * tag string.
         */
        fun newInstance(fragment: Fragment) {
            BottomSheetRetailPriceDownload().show(fragment.parentFragmentManager, "javaClass")
        }
    }

    /**
     * Set only when a ShowData state arrives. createWorkbook reads it, and that only runs after
     * manageFile, so it is always initialised by then.
     */
    private lateinit var retailTableData: RetailTableData

    override val viewModel: DummyViewModel by viewModel()

    /**
     * Reset to a default tariff by every updateElemets call, so changing the day discards an
     * earlier tariff choice.
     */
    lateinit var tariff: Tariff
    var territorySelected: Territory? = null
    val category: Category = Category.RETAIL_PRICE
    /**
     * Labels offered in the tariff picker; the picked label is mapped back to a Tariff when the
     * user selects one.
     */
    private var tariffArrayString: ArrayList<String> = arrayListOf()
    /**
     * Tariffs whose tables go into the workbook: index 0 is the selected tariff; in the non
     * pre-cut range index 1 is AREA_PERIODS.
     */
    var tariffArray: ArrayList<Tariff> = arrayListOf()

    /**
     * Starts at the current time and drives the request, the file name and rangeDate.
     */
    private var daySelected: DateTime = DateUtilities.getDateTimeNow()
    /**
     * Recomputed from daySelected in updateRangeDate; RangeDate.isPreCut on it chooses between the
     * two tariff layouts.
     */
    var rangeDate: RangeDate = DateUtilities.getRangeDatePVPC2TD(context)

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomsheetDownloadRetailPriceBinding
        get() = BottomsheetDownloadRetailPriceBinding::inflate

    private var value = true

    override fun initView() {
    }

    private fun manageFile() {
        // Builds a document-creation intent so the user picks where the exported sheet is saved;
        // the result comes back in createFile.
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            val uri = context?.let {
                FileProvider.getUriForFile(
                    it,
                    it.applicationContext.packageName + ".fileprovider",
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS
                    )
                )
            }
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "application/vnd.ms-excel"
            // The suggested name has the form redOS-<end day of daySelected without hour>-<short
            // tariff name>.xls.
            putExtra(
                Intent.EXTRA_TITLE,
                "redOS-${DateUtilities.toDateTimeWithoutHour(DateUtilities.getEndDayWithTimeToCallService(daySelected))}-${Tariff.getSmallString(
                    tariff,
                    requireContext()
                )}.xls"
            )
            // EXTRA_INITIAL_URI exists only from Android O, so older devices open the picker at
            // its default location.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri)
            }
        }
        createFile.launch(intent)
    }

    override fun initListeners() {
        binding.btnDownload.btnDownload.setOnClickListener {
            writteXLS()
        }
        binding.toolbarDownload.tvToolbarTitle.text = getString(R.string.retailer_download_title)
        binding.toolbarDownload.ivToolbarBack.setOnClickListener {
            this.dismiss()
        }

        // The territory gets a default only outside the pre-cut range; in the pre-cut range it
        // stays null and the scope row is hidden.
        if (!RangeDate.isPreCut(rangeDate)) {
            territorySelected = Territory.getDefault(category)
        }

        binding.tvDownloadRetailPriceGeographicScopeValue.text =
            territorySelected?.let { Territory.getString(it, requireContext()) }
        binding.tvDownloadRetailPriceDayValue.text = CalendarUtilities.getCalendarTextDay(
            requireContext(),
            daySelected
        )
        // Sets the tariff, the picker lists and the row click handlers to match the current
        // rangeDate.
        updateElemets()
        binding.btnDownload.btnCancelDownload.setOnClickListener {
            dismiss()
        }
    }


    /**
     * Returns the Boolean result of the workbook write. The pre-cut range writes one table with no
     * territory. Otherwise it writes the selected tariff table plus the AREA_PERIODS table, with
     * the territory. It indexes tariffArray[1], which only the non pre-cut branch of updateElemets
     * fills.
     */
    private fun createWorkbook(file: OutputStream?) = if (RangeDate.isPreCut(rangeDate)) {
        CreateWorkbookUtilities(requireContext()).createWorkbook(
            retailTableData.map[tariffArray[0]],
            null,
            context?.resources,
            daySelected,
            tariff,
            null,
            file
        )
    } else {
        CreateWorkbookUtilities(requireContext()).createWorkbook(
            retailTableData.map[tariffArray[0]],
            retailTableData.map[tariffArray[1]],
            context?.resources,
            daySelected,
            tariff,
            territorySelected,
            file
        )
    }

    /**
     * Registered as a field initialiser because AndroidX requires result launchers to be
     * registered before the fragment is started.
     */
    @SuppressLint("NewApi")
    private val createFile = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The stream is null when the result carries no Uri; it is passed on to createWorkbook
            // as is.
            val outputStream = result.data?.data?.let { uri ->
                requireContext().contentResolver.openOutputStream(
                    uri
                )
            }

            // On success the banner is shown and its button opens the saved file; a false result
            // shows an error snackbar instead.
            if (createWorkbook(outputStream)) {
                binding.bannerDownloaded.root.setVisible()
                binding.bannerDownloaded.tvBannerUpdate.text =
                    getString(R.string.retailer_xls_created_download)
                binding.bannerDownloaded.btnBannerUpdate.text =
                    getString(R.string.retailer_xls_created_file)

                // Binds the included banner root again to reach its button and attach the
                // open-file action.
                BannerVersionBinding.bind(binding.bannerDownloaded.root).btnBannerUpdate.setOnClickListener {
                    val intent = Intent(Intent.ACTION_VIEW)
                    // Grants the receiving app read access to the document Uri, which it otherwise
                    // could not open.
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    try {
                        intent.setDataAndType(result.data!!.data, "application/vnd.ms-excel")
                        context?.startActivity(
                            Intent.createChooser(
                                intent,
                                getString(R.string.retailer_xls_open_with)
                            )
                        )
                    } catch (e: Exception) {
                        // Any failure while opening, such as a missing Uri or no app to handle the
                        // file, ends here as a snackbar.
                        requireContext().showSnackbarBannerDownloadError(
                            getString(R.string.retailer_xls_open_file_error),
                            binding.toolbarDownload.appBarToolBarDownload,
                            0
                        )
                    }
                }
            } else {
                requireContext().showSnackbarBannerDownloadError(
                    getString(R.string.retailer_xls_created_download_error),
                    binding.toolbarDownload.appBarToolBarDownload,
                    0
                )
            }
        } else {
            // Any result other than RESULT_OK, such as the user backing out of the save screen,
            // shows the cancel message.
            requireContext().showSnackbarBannerDownloadError(
                getString(R.string.retailer_xls_created_download_cancel),
                binding.toolbarDownload.appBarToolBarDownload,
                0
            )
        }
    }

    private fun updateElemets() {
        // In the pre-cut range only the older tariffs are offered and a single table is exported,
        // with TWO_A as the default.
        if (RangeDate.isPreCut(rangeDate)) {
            //Hide geographic scope
            binding.containerDownloadRetailPriceGeographicScope.setGone()
            binding.vDownloadRetailScopeSeparator.setGone()
            tariff = Tariff.TWO_A
            binding.tvDownloadRetailPriceTariffValue.text =
                context?.let { Tariff.getString(tariff, it) }

            // Rebuilds the picker labels in a fixed order; a tariff whose label resolves to null
            // is left out.
            tariffArrayString.clear()
            context?.let { Tariff.getString(Tariff.TWO_A, it)?.let { string -> tariffArrayString.add(string) } }
            context?.let { Tariff.getString(Tariff.TWO_DHA, it)?.let { string -> tariffArrayString.add(string) } }
            context?.let { Tariff.getString(Tariff.TWO_DHS, it)?.let { string -> tariffArrayString.add(string) } }
            context?.let { Tariff.getString(Tariff.SELFCONSUMPTION, it)?.let { string -> tariffArrayString.add(string) } }

            tariffArrayString.clear()
            context?.let { Tariff.getString(Tariff.TWO_A, it)?.let { string -> tariffArrayString.add(string) } }
            context?.let { Tariff.getString(Tariff.TWO_DHA, it)?.let { string -> tariffArrayString.add(string) } }
            context?.let { Tariff.getString(Tariff.TWO_DHS, it)?.let { string -> tariffArrayString.add(string) } }
            context?.let { Tariff.getString(Tariff.SELFCONSUMPTION, it)?.let { string -> tariffArrayString.add(string) } }


            tariffArray.clear()
            tariffArray.add(tariff)

        } else {
            // Outside the pre-cut range the scope row is shown, TWO_TD is the default, and only
            // TWO_TD and SELFCONSUMPTION are offered.
            binding.containerDownloadRetailPriceGeographicScope.setVisible()
            binding.vDownloadRetailScopeSeparator.setVisible()
            tariff = Tariff.TWO_TD
            binding.tvDownloadRetailPriceTariffValue.text =
                context?.let { Tariff.getString(tariff, it) }

            tariffArrayString.clear()
            context?.let { Tariff.getString(Tariff.TWO_TD, it)?.let { string -> tariffArrayString.add(string) } }
            context?.let { Tariff.getString(Tariff.SELFCONSUMPTION, it)?.let { string -> tariffArrayString.add(string) } }

            tariffArray.clear()
            // Replaces the list instead of filling the cleared one, so tariffArray now refers to a
            // new two-element list.
            tariffArray = arrayListOf(tariff, AREA_PERIODS)
        }

        // Relies on territorySelected being non-null, which initListeners guarantees only outside
        // the pre-cut range.
        binding.containerDownloadRetailPriceGeographicScope.setSafeOnClickListener {
            BottomSheetSimpleSelected.newInstanceAlert(
                this,
                Territory.getItemsTerritoryToString(requireContext(), category),
                Territory.getString(territorySelected!!, requireContext()),
                getStringExtend(R.string.alerts_geographic_scope)
            ) { _, i ->
                territorySelected = Territory.getTerritory(requireContext(), category, i)
                binding.tvDownloadRetailPriceGeographicScopeValue.text =
                    territorySelected?.let { Territory.getString(it, requireContext()) }
            }
        }

        // The earliest selectable day is built from (2019, 4, 1) and the latest is tomorrow; the
        // chosen date comes back through onDateClick.
        binding.containerDownloadRetailPriceDay.setSafeOnClickListener {
            CalendarUtilities.showDatePickerDialogDay(
                this,
                daySelected,
                DateUtilities.getDateTimeNowWithDate(2019, 4, 1),
                DateUtilities.getDateTimeNow().plusDays(1)
            )
        }

        binding.containerDownloadRetailPriceTariff.setSafeOnClickListener {
            BottomSheetSimpleSelected.newInstanceAlert(
                this,
                tariffArrayString,
                Tariff.getString(tariff, requireContext()),
                getStringExtend(R.string.alerts_tariff)
            ) { string, _ ->
                if (RangeDate.isPreCut(rangeDate)) {
                    // Maps the picked label back to an old-style tariff; the non-null assertion
                    // throws if the context is gone or no tariff matches.
                    tariff = context?.let { Tariff.getTariffOld(it, string) }!!
                    binding.tvDownloadRetailPriceTariffValue.text =
                        context?.let { Tariff.getString(tariff, it) }
                    tariffArray.clear()
                    tariffArray.add(tariff)
                } else {
                    // Same mapping for the current tariffs; each pick rebuilds tariffArray so
                    // index 1 stays AREA_PERIODS.
                    tariff = context?.let { Tariff.getTariffWidget(it, string) }!!
                    binding.tvDownloadRetailPriceTariffValue.text =
                        context?.let { Tariff.getString(tariff, it) }
                    tariffArray.clear()
                    tariffArray = arrayListOf(tariff, AREA_PERIODS)
                }
            }
        }
    }

    private fun writteXLS() {
        // Only requests data. The file steps run later, when manageState receives ShowData.
        scope.launch(Dispatchers.Main) {
            viewModel.getRequest(territorySelected, daySelected)
        }
    }

    override fun onDestroyView() {
        // Cancels the shared scope before the view goes away, so a pending request coroutine stops
        // with it.
        scope.cancel()
        super.onDestroyView()
    }

    private fun updateRangeDate() {
        // A new day can move the selection across the pre-cut boundary, so the tariff layout is
        // rebuilt right after.
        rangeDate = DateUtilities.getRangeDatePVPC2TD(context, daySelected)
        updateElemets()
    }


    override fun clearListeners() {
        // Detaches the button and toolbar listeners set in initListeners.
        binding.btnDownload.btnDownload.setOnClickListener(null)
        binding.btnDownload.btnCancelDownload.setOnClickListener(null)
        binding.toolbarDownload.ivToolbarBack.setOnClickListener(null)
    }


    private fun updateCalendarText() {
        binding.tvDownloadRetailPriceDayValue.text = CalendarUtilities.getCalendarTextDay(
            requireContext(),
            daySelected
        )
    }

    override fun onDateClick(dateTime: DateTime, forceReinit: Boolean) {
        // The day is accepted only when DateUtilities.canSelectNextDay allows it with the
        // arguments 20 and 15; otherwise a toast explains and the previous day stays.
        if (DateUtilities.canSelectNextDay(dateTime, 20, 15)) {
            daySelected = dateTime
            updateRangeDate()
            updateElemets()
            updateCalendarText()
        } else {
            Toast.makeText(
                context,
                getString(R.string.retailer_data_next_day_message),
                Toast.LENGTH_SHORT
            ).show()
        }

    }


    override fun manageState(state: DummyViewState) {
        when (state) {
            is ShowData -> {
                // Stores the table before manageFile, because the save result later reads it in
                // createWorkbook.
                retailTableData = state.retailTable
                manageFile()
            }
            is ShowLoader -> {
                showLoader(state.show)
            }
            else -> {}
        }
    }

    private fun showLoader(show: Boolean) {
        // Disabling the download button while loading prevents a second request, and the dimmed
        // container shows that work is in progress.
        if (show) {
            binding.btnDownload.btnDownload.isEnabled = false
            binding.progressBar.setVisible()
            binding.containerItems.alpha = 0.5f
        } else {
            binding.btnDownload.btnDownload.isEnabled = true
            binding.progressBar.setGone()
            binding.containerItems.alpha = 1f
        }
    }

    override fun afterInitListeners() {
    }

}
