/*
 * Builds a one-sheet Excel workbook with the JExcelApi (jxl) library and writes it to a
 * caller-supplied output stream. createWorkbook decodes a logo into PNG bytes and creates a sheet
 * named after the selected day. It then writes two header rows and one row per value: period, hour
 * range, price, and the percentage variation from the day's average, coloured by price threshold.
 * Two legends follow, one for periods and one for price thresholds. Every cell goes through
 * writeCell, which picks font, background, alignment and column width from its flags. The finally
 * block closes the workbook and the stream, so each stream can serve only one call.
 */
package com.cyletia.appos.utility

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import com.cyletia.appos.R
import com.cyletia.appos.model.Value
import com.cyletia.appos.model.retailer.Period
import com.cyletia.appos.model.retailer.Tariff
import com.cyletia.appos.utility.enums.Territory
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import jxl.Workbook
import jxl.format.Alignment
import jxl.format.Colour
import jxl.write.Label
import jxl.write.WritableCellFormat
import jxl.write.WritableFont
import jxl.write.WritableImage
import jxl.write.WritableSheet
import jxl.write.WritableWorkbook
import org.joda.time.DateTime

/**
 * Wraps one Android Context, which is used for resource strings and the logo drawable in both
 * createWorkbook and writeCell.
 */
class CreateWorkbookUtilities(private val context: Context) {

    /**
     * Held as a field so the finally block in createWorkbook can close it even when building the
     * sheet throws.
     */
    private var wb: WritableWorkbook? = null
    private var imagewidth: Double? = null
    private var imageheigh: Double? = null
    /**
     * Only the write step in createWorkbook sets this to true, and the catch block sets it to
     * false; it is kept between calls on the same instance.
     */
    private var succes: Boolean = false
    /**
     * Replaced on each call; it holds three titles when a territory is given and two otherwise.
     */
    private var titlesheader1: ArrayList<String> = ArrayList()
    /**
     * Always has four entries, one per data column (period, hour, price, variation); the first is
     * blank when no territory is given.
     */
    private var titlesheader2: ArrayList<String> = ArrayList()

