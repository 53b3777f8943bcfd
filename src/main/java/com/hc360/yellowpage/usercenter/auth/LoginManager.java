package com.hc360.yellowpage.usercenter.auth;

import com.hc360.yellowpage.usercenter.data.UserSession;

/**
 * Restores the user centre's session from the credentials that its login saved in the "User"
 * preferences (phoneNumber, password, clientId, clientPWD, uid). The session itself is
 * {@link UserSession}; both logins save the server's secret as "password".
 */
public class LoginManager {

    /** The signed-in user's phone number, or null when nobody is signed in. */
    public static String user;

    /**
     * Signs the saved user in again; a null phone number signs out. The password (the server's
     * secret) and the client credentials are the saved ones, kept by the caller's preferences.
     */
    public static void login(String phoneNumber, String password, String clientId, String clientPwd, String uid) {
        if (phoneNumber == null) {
            user = null;
            UserSession.phone = null;
            UserSession.uid = null;
            UserSession.secret = null;
            UserSession.score = "0";
            return;
        }
        user = phoneNumber;
        UserSession.phone = phoneNumber;
        UserSession.uid = uid;
        UserSession.secret = password;
    }
}
