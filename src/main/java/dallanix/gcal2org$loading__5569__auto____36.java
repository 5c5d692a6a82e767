/*
 * Calls require on dallanix.googleauth, which binds the transport, JSON factory and authorize vars
 * that the service function reads.
 */
package dallanix;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** The ns form's (require 'dallanix.googleauth). */
public final class gcal2org$loading__5569__auto____36 extends AFunction {
    public static final Var requireVar = RT.var("clojure.core", "require");

    public Object invoke() {
        return requireVar.invoke(Symbol.intern(null, "dallanix.googleauth"));
    }
}
