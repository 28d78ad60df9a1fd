/*
 * Keeps either a component root or an identity-tracking set in one field. The getters and shutdown
 * read the root, while setTracked uses the set to call onActive and onInactive as tracking starts
 * and stops. Which constructor ran decides which methods can be used.
 */
package app.firebase.dispatch;

import B3.Settings;

import C1.Metrics;

import M1.Cache;
import M1.ComponentRoot;
import M1.ComponentScope;
import M1.DataSource;
import M1.EventBus;
import M1.RequestQueue;
import M1.Scheduler;
import M1.Store;

import W.ViewProvider;

import android.content.Context;

import e0.Tasks;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import z.ComponentFactory;

public abstract class ComponentHolder implements ComponentScope {
    // Either the component root or, for tracking subclasses, an identity set of tracked values.
    public final Object delegate;

    /**
     * Uses identity, not equals, so two equal but distinct values are tracked separately; root
     * getters cast this set and fail with ClassCastException.
     */
    public ComponentHolder() {
        delegate = Collections.newSetFromMap(new IdentityHashMap<>());
    }

    @Override
    public final Context getContext() {
        return ((ComponentRoot) delegate).context;
    }

    @Override
    public final Settings getSettings() {
        return ((ComponentRoot) delegate).settings;
    }

    @Override
    public final Store getStore() {
        Store store = ((ComponentRoot) delegate).store;
        ComponentRoot.ensureCreated(store);
        return store;
    }

    @Override
    public final Cache getCache() {
        Cache cache = ((ComponentRoot) delegate).cache;
        ComponentRoot.ensureCreated(cache);
        return cache;
    }

    @Override
    public final Metrics getMetrics() {
        return ((ComponentRoot) delegate).metrics;
    }

    // Calls onActive when the first value is tracked and onInactive when the last one is removed.
    public final void setTracked(Object value, boolean tracked) {
        Set tracking = (Set) delegate;
        // Size is read before the change, so only the step from 0 to 1 calls onActive, and
        // re-adding a value that is already tracked never calls it again.
        int size = tracking.size();
        if (tracked) {
            tracking.add(value);
            if (size == 0) {
                onActive();
            }
        } else if (tracking.remove(value) && size == 1) {
            onInactive();
        }
    }

    public final DataSource getDataSource() {
        return ((ComponentRoot) delegate).dataSource;
    }

    public final RequestQueue getRequestQueue() {
        return ((ComponentRoot) delegate).requestQueue;
    }

    public final Scheduler getScheduler() {
        Scheduler scheduler = ((ComponentRoot) delegate).scheduler;
        ComponentRoot.ensureInitialized(scheduler);
        return scheduler;
    }

    public final EventBus getEventBus() {
        EventBus eventBus = ((ComponentRoot) delegate).eventBus;
        ComponentRoot.ensureInitialized(eventBus);
        return eventBus;
    }

    /**
     * Runs ensureCreated on the cache first, as getCache does, before shutting the cache down.
     */
    public void shutdown() {
        Cache cache = ((ComponentRoot) delegate).cache;
        ComponentRoot.ensureCreated(cache);
        cache.shutdown();
    }

    public ComponentHolder(ComponentRoot root) {
        Tasks.requireNonNull(root);
        delegate = root;
    }

    /**
     * Stores the delegate as given, either a root or a set, with no check.
     */
    public ComponentHolder(Object delegate) {
        this.delegate = delegate;
    }

    public abstract ComponentFactory createFactory();

    public abstract ViewProvider createViewProvider(Context context);

    public abstract void onActive();

    public abstract void onInactive();
}
