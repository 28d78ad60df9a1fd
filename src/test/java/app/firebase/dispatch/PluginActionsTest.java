/*
 * Runs the plugin-facing actions of ActionRunnable synchronously. These forward a Callable's task,
 * hand an intent to a worker, build an app message, write batches through a Firestore instance,
 * manage field indexes, store index configuration and set messaging auto-init. The result callback
 * records "success" or the class of each error in calls, so tests compare the sequence of
 * outcomes. The helpers build InstanceKey and WriteRequest messages. firestore() fetches the
 * instance for a key and waits on its queue, so earlier queued actions have finished before the
 * local cache is read.
 */
package app.firebase.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import M2.IntentWorker;

import R1.PendingTask;
import R1.TaskSource;

import Y1.AppInstance;

import android.content.Intent;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import n3.AppMessage;
import n3.CorePlugin;

import o3.FirestoreInstances;
import o3.IndexMode;
import o3.InstanceKey;
import o3.ResultCallback;
import o3.SetOptionsMessage;
import o3.WriteRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import r3.MessagingPlugin;

import t2.CacheConfig;
import t2.OfflineProvider;

import y2.LocalCache;

import z2.DocKey;

@RunWith(RobolectricTestRunner.class)
public class PluginActionsTest {
    private final List<Object> calls = new ArrayList<>();
    private final ResultCallback result = new ResultCallback() {
        public void success(Object value) {
            calls.add("success");
        }

        public void error(Exception error) {
            calls.add(error.getClass());
        }
    };

    static TaskSource run(Object target, Object payload, int actionId) {
        final TaskSource source = new TaskSource();
        new ActionRunnable(target, payload, source, actionId).run();
        return source;
    }

    static InstanceKey key(String appName) {
        final InstanceKey key = new InstanceKey();
        key.appName = appName;
        return key;
    }

    static WriteRequest write(int type, String path, Map data, Boolean merge, List mergeFields) {
        final WriteRequest write = new WriteRequest();
        write.type = type;
        write.path = path;
        write.data = data;
        write.options = new SetOptionsMessage();
        write.options.merge = merge;
        write.options.mergeFields = mergeFields;
        return write;
    }

    static FirebaseFirestore firestore(InstanceKey key) throws Exception {
        final FirebaseFirestore firestore = FirestoreInstances.get(key);
        firestore.e();
        // Waits for the work queued so far.
        firestore.k.queue.executor.submit(() -> { }).get();
        return firestore;
    }

    @Test
    public void callTaskForwardsResultOrFailure() {
        // A direct executor runs continuations inline, so completing later passes "done" into
        // source right away.
        final Executor direct = Runnable::run;
        final PendingTask later = new PendingTask();
        final TaskSource source = new TaskSource();
        // The callable's task is still pending when run() returns, yet its value later reaches
        // source.
        new ActionRunnable((Callable) () -> later, direct, source, 18).run();
        later.complete("done");
        final Exception error = new Exception();
        final TaskSource failed = new TaskSource();
        new ActionRunnable((Callable) () -> { throw error; }, direct, failed, 18).run();
        final TaskSource broken = new TaskSource();
        // A thrown Exception reaches the task unchanged, but a thrown Error is turned into a
        // failure with IllegalStateException.
        new ActionRunnable((Callable) () -> { throw new AssertionError(); }, direct, broken, 18).run();
        assertEquals(List.of("done", error, IllegalStateException.class),
                List.of(source.result, failed.error, broken.error.getClass()));
    }

    @Test
    public void intentIsHandledAndTaskCompletesEvenOnThrow() {
        final Intent intent = new Intent();
        // The worker receives the intent, and the task is completed afterward.
        assertEquals(0, run((IntentWorker) calls::add, intent, 19).done.getCount());
        assertEquals(List.of(intent), calls);
        final TaskSource source = new TaskSource();
        // When the worker throws, the exception escapes run(), yet the task is still completed.
        assertThrows(IllegalStateException.class, () -> new ActionRunnable((IntentWorker) i -> {
            throw new IllegalStateException();
        }, intent, source, 19).run());
        assertEquals(0, source.done.getCount());
    }

    @Test
    public void appMessageHoldsAppAndPluginConstants() {
        // Registered plugin constants, keyed by plugin name, appear in the message as
        // pluginConstants.
        FlutterFirebasePluginRegistry.registeredPlugins.put("firestore", Map.of("version", 1));
        final AppInstance app = new AppInstance();
        app.name = "app";
        app.options = Map.of("apiKey", "key");
        app.dataCollectionEnabled = true;
        final AppMessage message = (AppMessage) run(new CorePlugin(), app, 20).result;
        assertEquals(List.of("app", Map.of("apiKey", "key"), true, Map.of("firestore", Map.of("version", 1))),
                List.of(message.name, message.options, message.dataCollectionEnabled, message.pluginConstants));
        // A null name fails with a message naming the name field. With the name still null, a
        // deleted app reports the deletion instead, so that check comes first.
        app.name = null;
        assertTrue(run(new CorePlugin(), app, 20).error.getMessage().contains("\"name\""));
        app.deleted = true;
        assertTrue(run(new CorePlugin(), app, 20).error.getMessage().contains("deleted"));
    }

