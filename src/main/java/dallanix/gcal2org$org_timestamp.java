/*
 * Turns an event's start and end EventDateTime into an org-mode timestamp string. All-day events
 * use their date fields. Timed events use the three DateFormat objects held in the format vars,
 * read through their root bindings. A timed event that starts and ends on one local day becomes a
 * single timestamp with a time range; any other becomes a <start>--<end> range.
 */
package dallanix;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

import com.google.api.client.util.DateTime;
import com.google.api.services.calendar.model.EventDateTime;

import java.text.DateFormat;
import java.util.Date;

public final class gcal2org$org_timestamp extends AFunction {
    public static final Var dateFormatVar = RT.var("dallanix.gcal2org", "date-format");
    public static final Var timeFormatVar = RT.var("dallanix.gcal2org", "time-format");
    public static final Var datetimeFormatVar = RT.var("dallanix.gcal2org", "datetime-format");

    public Object invoke(Object start, Object end) {
        DateTime startDate = ((EventDateTime) start).getDate();
        if (startDate != null) {
            // All-day: dates are UTC midnights, so they are printed as given, not in local time.
            // Google's end date is exclusive; org shows the last day.
            String first = startDate.toStringRfc3339();
            // Example: start 2026-12-24 and end 2026-12-25 give last 2026-12-24, equal to first,
            // so only <2026-12-24> is returned. An end of 2026-12-27 gives last 2026-12-26 and the
            // range form. Subtracting 86400000 ms, one day, with a zero zone shift keeps the value
            // on a UTC midnight.
            String last = new DateTime(true, ((EventDateTime) end).getDate().getValue() - 86400000L, 0).toStringRfc3339();
            return "<" + first + ">" + (last.equals(first) ? "" : "--<" + last + ">");
        }
        DateFormat dateFormat = (DateFormat) dateFormatVar.getRawRoot();
        DateFormat datetimeFormat = (DateFormat) datetimeFormatVar.getRawRoot();
        Date s = new Date(((EventDateTime) start).getDateTime().getValue());
        Date e = new Date(((EventDateTime) end).getDateTime().getValue());
        // The date-only renderings choose the shape: 10:00 to 11:00 on one day gives <2026-12-18
        // 10:00-11:00>, while 22:00 to 02:00 the next day gives two full timestamps.
        if (dateFormat.format(s).equals(dateFormat.format(e)))
            return "<" + datetimeFormat.format(s) + "-" + ((DateFormat) timeFormatVar.getRawRoot()).format(e) + ">";
        return "<" + datetimeFormat.format(s) + ">--<" + datetimeFormat.format(e) + ">";
    }
}
