/*
 * Shared base for the app's home-screen widgets: it routes incoming broadcasts by action, keeps
 * one refresh alarm per widget class, and stores a SMALL or BIG height when a widget is resized. A
 * LOAD_DATA broadcast rearms the alarm, asks the subclass whether a request is needed, sets
 * showLoader and redraws every targeted widget through onUpdate and updateAppWidget, then may
 * start the subclass's fetch. UPDATE redraws without the loader, and REINIT rearms the alarm and
 * then rebroadcasts LOAD_DATA. The companion builds the intents and computes alarm times, and its
 * messageToast text is shared by all subclasses.
 */
package com.cyletia.appos.base

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.util.SizeF

import androidx.annotation.RequiresApi
import androidx.core.app.AlarmManagerCompat
import androidx.core.content.ContextCompat

import com.cyletia.appos.model.home.HomeExtraData
import com.cyletia.appos.model.widget.WidgetAction
import com.cyletia.appos.model.widget.WidgetAlarm
import com.cyletia.appos.model.widget.WidgetExtra
import com.cyletia.appos.model.widget.WidgetSize
import com.cyletia.appos.session.Session
import com.cyletia.appos.ui.widget.generation.multiple.GenerationWidgetMultiple
import com.cyletia.appos.ui.widget.generation.single.GenerationWidgetSingle
import com.cyletia.appos.ui.widget.retailer.advance.RetailAdvanceWidget
import com.cyletia.appos.ui.widget.retailer.price.RetailPriceWidget
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.NavigationUtilities
import com.cyletia.appos.utility.enums.RequestCode

import org.joda.time.DateTime

import kotlin.math.ceil

@Suppress("MemberVisibilityCanBePrivate")
abstract class BaseWidget : AppWidgetProvider() {

    /**
     * Set by onReceive just before onUpdate, so updateAppWidget in the subclass can read whether
     * to draw a loading state.
     */
    abstract var showLoader: Boolean

    /**
     * Sent as the size extra in the per-widget LOAD_DATA PendingIntent built by
     * getPendingIntentLoadData.
     */
    abstract var widgetSize: WidgetSize

