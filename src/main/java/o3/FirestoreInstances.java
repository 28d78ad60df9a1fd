package o3;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

public final class FirestoreInstances {
    private static final Map<String, FirebaseFirestore> instances = new HashMap<>();

    // One instance per app name, made on first use with the key's settings.
    public static synchronized FirebaseFirestore get(InstanceKey key) {
        // Once an instance exists for an app name, the settings of later keys with that name are
        // ignored.
        return instances.computeIfAbsent(key.appName, name -> new FirebaseFirestore(key.settings));
    }
}
