// Stand-in for the Firebase Cloud Messaging library's instance, kept to the members (minified names) that
// the project calls: the one instance and its auto-init flag.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();
    public boolean autoInitEnabled;

    public static FirebaseMessaging c() {
        return instance;
    }

    /**
     * Only stores the flag; the library also persists it and may start fetching a token.
     */
    public void i(Boolean enabled) {
        autoInitEnabled = enabled;
    }
}
