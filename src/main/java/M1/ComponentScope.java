/*
 * Read access to the context, settings, store, cache and metrics components.
 */
package M1;

import B3.Settings;

import C1.Metrics;

import android.content.Context;

public interface ComponentScope {
    Context getContext();

    Settings getSettings();

    Store getStore();

    Cache getCache();

    Metrics getMetrics();
}
