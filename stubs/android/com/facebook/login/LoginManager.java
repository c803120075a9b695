// Stand-in for the Facebook SDK's com.facebook.login.LoginManager (Facebook sign-in is not available
// here): one manager per process that remembers whether a Facebook sign-in is active and ends it.
package com.facebook.login;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private boolean loggedIn;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    /** Ends the Facebook session; the app's own sign-out follows. */
    public void logOut() {
        loggedIn = false;
    }
}
