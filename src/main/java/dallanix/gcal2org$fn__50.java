/*
 * Calls refer with the symbol clojure.core, so the namespace's public vars become usable in the
 * current namespace.
 */
package dallanix;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** The ns form's (refer 'clojure.core). */
public final class gcal2org$fn__50 extends AFunction {
    public static final Var referVar = RT.var("clojure.core", "refer");

    public Object invoke() {
        return referVar.invoke(Symbol.intern(null, "clojure.core"));
    }
}
