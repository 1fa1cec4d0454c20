// Stand-in for Ktor's date helpers (renamed internal: GMTDate from a Calendar).
package time

import java.util.Calendar
import java.util.TimeZone

object Clock {
    @JvmField val utcZone: TimeZone = TimeZone.getTimeZone("UTC")

    /** The calendar's moment, or [timestamp] millis when given. */
    @JvmStatic
    fun toDate(calendar: Calendar, timestamp: Long?): DateValue {
        if (timestamp != null) calendar.timeInMillis = timestamp
        return DateValue(calendar.timeInMillis)
    }

    /**
     * Millis only; Ktor's GMTDate also carries calendar fields.
     */
    class DateValue(val timestamp: Long)
}
