// Stand-in for the FlutterFire core plugin registry: the constants of the registered plugins, keyed by plugin.
package io.flutter.plugins.firebase.core;

import R1.PendingTask;

import Y1.AppInstance;

import e0.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FlutterFirebasePluginRegistry {
    public static final Map<String, Map> registeredPlugins = new HashMap<>();

    /**
     * Ignores the app and returns stored constants; FlutterFire asks each registered plugin for
     * that app's constants.
     */
    public static PendingTask getPluginConstantsForFirebaseApp(AppInstance app) {
        return Tasks.forResult(new HashMap<>(registeredPlugins));
    }
}
