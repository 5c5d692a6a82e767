/*
 * Loads the dallanix.googleauth namespace when the class is initialized. The static block first
 * resolves the vars and the namespace symbol in __init0, then pushes a namespace and class-loader
 * binding. It then calls load, which switches into the namespace and binds the root values of
 * http-transport, json-factory and authorize. popThreadBindings in finally undoes the push even
 * when load throws.
 */
package dallanix;

import clojure.lang.AFn;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;

public class googleauth__init {
    public static void load() {
        ((IFn)(inNsVar.getRawRoot())).invoke(nsSymbol);
        // One transport and JSON factory, shared by the sign-in flow and the Calendar client.
        httpTransportVar.bindRoot(new NetHttpTransport());
        jsonFactoryVar.bindRoot(GsonFactory.getDefaultInstance());
        authorizeVar.bindRoot(new googleauth$authorize());
    }

    public static Var inNsVar;
    public static AFn nsSymbol;
    public static Var httpTransportVar;
    public static Var jsonFactoryVar;
    public static Var authorizeVar;

    public static void __init0() {
        inNsVar = RT.var("clojure.core", "in-ns");
        nsSymbol = Symbol.intern(null, "dallanix.googleauth");
        httpTransportVar = RT.var("dallanix.googleauth", "http-transport");
        jsonFactoryVar = RT.var("dallanix.googleauth", "json-factory");
        authorizeVar = RT.var("dallanix.googleauth", "authorize");
    }

    static {
        __init0();
        // The push has to come before load, since in-ns sets *ns*, which must be thread-bound for
        // that to succeed.
        Compiler.pushNSandLoader(RT.classForName("dallanix.googleauth__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }
}
