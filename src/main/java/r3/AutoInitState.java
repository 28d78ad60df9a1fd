/*
 * A map holding one entry, isAutoInitEnabled, copied from the FirebaseMessaging instance at
 * construction.
 */
package r3;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashMap;

public class AutoInitState extends HashMap<String, Object> {
    public AutoInitState(MessagingPlugin plugin, FirebaseMessaging messaging) {
        put("isAutoInitEnabled", messaging.autoInitEnabled);
    }
}
