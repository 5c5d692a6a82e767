/*
 * Checks org-timestamp on its four shapes: a one-day and a multi-day all-day event, a timed event
 * within one day, and one across midnight. Each runs first in the machine's default zone and then
 * in America/Los_Angeles. All-day inputs are bare dates and timed inputs are built in the current
 * default zone, so the expected strings are the same in both zones.
 */
package dallanix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import clojure.lang.RT;
import clojure.lang.Var;
import com.google.api.client.util.DateTime;
import com.google.api.services.calendar.model.EventDateTime;
import java.text.DateFormat;
import java.time.LocalDateTime;
import java.util.Date;
import java.util.TimeZone;
import org.junit.jupiter.api.Test;

class OrgTimestampTest {
    @Test
    void fourShapesHereAndWestOfUtc() throws Exception {
        // Loading the class runs the namespace, which binds the vars used below.
        Class.forName("dallanix.gcal2org");
        Var orgTimestamp = RT.var("dallanix.gcal2org", "org-timestamp");
        TimeZone here = TimeZone.getDefault();
        try {
            for (TimeZone zone : new TimeZone[]{here, TimeZone.getTimeZone("America/Los_Angeles")}) {
                // As if the program had started in that zone.
                TimeZone.setDefault(zone);
                for (String format : new String[]{"date-format", "time-format", "datetime-format"})
                    ((DateFormat) RT.var("dallanix.gcal2org", format).deref()).setTimeZone(zone);
                assertEquals("<2026-12-24>", orgTimestamp.invoke(day("2026-12-24"), day("2026-12-25")));
                assertEquals("<2026-12-24>--<2026-12-26>", orgTimestamp.invoke(day("2026-12-24"), day("2026-12-27")));
                assertEquals("<2026-12-18 10:00-11:00>", orgTimestamp.invoke(time("2026-12-18T10:00"), time("2026-12-18T11:00")));
                assertEquals("<2026-12-18 22:00>--<2026-12-19 02:00>", orgTimestamp.invoke(time("2026-12-18T22:00"), time("2026-12-19T02:00")));
            }
        } finally {
            // Restoring the default keeps the zone change out of later tests in the same JVM.
            TimeZone.setDefault(here);
        }
    }

    static EventDateTime day(String date) {
        return new EventDateTime().setDate(new DateTime(date));
    }

    static EventDateTime time(String local) {
        // The local time is read in the current default zone, the zone the formats use, so 10:00
        // comes back out as 10:00.
        return new EventDateTime().setDateTime(new DateTime(Date.from(LocalDateTime.parse(local).atZone(TimeZone.getDefault().toZoneId()).toInstant())));
    }
}
