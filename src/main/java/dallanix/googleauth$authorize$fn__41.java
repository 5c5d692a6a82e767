package dallanix;

import clojure.lang.AFunction;

/** The receiver's getRedirectUri. */
public final class googleauth$authorize$fn__41 extends AFunction {
    public Object invoke(Object receiver) {
        // Out of band: the code is shown to the user, who enters it at the prompt. The value of
        // GoogleOAuthConstants.OOB_REDIRECT_URI, which google-api-client 2.x no longer has.
        return "urn:ietf:wg:oauth:2.0:oob";
    }
}
