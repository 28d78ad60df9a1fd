/*
 * Holds the app's components as mutable fields. ensureCreated and ensureInitialized both throw
 * IllegalStateException for a null argument and differ only in their message, so a caller picks
 * the one that names the stage that left the part missing.
 */
package M1;

import B3.Settings;

import C1.Metrics;

import android.content.Context;

public class ComponentRoot {
    public Context context;
    public Settings settings;
    public Store store;
    public Cache cache;
    public Metrics metrics;
    public DataSource dataSource;
    public RequestQueue requestQueue;
    public Scheduler scheduler;
    public EventBus eventBus;

    public static void ensureCreated(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component has not been created");
        }
    }

    public static void ensureInitialized(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component has not been initialized");
        }
    }
}
