/*
 * Tests a ComponentHolder subclass in two ways. The first checks that each getter returns the
 * matching part of the ComponentRoot given at construction, and that shutdown closes the cache.
 * The second checks that setTracked tracks values by object identity. Holder stubs the factory and
 * view-provider methods with null and counts onActive and onInactive calls, so the tests can see
 * when tracking starts and stops.
 */
package app.firebase.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import B3.Settings;

import C1.Metrics;

import M1.Cache;
import M1.ComponentRoot;
import M1.DataSource;
import M1.EventBus;
import M1.RequestQueue;
import M1.Scheduler;
import M1.Store;

import W.ViewProvider;

import android.content.Context;

import java.util.List;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import z.ComponentFactory;

@RunWith(RobolectricTestRunner.class)
public class ComponentHolderTest {
    static class Holder extends ComponentHolder {
        int active;
        int inactive;

        Holder() {
        }

        Holder(ComponentRoot root) {
            super(root);
        }

        public ComponentFactory createFactory() {
            return null;
        }

        public ViewProvider createViewProvider(Context context) {
            return null;
        }

        public void onActive() {
            active++;
        }

        public void onInactive() {
            inactive++;
        }
    }

    @Test
    public void givesRootPartsRefusesMissingOnesAndShutsCacheDown() {
        final ComponentRoot root = new ComponentRoot();
        root.context = RuntimeEnvironment.getApplication();
        root.settings = new Settings();
        root.store = new Store();
        root.cache = new Cache();
        root.metrics = new Metrics();
        root.dataSource = new DataSource();
        root.requestQueue = new RequestQueue();
        root.scheduler = new Scheduler();
        root.eventBus = new EventBus();
        final Holder holder = new Holder(root);
        assertEquals(List.of(root.context, root.settings, root.store, root.cache, root.metrics, root.dataSource,
                root.requestQueue, root.scheduler, root.eventBus), List.of(holder.getContext(), holder.getSettings(),
                holder.getStore(), holder.getCache(), holder.getMetrics(), holder.getDataSource(),
                holder.getRequestQueue(), holder.getScheduler(), holder.getEventBus()));
        holder.shutdown();
        assertTrue(root.cache.closed);

        // These root fields are cleared only after the holder was built, yet the getters and
        // shutdown then throw IllegalStateException. So the holder reads the root on each call
        // instead of keeping the parts it saw at construction.
        root.store = null;
        root.cache = null;
        root.scheduler = null;
        root.eventBus = null;
        for (final ThrowingRunnable get : List.<ThrowingRunnable>of(holder::getStore, holder::getCache,
                holder::getScheduler, holder::getEventBus, holder::shutdown)) {
            assertThrows(IllegalStateException.class, get);
        }
        // A null root is refused at construction with NullPointerException.
        assertThrows(NullPointerException.class, () -> new Holder(null));
    }

    @Test
    public void tracksValuesByIdentity() {
        final Holder holder = new Holder();
        // first and equal are equal strings but distinct objects, which separates identity
        // tracking from equals-based tracking.
        final String first = new String("value");
        final String equal = new String("value");
        holder.setTracked(first, true);
        holder.setTracked(first, true);
        holder.setTracked(equal, true);
        // Three calls that track values give one onActive, fired when the first value enters
        // tracking.
        assertEquals(1, holder.active);
        // Releasing first leaves equal tracked, so onInactive does not fire; an equals-based set
        // would have emptied here.
        holder.setTracked(first, false);
        assertEquals(0, holder.inactive);
        // Releasing the last tracked object fires onInactive once, and onActive stays at one.
        holder.setTracked(equal, false);
        assertEquals(1, holder.inactive);
        assertEquals(1, holder.active);
    }
}
