package dallanix;

import clojure.lang.AFunction;
import clojure.lang.Tuple;

import com.google.api.client.util.DateTime;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;

/** [t-min t-max]: the start of today in local time, and 30 days after that. */
public final class gcal2org$time_range extends AFunction {
    public Object invoke() {
        ZonedDateTime today = LocalDate.now().atStartOfDay(ZoneId.systemDefault());
        return Tuple.create(new DateTime(today.toInstant().toEpochMilli()),
                new DateTime(today.plusDays(30).toInstant().toEpochMilli()));
    }
}