    /**
     * Returns true only after the workbook has been written. Any exception inside the try block,
     * including a null listValue or a listValueArea shorter than listValue, is printed and turned
     * into false. The stream in file is closed in every case.
     */
    fun createWorkbook(
        listValue: List<Value>?,
        listValueArea: List<Value>? = null,
        resources: Resources?,
        daySelected: DateTime,
        tariff: Tariff,
        territorySelected: Territory?,
        file: OutputStream? = null
    ): Boolean {
        try {

            // With null resources nothing is built, and the call returns whatever succes already
            // holds.
            if (resources != null) {

                //Load bitmap image
                val bitmap = BitmapFactory.decodeResource(
                    context.resources,
                    R.drawable.ic_logo_excel
                )
                val bbitmap = ByteArrayOutputStream()
                // PNG is lossless, so Android ignores the quality argument of 0 here; the
                // resulting bytes become the sheet's logo.
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, bbitmap)
                val bm = bbitmap.toByteArray()
                bbitmap.close()

                imagewidth = bitmap.width / 2 / 18.36
                imageheigh = bitmap.height / 2 / 18.36

                //Create the workbook
                wb = Workbook.createWorkbook(file)

                //Create the title headers
                if (territorySelected != null) {
                    // The three top titles line up with the three cells written in the title row
                    // below: date, tariff and territory.
                    titlesheader1 = arrayListOf(
                        resources.getString(R.string.retailer_date),
                        resources.getString(R.string.retailer_download_tariff),
                        resources.getString(R.string.retailer_territory)
                    )

                    titlesheader2 = arrayListOf(
                        resources.getString(R.string.retailer_period),
                        resources.getString(R.string.retailer_hour),
                        resources.getString(R.string.retailer_price),
                        resources.getString(R.string.retailer_variation)
                    )
                } else {
                    titlesheader1 = arrayListOf(
                        resources.getString(R.string.retailer_date),
                        resources.getString(R.string.retailer_download_tariff)
                    )

                    // The blank first title leaves the period column unlabelled when no territory
                    // is chosen.
                    titlesheader2 = arrayListOf(
                        "",
                        resources.getString(R.string.retailer_hour),
                        resources.getString(R.string.retailer_price),
                        resources.getString(R.string.retailer_variation)
                    )
                }

                //Create the sheet based on a date param
                val sheet = createSheet(
                    wb!!,
                    DateUtilities.toDateTimeWithoutHour(daySelected.toString())
                )

                //Add the image to the sheet of the workbook
                writteImage(bm, sheet)

                //Auxiliary variable to add padding when writting each cell
                var rowIndex = sheet.rows + 1

                //Auxiliary variable to add padding when writting each cell
                var rowIndex2 = rowIndex + 3

                //Add the title headers to the sheet
                titlesheader1.forEachIndexed { index, title ->
                    writeCell(
                        context,
                        index,
                        rowIndex,
                        title,
                        sheet,
                        header1 = true
                    )
                }

                //Add the title headers of the second row to the sheet
                titlesheader2.forEachIndexed { index, title ->
                    writeCell(
                        context,
                        index,
                        rowIndex2,
                        title,
                        sheet,
                        bold = true,
                        header2 = true
                    )
                }

                //Create an auxiliary array to add the title to each cell
                val title: ArrayList<String>
                // This mirrors titlesheader1, so the value in each column sits under its matching
                // title.
                if (territorySelected != null)
                    title = arrayListOf(
                        DateUtilities.toDateTimeWithoutHour(daySelected.toString()),
                        Tariff.getString(tariff, context),
                        Territory.getString(territorySelected, context)
                    )
                else
                    title = arrayListOf(
                        DateUtilities.toDateTimeWithoutHour(daySelected.toString()),
                        Tariff.getString(tariff, context)
                    )

                //Also add padding to the origin row so it is written under each header
                rowIndex++

                //Write the correspond title for each header
                title.forEachIndexed { index, text ->
                    writeCell(
                        context,
                        index,
                        rowIndex,
                        text,
                        sheet,
                        cellHeader = true
                    )
                }

                //Get the average of the values
                var average = 0.0
                listValue?.forEach {
                    average += it.value!!
                }
                average /= listValue!!.size

                // Threshold levels are computed from the same list of values. The values list
                // below is read by position inside the per-hour loop, so its order must follow
                // listValue.
                var thresholds = CreateThresholdFromValues().thresholdList(listValue, tariff, false)
                val values = ArrayList<CreateThresholdFromValues.Threshold>()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    thresholds?.forEach {
                        values.add(it.value)
                    }
                }
                for ((key, value) in thresholds) {
                    values.add(value)
                }

                //Auxiliar var so we can keep padding the next origin row for each writting
                var rowI = sheet.rows

                listValue?.forEachIndexed { index, value ->

                    //If there is a period distribution, write it down with its correspond value
                    var periodDistribution: Period? = null
                    // A period code of 1.0 maps to peak, 2.0 to flat, and any other number to
                    // valley. When listValueArea is null or the entry has no value, the period
                    // column of that row stays empty.
                    listValueArea?.get(index)?.value?.let {
                        periodDistribution = when (it) {
                            1.0 -> Period.P1_PEAK
                            2.0 -> Period.P2_FLAT
                            else -> Period.P3_VALLEY
                        }
                        // The short period text is passed as both content and colour key, so
                        // writeCell colours the cell only if this text equals one of the peak,
                        // flat or valley resource strings.
                        writeCell(
                            context,
                            0,
                            rowI,
                            Period.getStringShort(periodDistribution!!, context),
                            sheet,
                            color = Period.getStringShort(periodDistribution!!, context)
                        )
                    }

                    //Write the hour of the value, using rangeHoursToString
                    writeCell(
                        context,
                        1,
                        rowI,
                        DateUtilities.rangeHoursToString(DateUtilities.toDateTimeFromService(value.datetime!!)),
                        sheet
                    )

                    //Write the value using fomrmatter4Decimals
                    writeCell(
                        context,
                        2,
                        rowI,
                        "${formatter4DecimalsToString(value.value.toString())} \u20ackWh",
                        sheet
                    )

                    //Calculate the variaction of the value and append % format to it
                    val variationValue =
                        "${formatter2DecimalsToString((variation(average, value.value!!)).toString())}%"

                    //Write the variation with the colour of its threshold
                    writeCell(
                        context,
                        3,
                        rowI,
                        variationValue,
                        sheet,
                        variation = true,
                        color = context.getString(
                            CreateThresholdFromValues.Threshold.getString(
                                values[index])
                        )
                    )

                    // Each value takes exactly one row, so the row index and the list index move
                    // together.
                    rowI++
                }

                //Define the distribution of the thresholds based on the tariff
                var valueThresholds: ArrayList<Array<String>>
                // For self-consumption, the red and green labels swap subtitles: red gets the
                // green subtitle and green gets the red one, while yellow keeps its own.
                if (tariff != Tariff.SELFCONSUMPTION) {
                    valueThresholds = arrayListOf(
                        arrayOf(
                            resources.getString(R.string.retailer_threshold_red),
                            resources.getString(R.string.retailer_threshold_red_subtitle_excel)
                        ),
                        arrayOf(
                            resources.getString(R.string.retailer_threshold_yellow),
                            resources.getString(R.string.retailer_threshold_yellow_subtitle_excel)
                        ),
                        arrayOf(
                            resources.getString(R.string.retailer_threshold_green),
                            resources.getString(R.string.retailer_threshold_green_subtitle_excel)
                        )
                    )
                } else {
                    valueThresholds = arrayListOf(
                        arrayOf(
                            resources.getString(R.string.retailer_threshold_red),
                            resources.getString(R.string.retailer_threshold_green_subtitle_excel)
                        ),
                        arrayOf(
                            resources.getString(R.string.retailer_threshold_yellow),
                            resources.getString(R.string.retailer_threshold_yellow_subtitle_excel)
                        ),
                        arrayOf(
                            resources.getString(R.string.retailer_threshold_green),
                            resources.getString(R.string.retailer_threshold_red_subtitle_excel)
                        )
                    )
                }

                // The legends start two rows below the last used row, leaving one blank row after
                // the data.
                var rowI3 = sheet.rows + 2

                //Write the explanation for each period, above the price explanation
                if (listValueArea != null) {
                    writeCell(
                        context,
                        0,
                        rowI3,
                        resources.getString(R.string.retailer_xls_periods_title),
                        sheet,
                        bold = true,
                        smallsize = true
                    )
                    // Ceuta and Melilla use their own period subtitles. Any other territory, or
                    // none, uses the general subtitles.
                    val periodThresholds: ArrayList<Array<String>> =
                        if (territorySelected == Territory.CEUTA ||
                            territorySelected == Territory.MELILLA
                        )
                            arrayListOf(
                                arrayOf(
                                    resources.getString(R.string.retailer_peak),
                                    resources.getString(R.string.retailer_peak_period_subtitle_ceutamelilla)
                                ),
                                arrayOf(
                                    resources.getString(R.string.retailer_flat),
                                    resources.getString(R.string.retailer_flat_period_subtitle_ceutamelilla)
                                ),
                                arrayOf(
                                    resources.getString(R.string.retailer_valley),
                                    resources.getString(R.string.retailer_valley_period_subtitle_ceutamelilla)
                                )
                            )
                        else
                            arrayListOf(
                                arrayOf(
                                    resources.getString(R.string.retailer_peak),
                                    resources.getString(R.string.retailer_peak_period_subtitle)
                                ),
                                arrayOf(
                                    resources.getString(R.string.retailer_flat),
                                    resources.getString(R.string.retailer_flat_period_subtitle)
                                ),
                                arrayOf(
                                    resources.getString(R.string.retailer_valley),
                                    resources.getString(R.string.retailer_valley_period_subtitle)
                                )
                            )

                    // Each legend line goes one row lower. Its first cell is both the text and the
                    // colour key, so it gets the same background as the matching period cells.
                    periodThresholds.forEach {
                        rowI3++

                        writeCell(
                            context,
                            0,
                            rowI3,
                            it[0],
                            sheet,
                            color = it[0],
                            smallsize = true
                        )

                        // The explanation goes in column 1 in small grey text.
                        writeCell(
                            context,
                            1,
                            rowI3,
                            it[1],
                            sheet,
                            smallsize = true,
                            bodylegend = true
                        )

                    }
                }

                //Write the price explanation
                var rowII3 = rowI3 + if (listValueArea != null) 2 else 1
                writeCell(
                    context,
                    0,
                    rowII3,
                    resources.getString(R.string.retailer_xls_price_title),
                    sheet,
                    bold = true,
                    smallsize = true
                )
                valueThresholds.forEach {
                    // The threshold is recovered by comparing the label with the localized red and
                    // yellow strings; any other label, including green, falls back to LOW.
                    var lin3Value = if (it[0] == resources.getString(R.string.retailer_threshold_red)) {
                        CreateThresholdFromValues.Threshold.HIGHT
                    }else if (it[0] == resources.getString(R.string.retailer_threshold_yellow)) {
                        CreateThresholdFromValues.Threshold.MEDIUM
                    } else {
                        CreateThresholdFromValues.Threshold.LOW
                    }

                    // The label cell shows the threshold's own name string and uses it as the
                    // colour key, so the legend swatch matches the colour used in the variation
                    // column.
                    rowII3++
                    writeCell(
                        context,
                        0,
                        rowII3,
                        context.getString(
                            CreateThresholdFromValues.Threshold.getString(
                                lin3Value
                            )
                        ),
                        sheet,
                        color = context.getString(
                            CreateThresholdFromValues.Threshold.getString(
                                lin3Value
                            )
                        ),
                        smallsize = true
                    )

                    writeCell(
                        context,
                        1,
                        rowII3,
                        it[1],
                        sheet,
                        smallsize = true,
                        bodylegend = true
                    )
                }

                // Writing happens only after all cells are added, and it is the only place that
                // sets succes to true.
                wb?.also { it ->
                    it.write()
                    succes = true
                }
            }
            // Without resources this returns succes unchanged, which is false on a fresh instance.
            return succes
        } catch (e: Exception) {
            e.printStackTrace()
            succes = false
            return succes
        } finally {
            // The workbook is closed before the stream is flushed and closed. The order is the
            // same on success and on failure.
            wb?.close()
            file?.flush()
            file?.close()
        }
    }

    //Function to create cells and style them based on the params of the function
    private fun writeCell(
        context: Context,
        columnPosition: Int,
        rowPosition: Int,
        contents: String,
        sheet: WritableSheet,
        variation: Boolean? = false,
        bold: Boolean = false,
        color: String? = null,
        smallsize: Boolean = false,
        cellHeader: Boolean = false,
        header1: Boolean = false,
        header2: Boolean = false,
        bodylegend: Boolean = false
    ) {
        // Label takes column first, then row, both zero-based.
        val cell = Label(columnPosition, rowPosition, contents)

        var font: WritableFont
        // Small text is 10 pt and regular text is 15 pt; bold applies at either size.
        if (smallsize && bold) {
            font = WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD)
        } else if (smallsize) {
            font = WritableFont(WritableFont.ARIAL, 10)
        } else if (bold) {
            font = WritableFont(WritableFont.ARIAL, 15, WritableFont.BOLD)
        } else {
            font = WritableFont(WritableFont.ARIAL, 15)
        }

        // Legend explanations use grey text, whatever the background.
        if (bodylegend) {
            font.setColour(Colour.GRAY_25)
        }

        // Define the cell format
        var cellFormat = WritableCellFormat(font)

        //Background color if needed
        if (color != null) {
            // The colour is chosen by matching the text against localized resource strings. Text
            // that matches none of them gets no background set here, and it also skips the header
            // and white branches below.
            when (color) {
                context.resources.getString(R.string.retailer_peak) ->
                    cellFormat.setBackground(Colour.SKY_BLUE)
                context.resources.getString(R.string.retailer_flat) ->
                    cellFormat.setBackground(Colour.TURQUOISE)
                context.resources.getString(R.string.retailer_valley) ->
                    cellFormat.setBackground(Colour.LIGHT_TURQUOISE)
                context.resources.getString(R.string.retailer_threshold_green) ->
                    cellFormat.setBackground(Colour.LIGHT_GREEN)
                context.resources.getString(R.string.retailer_threshold_yellow) ->
                    cellFormat.setBackground(Colour.VERY_LIGHT_YELLOW)
                context.resources.getString(R.string.retailer_threshold_red) ->
                    cellFormat.setBackground(Colour.CORAL)
            }
        } else if (cellHeader == true) {
            cellFormat.setBackground(Colour.GRAY_25)
        } else if (header1 == true) {
            cellFormat.setBackground(Colour.GRAY_50)

        } else if (header2 == true) {
            cellFormat.setBackground(Colour.GRAY_50)
        } else
            cellFormat.setBackground(Colour.WHITE)

        //Alignment
        if (variation as Boolean)
            cellFormat.setAlignment(Alignment.RIGHT)
        else
            cellFormat.setAlignment(Alignment.LEFT)
        cellFormat.getXFIndex()

        //Add the cell format to the cell
        cell.setCellFormat(cellFormat)

        //Set the width of the column so it fits the content
        sheet.setColumnView(columnPosition, 19)
        sheet.addCell(cell)
    }

    //Function to write the image into the workbook
    private fun writteImage(file: ByteArray, sheet: WritableSheet?) {
        // Widens column 0 and heightens row 0 so the logo anchored there has room.
        sheet?.setColumnView(0, 29)
        sheet?.setRowView(0, 700)

        //Creation of a writable imaga
        var image: WritableImage = WritableImage(0.0, 0.0, 1.5, 0.8, file)
        // MOVE_AND_SIZE_WITH_CELLS makes the logo move and resize with the cells it covers.
        image.setImageAnchor(WritableImage.MOVE_AND_SIZE_WITH_CELLS)

        sheet?.addImage(image)
    }

    //Function to create a sheet
    private fun createSheet(wb: WritableWorkbook, sheetName: String): WritableSheet {
        // Index 0 places the new sheet first in the workbook.
        return wb.createSheet(sheetName, 0)
    }

    //Function to calculate the variation between a value and its avearage
    private fun variation(average: Double, price: Double): Double {
        // Returns the percentage difference of the price from the average. An average of 0 gives
        // an infinite or NaN result instead of throwing, since the arithmetic is on Doubles.
        return ((price - average) / average) * 100
    }
}
