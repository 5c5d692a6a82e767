/*
 * Builds a Calendar API client from the transport and JSON factory that googleauth binds, with a
 * credential from authorize for the read-only calendar scope as its request initializer.
 * Authorizing runs on every call, so it can prompt for a sign-in code when no credential is
 * stored.
 */
package dallanix;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Var;

import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.services.calendar.Calendar;
import com.google.api.services.calendar.CalendarScopes;

public final class gcal2org$service extends AFunction {
    public static final Var httpTransportVar = RT.var("dallanix.googleauth", "http-transport");
    public static final Var jsonFactoryVar = RT.var("dallanix.googleauth", "json-factory");
    public static final Var authorizeVar = RT.var("dallanix.googleauth", "authorize");

    public Object invoke() {
        // getRawRoot reads the root bindings directly, so googleauth must already be loaded; the
        // scope goes in as a one-element tuple, which authorize casts to a Collection.
        Calendar.Builder builder = new Calendar.Builder((HttpTransport) httpTransportVar.getRawRoot(),
                (JsonFactory) jsonFactoryVar.getRawRoot(),
                (HttpRequestInitializer) authorizeVar.invoke(Tuple.create(CalendarScopes.CALENDAR_READONLY)));
        // Google's own address unless the system property names another.
        String rootUrl = System.getProperty("gcal2org.root-url");
        // The end-to-end test sets this property to send every Calendar request to its local
        // server.
        if (rootUrl != null)
            builder.setRootUrl(rootUrl);
        return builder.setApplicationName("gcal2org").build();
    }
}