    companion object {
        /**
         * Lives in the companion, so one accumulated string is shared by every widget subclass; it
         * is reset in onDeleted, onEnabled and onDisabled.
         */
        protected var messageToast = ""

        fun getAppWidgetIds(context: Context, clase: Class<out BaseWidget>) =
            AppWidgetManager.getInstance(context).getAppWidgetIds(
                ComponentName(
                    context,
                    clase
                )
            )

        /**
         * This reader and getWidgetSize hand the intent's action or size extra, possibly null, to
         * the enum's getEnumForNameEnum. This matches getIntent, which writes nothing for NONE
         * values.
         */
        fun getWidgetAction(intent: Intent?): WidgetAction {
            return WidgetAction.getEnumForNameEnum(intent?.action)
        }

        fun getWidgetSize(intent: Intent?): WidgetSize {
            return WidgetSize.getEnumForNameEnum(intent?.getStringExtra(WidgetExtra.SIZE.value))
        }

        /**
         * 0 stands for no specific widget; onReceive then targets every instance of the receiving
         * class.
         */
        fun getAppWidgetId(intent: Intent?): Int {
            return intent?.getIntExtra(WidgetExtra.ID.value, 0) ?: 0
        }

        fun getAppWidgetId(bundle: Bundle?): Int {
            return bundle?.getInt(WidgetExtra.ID.value, 0) ?: 0
        }

        /**
         * Only non-default values are written, so an intent built with the defaults carries no
         * action or extras, and the readers above get null or 0 back.
         */
        fun <T> getIntent(context: Context, clase: Class<T>, widgetAction: WidgetAction = WidgetAction.NONE,
                          widgetSize: WidgetSize = WidgetSize.NONE, appWidgetId: Int = 0): Intent {
            val intent = Intent(context, clase)

            if (widgetAction != WidgetAction.NONE) {
                intent.action = widgetAction.name
            }
            if (widgetSize != WidgetSize.NONE) {
                intent.putExtra(WidgetExtra.SIZE.value, widgetSize.name)
            }
            if (appWidgetId != 0) {
                intent.putExtra(WidgetExtra.ID.value, appWidgetId)
            }

            return intent
        }

        /**
         * The alarm intent has LOAD_DATA but no id or size, so when it fires every widget of the
         * class reloads.
         */
        fun getIntentAlarm(context: Context, clase: Class<out BaseWidget>) = getIntent(
            context, clase, WidgetAction.LOAD_DATA
        )

        /**
         * Returns null for WidgetAlarm.NONE or a missing time. For an exact alarm the minute moves
         * to a later slot: with intervalMinutes 15, minute 10 gives mode -5 and target 15, minute
         * 20 gives mode 5 and target 30, and minute 40 gives mode 25 and ceil((25+15+0.1)/10)*10 =
         * 50. Otherwise the interval is simply added to the current minute.
         */
        fun getDateTimeAlarm(widgetAlarm: WidgetAlarm, dateTimeWithZone: DateTime? = DateUtilities.getDateTimeNowWithZone(
            DateUtilities.Zone.EUROPE_MADRID), isMinutesExtra: Boolean): DateTime? {
            return if (widgetAlarm != WidgetAlarm.NONE && dateTimeWithZone != null) {

                val hourOfDay = dateTimeWithZone.hourOfDay
                var minuteOfHour = dateTimeWithZone.minuteOfHour

                if (widgetAlarm.isExactly) {
                    val mode = minuteOfHour - widgetAlarm.intervalMinutes
                    minuteOfHour = when {
                        mode < 0 -> widgetAlarm.intervalMinutes
                        mode < widgetAlarm.intervalMinutes -> widgetAlarm.intervalMinutes * 2
                        else -> (ceil((mode + widgetAlarm.intervalMinutes + 0.1) / 10) * 10).toInt()
                    }
                } else {
                    minuteOfHour += widgetAlarm.intervalMinutes
                }

                // Only the generation widget classes pass true here, adding WidgetAlarm's extra
                // minutes on top of the computed minute.
                if (isMinutesExtra) {
                    minuteOfHour += with(WidgetAlarm) { widgetAlarm.getMinutesExtra() }
                }

                // The minutes are added to whatever withTimeExtend returns for the current hour,
                // and plusMinutes rolls any total over 59 into the next hour.
                val dateTimeTimeOut = with(DateUtilities) {
                    dateTimeWithZone.withTimeExtend(hourOfDay)
                }.plusMinutes(minuteOfHour)

                // If now is still before the point one interval earlier than the target, that
                // earlier point is returned instead of the target.
                val dateTimeMin = dateTimeTimeOut.minusMinutes(widgetAlarm.intervalMinutes)

                return if (dateTimeWithZone.isBefore(dateTimeMin)) dateTimeMin else dateTimeTimeOut
            } else {
                null
            }
        }

        /**
         * Forwards the size and id carried by an incoming intent, so a rebroadcast reaches the
         * same widget.
         */
        fun sendBroadcast(context: Context, clase: Class<out BaseWidget>, widgetAction: WidgetAction = WidgetAction.NONE, intent: Intent?) {
            return sendBroadcast(context, clase, widgetAction, getWidgetSize(intent), getAppWidgetId(intent))
        }

        fun sendBroadcast(context: Context, clase: Class<out BaseWidget>, widgetAction: WidgetAction = WidgetAction.NONE,
                          widgetSize: WidgetSize = WidgetSize.NONE, appWidgetId: Int = 0) {
            context.sendBroadcast(
                getIntent(
                    context, clase, widgetAction,
                    widgetSize, appWidgetId
                )
            )
        }

        /**
         * Only appends to the shared messageToast, putting each message on its own line.
         */
        fun showToast(context: Context, message: String) {
            messageToast = "$messageToast\n$message"
        }

        /**
         * Sends REINIT without an id to each of the four widget classes, so each class rearms its
         * alarm and reloads all its instances.
         */
        fun reinitWidgets(context: Context) {
            reinitWidgetsGeneration(context)
            reinitWidgetsRetail(context)
        }

        fun reinitWidgetsGeneration(context: Context) {
            reinitWidgetGenerationSingle(context)
            reinitWidgetGenerationMultiple(context)
        }

        private fun reinitWidgetsRetail(context: Context) {
            reinitWidgetRetailPrice(context)
            reinitWidgetRetailAdvancePrice(context)
        }

        private fun initNetwotkConnection() {}

        private fun reinitWidgetGenerationSingle(context: Context) {
            sendBroadcast(
                context, GenerationWidgetSingle::class.java, WidgetAction.REINIT
            )
        }

        private fun reinitWidgetGenerationMultiple(context: Context) {
            sendBroadcast(
                context, GenerationWidgetMultiple::class.java, WidgetAction.REINIT
            )
        }

        fun reinitWidgetRetailPrice(context: Context) {
            sendBroadcast(
                context, RetailPriceWidget::class.java, WidgetAction.REINIT
            )
        }

        private fun reinitWidgetRetailAdvancePrice(context: Context) {
            sendBroadcast(
                context, RetailAdvanceWidget::class.java, WidgetAction.REINIT
            )
        }
    }

