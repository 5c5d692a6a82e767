/*
 * Fetches one calendar's events between t-min and t-max through the Calendar client and prints
 * them as org headings, ordered by start time. The output is a first-level heading with the
 * calendar's summary, then for each event a second-level heading with its summary and a line with
 * the timestamp from org-timestamp.
 */
package dallanix;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import com.google.api.client.util.DateTime;
import com.google.api.services.calendar.Calendar;
import com.google.api.services.calendar.model.Event;
import com.google.api.services.calendar.model.Events;

import java.io.IOException;

public final class gcal2org$print_events extends AFunction {
    public static final Var printlnVar = RT.var("clojure.core", "println");
    public static final Var orgTimestampVar = RT.var("dallanix.gcal2org", "org-timestamp");

    public Object invoke(Object svc, Object calId, Object tMin, Object tMax) {
        Events events;
        try {
            // Recurring events come expanded into single instances.
            events = ((Calendar) svc).events().list((String) calId).setTimeMin((DateTime) tMin)
                    .setTimeMax((DateTime) tMax).setSingleEvents(true).setOrderBy("startTime").execute();
        } catch (IOException e) {
            // The IOException is rethrown unchanged but unchecked, so invoke needs no throws
            // clause.
            throw Util.sneakyThrow(e);
        }
        // println puts a space between its arguments, giving lines such as "* Work".
        printlnVar.invoke("*", events.getSummary());
        for (Event event : events.getItems()) {
            printlnVar.invoke("**", event.getSummary());
            printlnVar.invoke(orgTimestampVar.invoke(event.getStart(), event.getEnd()));
        }
        return null;
    }
}
