/*
 * Builds one Calendar client and one time range through the namespace vars, then calls
 * print-events for each calendar ID given, or for "primary" when none are. The same client and
 * range serve every calendar, with range index 0 as t-min and index 1 as t-max.
 */
package dallanix;

import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Tuple;
import clojure.lang.Var;

/** [& cal-ids] Prints each calendar given, or the calendar "primary". */
public final class gcal2org$_main extends RestFn {
    public static final Var serviceVar = RT.var("dallanix.gcal2org", "service");
    public static final Var timeRangeVar = RT.var("dallanix.gcal2org", "time-range");
    public static final Var printEventsVar = RT.var("dallanix.gcal2org", "print-events");

    public int getRequiredArity() {
        return 0;
    }

    public Object doInvoke(Object calIds) {
        Object svc = serviceVar.invoke();
        Object range = timeRangeVar.invoke();
        // With no arguments calIds is null, so a one-element tuple holding "primary" is walked
        // instead.
        for (ISeq s = RT.seq(calIds != null ? calIds : Tuple.create("primary")); s != null; s = s.next())
            printEventsVar.invoke(svc, s.first(), RT.nth(range, 0), RT.nth(range, 1));
        return null;
    }
}
