/*
 * Runs ActionRunnable directly against a SyncEngineHost's local cache and sync controller. It
 * covers mutation writes, bundle loading, named-query lookup and target allocation. Each
 * ActionRunnable takes a target, a payload, a task or result holder, and a numeric id that selects
 * the action. run() executes the action on the calling thread, so results are checked right after
 * it returns. Bundles are built in memory as length-prefixed JSON elements and read through an
 * Input stream that records whether it was closed.
 */
package app.firebase.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import A2.RemoveOp;
import A2.WriteCondition;
import A2.WriteOp;

import C.ResultHolder;

import R1.TaskSource;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import o1.MutationWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import t2.BundleException;
import t2.BundleProgress;
import t2.BundleTask;
import t2.StatusCode;

import v2.BundleReader;

import w2.EventRelay;
import w2.NamedQueryResult;
import w2.QueryData;
import w2.SyncEngineHost;

import y2.LocalCache;
import y2.TargetPurpose;

import z2.DocKey;
import z2.DocPath;

@RunWith(RobolectricTestRunner.class)
public class LocalActionsTest {
    /**
     * The metadata claims 2 documents and 300 total bytes; the final progress report carries
     * exactly these totals.
     */
    static final String METADATA = "{\"metadata\":{\"id\":\"b1\",\"createTime\":5,\"totalDocuments\":2,\"totalBytes\":300}}";
    static final String QUERY = "{\"namedQuery\":{\"name\":\"q\",\"bundledQuery\":{\"path\":\"rooms\",\"filters\":[[\"n\",\">\",0]],"
            + "\"orderBy\":[\"n\"],\"limit\":2,\"limitType\":1,\"startAt\":[1],\"endAt\":[9]}}}";
    static final String DOC_A = "{\"document\":{\"name\":\"rooms/a\",\"fields\":{\"n\":1}}}";
    static final String DOC_B = "{\"document\":{\"name\":\"rooms/b\",\"fields\":{\"n\":2}}}";
    private final SyncEngineHost host = new SyncEngineHost();

    /**
     * close() only records the call, so tests can assert that the loader closed the stream and can
     * still count unread bytes afterward.
     */
    static class Input extends ByteArrayInputStream {
        boolean closed;

        Input(String... elements) {
            super(bundle(elements));
        }

        @Override
        public void close() {
            closed = true;
        }
    }

