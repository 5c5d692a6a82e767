/*
 * Runs the OAuth 2.0 installed-app flow for the given scopes. It reads client_secret.json from
 * ~/.gcal2org and builds an authorization-code flow whose tokens a FileDataStoreFactory keeps in
 * that same directory. It then hands the flow, with a prompt receiver, to
 * AuthorizationCodeInstalledApp. The receiver's redirect URI comes from the function in fn__41.
 * The returned credential becomes the Calendar client's request initializer.
 */
package dallanix;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import com.google.api.client.extensions.java6.auth.oauth2.AuthorizationCodeInstalledApp;
import com.google.api.client.googleapis.auth.oauth2.GoogleAuthorizationCodeFlow;
import com.google.api.client.googleapis.auth.oauth2.GoogleClientSecrets;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.util.store.FileDataStoreFactory;

import dallanix.googleauth.proxy$com.google.api.client.extensions.java6.auth.oauth2.AbstractPromptReceiver$ff19274a;

import java.io.File;
import java.io.FileReader;
import java.util.Collection;

/**
 * [scopes] Returns the credential of user "user", stored in ~/.gcal2org/ and reused on later runs;
 * without one, asks for a code at the prompt.
 */
public final class googleauth$authorize extends AFunction {
    public static final Var httpTransportVar = RT.var("dallanix.googleauth", "http-transport");
    public static final Var jsonFactoryVar = RT.var("dallanix.googleauth", "json-factory");

    public Object invoke(Object scopes) {
        // Because the directory follows user.home, setting that property moves both the secrets
        // file and the stored credential.
        File dir = new File(System.getProperty("user.home"), ".gcal2org");
        // A missing or unreadable secrets file fails here and the exception is rethrown below;
        // try-with-resources closes the reader when the block ends, on return or on exception.
        try (FileReader in = new FileReader(new File(dir, "client_secret.json"))) {
            JsonFactory json = (JsonFactory) jsonFactoryVar.getRawRoot();
            GoogleClientSecrets.Details secrets = GoogleClientSecrets.load(json, in).getDetails();
            // The addresses come from the secrets file, not the builder's hard-wired Google ones.
            GoogleAuthorizationCodeFlow flow = new GoogleAuthorizationCodeFlow.Builder(
                    (HttpTransport) httpTransportVar.getRawRoot(), json, secrets.getClientId(),
                    secrets.getClientSecret(), (Collection<String>) scopes)
                    .setAuthorizationServerEncodedUrl(secrets.getAuthUri())
                    .setTokenServerUrl(new GenericUrl(secrets.getTokenUri()))
                    .setDataStoreFactory(new FileDataStoreFactory(dir)).build();
            AbstractPromptReceiver$ff19274a receiver = new AbstractPromptReceiver$ff19274a();
            // A Clojure proxy takes its method bodies from this map; without the getRedirectUri
            // entry the proxy would have no body for that method.
            receiver.__initClojureFnMappings(RT.map("getRedirectUri", new googleauth$authorize$fn__41()));
            // "user" is the key under which the credential is stored and looked up, so every run
            // shares one credential, and no code is asked for once it exists.
            return new AuthorizationCodeInstalledApp(flow, receiver).authorize("user");
        } catch (Exception e) {
            // Checked exceptions from the file, the secrets parsing or the flow leave unchanged
            // through sneakyThrow.
            throw Util.sneakyThrow(e);
        }
    }
}
