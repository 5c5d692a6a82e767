/*
 * Subclasses AbstractPromptReceiver so that each overridden method can be supplied by a Clojure
 * function looked up by method name in fnMappings. A method that finds a function calls it with
 * this, plus any argument, and casts the result to its return type. If no function is found, most
 * methods fall back to the superclass. getRedirectUri has no fallback and throws
 * UnsupportedOperationException instead.
 */
package dallanix.googleauth.proxy$com.google.api.client.extensions.java6.auth.oauth2;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import com.google.api.client.extensions.java6.auth.oauth2.AbstractPromptReceiver;

public class AbstractPromptReceiver$ff19274a extends AbstractPromptReceiver implements IProxy {
    /**
     * Volatile so that a map swapped in on one thread is seen by calls on other threads, since
     * each method reads it afresh.
     */
    private volatile IPersistentMap fnMappings;

    public void __initClojureFnMappings(IPersistentMap m) {fnMappings = m;}

    /**
     * cons merges the entries of m into the current map, so a same-named entry in m replaces the
     * old one and all others are kept.
     */
    public void __updateClojureFnMappings(IPersistentMap m) {fnMappings = (IPersistentMap) fnMappings.cons(m);}

    public IPersistentMap __getClojureFnMappings() {return fnMappings;}

    public String waitForCode() {
        Object f = RT.get(fnMappings,"waitForCode");
        if (f!=null) {
            // A function that returns a non-String value makes this cast throw ClassCastException.
            return (String) ((IFn) f).invoke(this);
        } else {
            return super.waitForCode();
        }
    }

    public void stop() {
        Object f = RT.get(fnMappings,"stop");
        if (f!=null) {
            ((IFn) f).invoke(this);
            return;
        } else {
            super.stop();
            return;
        }
    }

    public boolean equals(Object a0) {
        Object f = RT.get(fnMappings,"equals");
        if (f!=null) {
            // A null or non-Boolean result fails here at the cast or the unboxing.
            return ((Boolean) ((IFn) f).invoke(this,a0)).booleanValue();
        } else {
            return super.equals(a0);
        }
    }

    public String toString() {
        Object f = RT.get(fnMappings,"toString");
        if (f!=null) {
            return (String) ((IFn) f).invoke(this);
        } else {
            return super.toString();
        }
    }

    public int hashCode() {
        Object f = RT.get(fnMappings,"hashCode");
        if (f!=null) {
            // Any Number is accepted and narrowed by intValue, so a Long of 4294967297 yields 1.
            return ((Number) ((IFn) f).invoke(this)).intValue();
        } else {
            return super.hashCode();
        }
    }

    public Object clone() throws CloneNotSupportedException {
        Object f = RT.get(fnMappings,"clone");
        if (f!=null) {
            return ((IFn) f).invoke(this);
        } else {
            return super.clone();
        }
    }

    public String getRedirectUri() {
        Object f = RT.get(fnMappings,"getRedirectUri");
        if (f!=null) {
            return (String) ((IFn) f).invoke(this);
        } else {
            throw new UnsupportedOperationException("getRedirectUri");
        }
    }

}