    /**
     * Called each time an alarm is armed, to choose the refresh schedule. Returning
     * WidgetAlarm.NONE cancels the current alarm and arms nothing.
     */
    abstract fun getWidgetAlarm(context: Context): WidgetAlarm

    /**
     * May receive 0 when LOAD_DATA targets all instances, as the alarm and REINIT broadcasts do.
     * The same holds for executeIntentService.
     */
    abstract fun isNeededRequest(context: Context, appWidgetId: Int): Boolean

    abstract fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int)

    abstract fun executeIntentService(context: Context, appWidgetId: Int)

    abstract fun onDeleteWidget(context: Context, appWidgetId: Int)

    fun showToast(context: Context, message: String) {
        Companion.showToast(context, message)
    }

    override fun onReceive(context: Context, intent: Intent?) {

        // Get all ids
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // A non-zero id targets one widget, and 0 means all widgets registered for this class. An
        // empty list skips the custom handling.
        val appWidgetId = getAppWidgetId(intent)
        val appWidgetIds = if (appWidgetId != 0) {
            intArrayOf(appWidgetId)
        } else {
            getAppWidgetIds(context, this::class.java)
        }

        if (appWidgetIds.isNotEmpty()) {

            when (getWidgetAction(intent)) {

                WidgetAction.LOAD_DATA -> {
                    startAlarm(context, getWidgetAlarm(context))
                    // Widgets are drawn with the loader first, and only then does the subclass
                    // fetch start, with the same possibly zero id.
                    if (isNeededRequest(context, appWidgetId)) {
                        Log.d("pruebas", "Entra con request")
                        showLoader = true
                        onUpdate(context, appWidgetManager, appWidgetIds)
                        executeIntentService(context, appWidgetId)
                    } else {
                        Log.d("pruebas", "Entra sin request")
                        showLoader = false
                        onUpdate(context, appWidgetManager, appWidgetIds)
                    }
                }
                WidgetAction.UPDATE -> {
                    showLoader = false
                    onUpdate(context, appWidgetManager, appWidgetIds)
                }
                // REINIT rearms the alarm and then sends a fresh LOAD_DATA for all instances. When
                // that broadcast is received, the alarm is armed again.
                WidgetAction.REINIT -> {
                    startAlarm(context, getWidgetAlarm(context))
                    sendBroadcast(
                        context, this::class.java, WidgetAction.LOAD_DATA
                    )
                }
                else -> {
                    // No es necesario
                }
            }
        }

        // The base AppWidgetProvider dispatch still runs afterwards, so system update, delete,
        // enable, disable and options broadcasts reach the overrides below.
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        initNetwotkConnection()
        for (appWidgetId in appWidgetIds) {
            Log.d("pruebas", "Update -> $appWidgetId")
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    /**
     * Lets the subclass drop per-widget state for each removed id.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        messageToast = ""

        for (appWidgetId in appWidgetIds) {
            onDeleteWidget(context, appWidgetId)
        }
    }

    /**
     * Runs when the first instance of this class is placed. The id check skips loading and arming
     * when no ids are registered.
     */
    override fun onEnabled(context: Context) {
        initNetwotkConnection()
        messageToast = ""

        if (anyWidgetEnabled(context)){
            sendBroadcast(
                context, this::class.java, WidgetAction.LOAD_DATA
            )
            startAlarm(context, getWidgetAlarm(context))
        }
    }

    /**
     * After the last instance is removed, the class's single alarm is cancelled.
     */
    override fun onDisabled(context: Context) {
        messageToast = ""
        endAlarm(context)
    }

    @RequiresApi(Build.VERSION_CODES.S)
    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle?) {
        // Nothing happens unless the platform supplies a size list. The first entry then decides
        // the stored height before the widget is redrawn.
        val sizes = newOptions?.getParcelableArrayList<SizeF>(AppWidgetManager.OPTION_APPWIDGET_SIZES)
        if (!sizes.isNullOrEmpty()) {
            val isWidgetExpanded = isWidgetExpanded(sizes, this::class.java)
            // The size ratio decides the stored height, whether one is stored already or not.
            Session.saveWidgetHeight(context, this::class.java, appWidgetId, if(!isWidgetExpanded) "SMALL" else "BIG")
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    /**
     * The ratio is height over width of the first size. Substrings of the class name set the
     * threshold: Retail Advance and Multiple classes count as expanded above 0.48, and other
     * classes above 0.99. A Retail Advance widget 200 wide and 110 high has ratio 0.55 and is
     * stored as BIG.
     */
    private fun isWidgetExpanded(sizes: ArrayList<SizeF>, widgetClass: Class<out BaseWidget>): Boolean{
        val widget = widgetClass.name
        val ratio = sizes[0].height / sizes[0].width
        return when {
            (widget.contains("Retail") && widget.contains("Advance") && ratio > 0.48) ||
                    (widget.contains("Retail") && !widget.contains("Advance") && ratio > 0.99) ||
                    (!widget.contains("Retail") && widget.contains("Multiple") && ratio > 0.48) ||
                    (!widget.contains("Retail") && !widget.contains("Multiple") && ratio > 0.99) -> true
            else -> false
        }
    }

    private fun anyWidgetEnabled(context: Context) = getAppWidgetIds(context, this::class.java).isNotEmpty()

    protected fun getAppWidgetOptions(appWidgetManager: AppWidgetManager, appWidgetId: Int) = appWidgetManager.getAppWidgetOptions(appWidgetId)

    protected fun getPendingIntentOpenApp(context: Context, homeExtraData: HomeExtraData): PendingIntent? = NavigationUtilities.getNavigationAction(context, homeExtraData)

    /**
     * The widget id is the request code, so each widget keeps its own PendingIntent, and
     * FLAG_UPDATE_CURRENT refreshes its extras.
     */
    protected fun getPendingIntentLoadData(context: Context, appWidgetId: Int): PendingIntent? = PendingIntent.getBroadcast(
        context,
        appWidgetId,
        getIntent(
            context, this::class.java, WidgetAction.LOAD_DATA,
            widgetSize, appWidgetId
        ),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    private fun getAlarmManager(context: Context) = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * The request code comes from RequestCode for each widget class, and the intent is the same
     * extras-free LOAD_DATA one. Each class therefore maps to a single alarm PendingIntent that
     * FLAG_NO_CREATE can find again.
     */
    private fun getPendingIntentAlarm(context: Context, flags: Int) = PendingIntent.getBroadcast(
        context, RequestCode.getEnumFromBaseWidgetClass(this::class.java).value, getIntentAlarm(
            context, this::class.java
        ),
        flags or PendingIntent.FLAG_IMMUTABLE
    )

    private fun getPendingIntentAlarmNoCreate(context: Context): PendingIntent? = getPendingIntentAlarm(
        context,
        PendingIntent.FLAG_NO_CREATE
    )

    /**
     * FLAG_UPDATE_CURRENT creates the PendingIntent when it is missing, so getBroadcast does not
     * return null here.
     */
    private fun getPendingIntentAlarmUpdateCurrent(context: Context): PendingIntent = getPendingIntentAlarm(
        context,
        PendingIntent.FLAG_UPDATE_CURRENT
    )!!

    /**
     * Cancels only when a matching PendingIntent already exists; otherwise it does nothing and
     * returns null.
     */
    private fun endAlarm(context: Context) = getPendingIntentAlarmNoCreate(context)?.let {
        getAlarmManager(context).cancel(it)
    }

    private fun isMinutesExtra(clase: Class<out BaseWidget>) = clase === GenerationWidgetSingle::class.java ||
            clase === GenerationWidgetMultiple::class.java

    /**
     * Cancels any existing alarm first, so each class has at most one pending refresh.
     */
    private fun startAlarm(context: Context, widgetAlarm: WidgetAlarm) {
        endAlarm(context)
        getDateTimeAlarm(
            widgetAlarm,
            isMinutesExtra = isMinutesExtra(this::class.java)
        )?.let {
            try {
                // From Android 12 the alarm is set as an alarm clock, with the same PendingIntent
                // as its show intent. Earlier versions use an exact RTC alarm that is allowed in
                // idle and does not wake the device.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                    AlarmManagerCompat.setAlarmClock(
                        getAlarmManager(context),
                        it.millis,
                        getPendingIntentAlarmUpdateCurrent(context),
                        getPendingIntentAlarmUpdateCurrent(context),
                    )
                } else {
                    AlarmManagerCompat.setExactAndAllowWhileIdle(
                        getAlarmManager(context),
                        AlarmManager.RTC,
                        it.millis,
                        getPendingIntentAlarmUpdateCurrent(context),
                    )
                }
            } catch (e: Exception) {
                // Any failure while setting the alarm sends the user to the exact-alarm settings
                // screen for this package.
                askForSetAlarmPermissions(context)
            }
        }
    }

    /**
     * Same scheduling as startAlarm but with the fixed ONE_MINUTES alarm. It replaces the regular
     * alarm until the LOAD_DATA it fires rearms that alarm.
     */
    protected fun startAlarmTimeOut(context: Context) {
        endAlarm(context)
        getDateTimeAlarm(
            WidgetAlarm.ONE_MINUTES,
            isMinutesExtra = isMinutesExtra(this::class.java)
        )?.let {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                    AlarmManagerCompat.setAlarmClock(
                        getAlarmManager(context),
                        it.millis,
                        getPendingIntentAlarmUpdateCurrent(context),
                        getPendingIntentAlarmUpdateCurrent(context),
                    )
                } else {
                    AlarmManagerCompat.setExactAndAllowWhileIdle(
                        getAlarmManager(context),
                        AlarmManager.RTC,
                        it.millis,
                        getPendingIntentAlarmUpdateCurrent(context),
                    )
                }
            } catch (e: Exception) {
                askForSetAlarmPermissions(context)
            }
        }
    }

    /**
     * Does nothing before Android 12. The new-task flag is set because the activity is started
     * from a receiver's context rather than from an activity.
     */
    fun askForSetAlarmPermissions(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            Intent().apply {
                action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
                data = Uri.fromParts("package", context.packageName, null)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }.let {
                ContextCompat.startActivity(context, it, null)
            }
        }
    }
}