    @Test
    public void writeBatchReachesLocalDocuments() throws Exception {
        final InstanceKey key = key("writes");
        final Map<DocKey, Map> documents = firestore(key).k.localCache.documents;
        // rooms/c and rooms/d start present so that the writes aimed at them have existing
        // documents to change or remove.
        documents.put(new DocKey("rooms/c"), Map.of("old", 1));
        documents.put(new DocKey("rooms/d"), Map.of("old", 1));
        // Trace for rooms/a: the first write sets x=1 and y=2. The merge write adds z=3. The write
        // with mergeFields [x] takes only x=9 and ignores y=8. The type 2 write merges n=2 into
        // rooms/c but creates no rooms/missing, and the type 4 write removes rooms/d.
        new ActionRunnable(key, List.of(write(3, "rooms/a", Map.of("x", 1, "y", 2), null, null),
                write(3, "rooms/a", Map.of("z", 3), true, null),
                write(3, "rooms/a", Map.of("x", 9, "y", 8), false, List.of(List.of("x"))),
                write(2, "rooms/c", Map.of("n", 2), null, null), write(2, "rooms/missing", Map.of("n", 2), null, null),
                write(4, "rooms/d", null, null, null)), result, 21).run();
        // An empty batch still reports success.
        new ActionRunnable(key, List.of(), result, 21).run();
        // This batch fails with NullPointerException, and its first write never reaches documents:
        // rooms/e is absent from the final map.
        new ActionRunnable(key, List.of(write(3, "rooms/e", Map.of(), null, null), write(0, "rooms/f", null, null, null)),
                result, 21).run();
        assertEquals(List.of("success", "success", NullPointerException.class), calls);
        assertEquals(Map.of(new DocKey("rooms/a"), Map.of("x", 9, "y", 2, "z", 3), new DocKey("rooms/c"), Map.of("old", 1, "n", 2)),
                documents);
    }

    @Test
    public void indexManagerSetsFlagsOnPersistentCacheOnly() throws Exception {
        final InstanceKey key = key("indexes");
        // An OfflineProvider cache gives this instance an index manager.
        key.settings.cacheSettings = new OfflineProvider();
        final LocalCache localCache = firestore(key).k.localCache;
        localCache.fieldIndexes.add(new JSONObject());
        new ActionRunnable(key, IndexMode.ENABLE, result, 22).run();
        final Object manager = firestore(key).m;
        // ENABLE sets indexAutoCreation, DISABLE clears it, and DELETE_ALL empties fieldIndexes.
        // The same manager object is used across all three calls.
        final boolean enabled = localCache.indexAutoCreation;
        new ActionRunnable(key, IndexMode.DISABLE, result, 22).run();
        new ActionRunnable(key, IndexMode.DELETE_ALL, result, 22).run();
        assertSame(manager, firestore(key).m);
        assertEquals(List.of(true, false, List.of()), List.of(enabled, localCache.indexAutoCreation, localCache.fieldIndexes));

        final InstanceKey memory = key("memory");
        // With a CacheConfig, ENABLE creates no index manager, while a key with default settings
        // gets one.
        memory.settings.cacheSettings = new CacheConfig();
        new ActionRunnable(memory, IndexMode.ENABLE, result, 22).run();
        assertNull(FirestoreInstances.get(memory).m);
        new ActionRunnable(key("persistent by default"), IndexMode.ENABLE, result, 22).run();
        assertNotNull(FirestoreInstances.get(key("persistent by default")).m);
        // Each of the five actions reports exactly once, including the one that created no
        // manager.
        assertEquals(5, calls.size());
    }

    @Test
    public void indexConfigurationIsStored() throws Exception {
        final InstanceKey key = key("configuration");
        // Valid JSON stores its indexes array in fieldIndexes. Text that is not JSON fails with
        // ExecutionException and leaves the stored indexes as they were.
        new ActionRunnable(key, "{\"indexes\":[{\"collectionGroup\":\"rooms\"}]}", result, 23).run();
        new ActionRunnable(key, "not json", result, 23).run();
        assertEquals(List.of("success", java.util.concurrent.ExecutionException.class), calls);
        assertEquals("[{\"collectionGroup\":\"rooms\"}]", firestore(key).k.localCache.fieldIndexes.toString());
    }

    @Test
    public void autoInitIsSetFromArguments() {
        // The enabled argument sets auto-init and is echoed under isAutoInitEnabled; a missing
        // argument fails with NullPointerException.
        assertEquals(Map.of("isAutoInitEnabled", true), run(new MessagingPlugin(), Map.of("enabled", true), 10).result);
        assertTrue(FirebaseMessaging.c().autoInitEnabled);
        assertTrue(run(new MessagingPlugin(), Map.of(), 10).error instanceof NullPointerException);
    }
}