    /**
     * Each element is prefixed by its UTF-8 byte length in decimal. A 10-byte element, for
     * example, becomes "10" followed by the element. Lengths count bytes, not chars.
     */
    static byte[] bundle(String... elements) {
        final StringBuilder bundle = new StringBuilder();
        for (final String element : elements) {
            bundle.append(element.getBytes(StandardCharsets.UTF_8).length).append(element);
        }
        return bundle.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Runs the bundle action synchronously and requires the stream to be closed, for failing
     * bundles as well as good ones.
     */
    private BundleTask load(Input input) {
        final BundleTask task = new BundleTask();
        new ActionRunnable(host, new BundleReader(input), task, 15).run();
        assertTrue(input.closed);
        return task;
    }

    @Test
    public void writeMutationsStoresBatchAndCompletesOnFlush() {
        final DocKey a = new DocKey("rooms/a");
        final DocKey b = new DocKey("rooms/b");
        // rooms/b starts present so that the RemoveOp has a document to delete.
        host.localCache.documents.put(b, Map.of("n", 1));
        // The first write to a sets x=1 and y=2. The second carries the field mask y and so
        // changes only y, to 3. The last op deletes b. The expected cache is therefore a={x=1,y=3}
        // with b gone.
        final List<WriteOp> ops = List.of(new WriteOp(a, Map.of("x", 1, "y", 2), null, WriteCondition.none),
                new WriteOp(a, Map.of("y", 3), List.of(List.of("y")), WriteCondition.none), new RemoveOp(b, WriteCondition.none));
        final TaskSource task = new TaskSource();
        final List<Object> seen = new ArrayList<>();
        final EventRelay.Listener store = host.sync.callback;
        // The wrapper runs when changes are delivered and captures the batch queued under id 1 and
        // the task registered for that batch under the current user. It then forwards to the
        // original callback, which applies the changes to the cache. Both captures are non-null,
        // so changes arrive before the flush empties the queue.
        host.sync.callback = (changes, error) -> {
            seen.add(host.localCache.mutationQueue.get(1));
            seen.add(((Map) host.sync.mutationCallbacks.get(host.sync.currentUser)).get(1));
            store.onEvent(changes, error);
        };
        new ActionRunnable(host, ops, task, 14).run();
        assertSame(ops, ((MutationWriter) seen.get(0)).mutations);
        assertSame(task, seen.get(1));
        assertEquals(Map.of(a, Map.of("x", 1, "y", 3)), host.localCache.documents);
        // A count of zero means the task completed, which happens when the flush accepts the batch
        // and removes it from the queue.
        assertEquals(0, task.done.getCount());
        assertTrue(host.localCache.mutationQueue.isEmpty());

        // With no callback, the write fails with a message naming writeMutations. nextBatchId
        // stays at 2, so the failed run did not use up a batch id.
        host.sync.callback = null;
        assertTrue(assertThrows(IllegalStateException.class, () -> new ActionRunnable(host, ops, new TaskSource(), 14).run())
                .getMessage().contains("writeMutations"));
        assertEquals(2, host.localCache.nextBatchId);
    }

    @Test
    public void loadBundleReportsProgressAndStoresContents() {
        final BundleTask task = load(new Input(METADATA, QUERY, DOC_A, DOC_B));
        // bytes covers every element after the metadata, because bytesLoaded does not count the
        // metadata element.
        final long bytes = bundle(QUERY, DOC_A, DOC_B).length;
        final List<String> progress = new ArrayList<>();
        for (final BundleProgress update : task.progress) {
            progress.add(update.state + " " + update.documentsLoaded + " " + update.bytesLoaded);
        }
        // The first report comes before any document, with 0 bytes. After DOC_A, bytesLoaded
        // covers QUERY and DOC_A, which is the total minus DOC_B's length. The last report, in a
        // different state, carries the metadata's 2 documents and 300 bytes.
        assertEquals(List.of("2 0 0", "2 1 " + (bytes - bundle(DOC_B).length), "2 2 " + bytes, "3 2 300"), progress);
        assertSame(task.progress.get(3), task.result);
        assertEquals(Map.of("n", 2), host.localCache.documents.get(new DocKey("rooms/b")));
        assertTrue(host.localCache.namedQueries.containsKey("q"));
        assertTrue(host.localCache.bundles.containsKey("b1"));

        // Loading the same id and createTime again goes straight to the final state and leaves
        // bytes unread, because hasBundle finds a saved bundle created no earlier.
        final Input again = new Input(METADATA, QUERY, DOC_A, DOC_B);
        assertEquals(3, ((BundleProgress) load(again).result).state);
        assertTrue(again.available() > 0);

        // A bundle whose first element is a document instead of metadata fails with
        // INVALID_ARGUMENT, and the error's cause states the rule.
        final BundleTask bad = load(new Input(DOC_A));
        assertEquals(StatusCode.INVALID_ARGUMENT, ((BundleException) bad.error).code);
        assertTrue(bad.error.getCause().getMessage().contains("Expected first element in bundle to be a metadata object"));
    }

    @Test
    public void namedQueryComesBackByName() {
        load(new Input(METADATA, QUERY));
        final TaskSource task = new TaskSource();
        // The named query is rebuilt from the bundle's bundledQuery. group is null because a path
        // was given, limit comes back as the long 2, and the start and end positions are lists.
        new ActionRunnable(host, "q", task, 16).run();
        final NamedQueryResult result = (NamedQueryResult) task.result;
        assertEquals(new DocPath("rooms"), result.path);
        assertNull(result.group);
        assertEquals(List.of(List.of("n", ">", 0)), result.filters);
        assertEquals(List.of("n"), result.orderings);
        assertEquals(List.of(2L, 1, List.of(1), List.of(9)), List.of(result.limit, result.limitType, result.start.position, result.end.position));

        final TaskSource unknown = new TaskSource();
        // An unknown name completes the task with a null result instead of failing it.
        new ActionRunnable(host, "none", unknown, 16).run();
        assertEquals(0, unknown.done.getCount());
        assertNull(unknown.result);
    }

    @Test
    public void allocateTargetAdvancesIdsByTwo() {
        final LocalCache localCache = new LocalCache();
        final ResultHolder first = new ResultHolder();
        final ResultHolder second = new ResultHolder();
        final QueryData query = new QueryData();
        // Each allocation takes the counter's current id and advances it by two. Starting from 2,
        // the two ids are 2 and 4 and the counter ends at 6. Records are appended to targetCache
        // in allocation order, and the second one has sequence 2, purpose LISTEN and the same
        // query instance.
        new ActionRunnable(localCache, first, query, 17).run();
        new ActionRunnable(localCache, second, query, 17).run();
        assertEquals(List.of(2, 4, 6), List.of(first.id, second.id, localCache.targetIds.nextId));
        assertEquals(List.of(first.data, second.data), localCache.targetCache);
        assertEquals(List.of(4, 2L, TargetPurpose.LISTEN), List.of(second.data.targetId, second.data.sequence, second.data.purpose));
        assertSame(query, second.data.query);
    }
}
