/*
 * Loads the Clojure namespace dallanix.gcal2org when this class initializes. The static block
 * first runs __init0, which interns each var and builds its metadata map into the static fields.
 * It then pushes a namespace and class-loader binding and runs load, which reads those fields: it
 * switches to the namespace, refers clojure.core, and binds each var's root to a function object
 * or a SimpleDateFormat. The binding is popped in a finally block, so it is removed even when
 * loading throws.
 */
package dallanix;

import clojure.lang.AFn;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.text.SimpleDateFormat;
import java.util.Arrays;

public class gcal2org__init {
    /**
     * Runs in the order the namespace defines things: in-ns first so later work lands in
     * dallanix.gcal2org, then the loading function, then the clojure.core refer, then each var
     * with its metadata set before its root is bound.
     */
    public static void load() {
        ((IFn)(inNsVar.getRawRoot())).invoke(nsSymbol);
        (new gcal2org$loading__5569__auto____36()).invoke();
        // Only refer clojure.core when this namespace is not clojure.core itself
        if(!nsSymbol.equals(clojureCoreSymbol)) {
            // Exceptions from the transaction are rethrown through sneakyThrow, so load needs no
            // throws clause even for checked exceptions.
            try { LockingTransaction.runInTransaction(new gcal2org$fn__50()); } catch(Exception e) { throw clojure.lang.Util.sneakyThrow(e); }
        }
        serviceVar.setMeta((IPersistentMap)serviceMeta);
        serviceVar.bindRoot(new gcal2org$service());
        timeRangeVar.setMeta((IPersistentMap)timeRangeMeta);
        timeRangeVar.bindRoot(new gcal2org$time_range());
        dateFormatVar.setMeta((IPersistentMap)dateFormatMeta);
        // Each format object is created once and stored as the var's root, so every caller of the
        // var shares that same instance.
        dateFormatVar.bindRoot(new SimpleDateFormat("yyyy-MM-dd"));
        timeFormatVar.setMeta((IPersistentMap)timeFormatMeta);
        // The HH pattern gives 24-hour hours, and mm gives minutes.
        timeFormatVar.bindRoot(new SimpleDateFormat("HH:mm"));
        datetimeFormatVar.setMeta((IPersistentMap)datetimeFormatMeta);
        datetimeFormatVar.bindRoot(new SimpleDateFormat("yyyy-MM-dd HH:mm"));
        orgTimestampVar.setMeta((IPersistentMap)orgTimestampMeta);
        orgTimestampVar.bindRoot(new gcal2org$org_timestamp());
        printEventsVar.setMeta((IPersistentMap)printEventsMeta);
        printEventsVar.bindRoot(new gcal2org$print_events());
        mainVar.setMeta((IPersistentMap)mainMeta);
        mainVar.bindRoot(new gcal2org$_main());
    }

    /**
     * These fields stay null until __init0 runs, and load dereferences them, so __init0 must run
     * before load.
     */
    public static Var inNsVar;
    public static AFn nsSymbol;
    public static AFn clojureCoreSymbol;
    public static Var serviceVar;
    public static AFn serviceMeta;
    public static Var timeRangeVar;
    public static AFn timeRangeMeta;
    public static Var dateFormatVar;
    public static AFn dateFormatMeta;
    public static Var timeFormatVar;
    public static AFn timeFormatMeta;
    public static Var datetimeFormatVar;
    public static AFn datetimeFormatMeta;
    public static Var orgTimestampVar;
    public static AFn orgTimestampMeta;
    public static Var printEventsVar;
    public static AFn printEventsMeta;
    public static Var mainVar;
    public static AFn mainMeta;

    /**
     * RT.var returns the var with that name in the namespace, creating it when it does not yet
     * exist. Each metadata map records the source file, line and column, plus a private flag, a
     * type tag or arglists where the definition has them.
     */
    public static void __init0() {
        inNsVar = RT.var("clojure.core", "in-ns");
        nsSymbol = Symbol.intern(null, "dallanix.gcal2org");
        clojureCoreSymbol = Symbol.intern(null, "clojure.core");
        serviceVar = RT.var("dallanix.gcal2org", "service");
        // RT.classForName resolves the Calendar class here, so that class must be loadable for
        // this class to initialize.
        serviceMeta = (AFn)(RT.map(RT.keyword(null, "tag"), RT.classForName("com.google.api.services.calendar.Calendar"),
                RT.keyword(null, "private"), Boolean.TRUE,
                RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})),
                RT.keyword(null, "line"), 11, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "dallanix/gcal2org.clj"));
        timeRangeVar = RT.var("dallanix.gcal2org", "time-range");
        timeRangeMeta = (AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE,
                RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})),
                RT.keyword(null, "line"), 18, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "dallanix/gcal2org.clj"));
        dateFormatVar = RT.var("dallanix.gcal2org", "date-format");
        dateFormatMeta = (AFn)(RT.map(RT.keyword(null, "tag"), RT.classForName("java.text.DateFormat"),
                RT.keyword(null, "private"), Boolean.TRUE,
                RT.keyword(null, "line"), 25, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "dallanix/gcal2org.clj"));
        timeFormatVar = RT.var("dallanix.gcal2org", "time-format");
        timeFormatMeta = (AFn)(RT.map(RT.keyword(null, "tag"), RT.classForName("java.text.DateFormat"),
                RT.keyword(null, "private"), Boolean.TRUE,
                RT.keyword(null, "line"), 26, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "dallanix/gcal2org.clj"));
        datetimeFormatVar = RT.var("dallanix.gcal2org", "datetime-format");
        datetimeFormatMeta = (AFn)(RT.map(RT.keyword(null, "tag"), RT.classForName("java.text.DateFormat"),
                RT.keyword(null, "private"), Boolean.TRUE,
                RT.keyword(null, "line"), 27, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "dallanix/gcal2org.clj"));
        orgTimestampVar = RT.var("dallanix.gcal2org", "org-timestamp");
        orgTimestampMeta = (AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE,
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "start"),
                        Symbol.intern(null, "end"))})),
                RT.keyword(null, "line"), 29, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "dallanix/gcal2org.clj"));
        printEventsVar = RT.var("dallanix.gcal2org", "print-events");
        printEventsMeta = (AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE,
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(((IObj)Symbol.intern(null, "svc"))
                        .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword(null, "tag"), Symbol.intern(null, "Calendar")})),
                        Symbol.intern(null, "cal-id"), Symbol.intern(null, "t-min"), Symbol.intern(null, "t-max"))})),
                RT.keyword(null, "line"), 42, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "dallanix/gcal2org.clj"));
        mainVar = RT.var("dallanix.gcal2org", "-main");
        // The -main metadata has no private flag, unlike the other vars here. Its arglist of &
        // cal-ids records one variadic arity that collects every argument into cal-ids.
        mainMeta = (AFn)(RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "&"),
                        Symbol.intern(null, "cal-ids"))})),
                RT.keyword(null, "line"), 52, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "dallanix/gcal2org.clj"));
    }

    static {
        __init0();
        // pushNSandLoader pushes thread bindings that the finally block pops, so the binding is
        // removed even if load throws.
        Compiler.pushNSandLoader(RT.classForName("dallanix.gcal2org__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }
}
