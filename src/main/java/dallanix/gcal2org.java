/*
 * Java entry class whose behaviour lives in Clojure functions of the dallanix.gcal2org namespace.
 * Loading the class runs that namespace's code. Each overridden method then looks up a matching
 * var at call time and invokes it, falling back to the Object behaviour when the var is unbound or
 * holds null.
 */
package dallanix;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

public class gcal2org {
    private static final Var mainVar = Var.internPrivate("dallanix.gcal2org","-main");
    private static final Var equalsVar = Var.internPrivate("dallanix.gcal2org","-equals");
    private static final Var toStringVar = Var.internPrivate("dallanix.gcal2org","-toString");
    private static final Var hashCodeVar = Var.internPrivate("dallanix.gcal2org","-hashCode");
    private static final Var cloneVar = Var.internPrivate("dallanix.gcal2org","-clone");

    static {
        // Loads the namespace before any method runs so the vars above can be bound; a load
        // failure propagates and class initialisation fails.
        try { Util.loadWithClass("/dallanix/gcal2org", gcal2org.class); } catch(Exception e) { throw rethrow(e); }
    }

    public boolean equals(Object other){
        Object i;
        // The var is read on every call, so rebinding -equals in Clojure changes the result
        // without reloading this class.
        i = equalsVar.isBound()?equalsVar.get():null;
        if(i != null)
            return (Boolean)((IFn)i).invoke(this,other);
        return super.equals(other);
        }

    public String toString(){
        Object i;
        i = toStringVar.isBound()?toStringVar.get():null;
        if(i != null)
            return (String)((IFn)i).invoke(this);
        return super.toString();
        }

    public int hashCode(){
        Object i;
        i = hashCodeVar.isBound()?hashCodeVar.get():null;
        if(i != null)
            return ((Number)((IFn)i).invoke(this)).intValue();
        return super.hashCode();
        }

    public Object clone(){
        try {
            Object i;
            i = cloneVar.isBound()?cloneVar.get():null;
            if(i != null)
                return ((IFn)i).invoke(this);
            return super.clone();
        } catch(Throwable t){
            throw rethrow(t);
        }
        }

    public static void main(String[] args){
        Object i;
        i = mainVar.isBound()?mainVar.get():null;
        // The arguments become a seq; an empty array gives nil, so -main is then called with no
        // arguments.
        if(i != null)
            ((IFn)i).applyTo(RT.seq(args));
        else
            throw new UnsupportedOperationException("dallanix.gcal2org/-main not defined");

    }
    /**
     * Throws any Throwable, checked ones included, without declaring it, because the cast to T is
     * erased; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T{
        throw (T) t;
    }
}
