/*
 * Bundles a target, payload and extra object with an integer action id, so one Runnable class can
 * carry many different deferred jobs. run() casts the three objects to whatever types the chosen
 * case expects, so each id must be paired with matching arguments or a ClassCastException follows.
 * The cases cover view transitions, listener forwarding, Firestore local writes, bundle loading,
 * named-query lookup, target allocation, and Flutter plugin calls for batch writes, index
 * management and messaging. Several cases catch exceptions and route them into the TaskSource or
 * ResultCallback they were given, so failures reach the waiting caller instead of the thread
 * running this Runnable.
 */
package app.firebase.dispatch;

import A2.RemoveOp;
import A2.WriteCondition;
import A2.WriteOp;

import B3.Checks;

import C.ResultHolder;

import D1.Logger;

import D2.CompletionForwarder;

import G.BatchBuilder;
import G.Response;
import G.RootHolder;
import G.TransitionHolder;

import H.QueryNameLookup;
import H.TransitionBridge;
import H.TransitionController;
import H.TransitionState;

import I.FlagTask;

import L.ErrorListener;
import L.EventTarget;

import M2.IntentWorker;

import P2.IndexManager;

import R1.PendingTask;
import R1.TaskSource;

import S.FragmentState;
import S.StateCallback;
import S.StateEntry;
import S.StateHost;
import S.StateRecord;
import S.StreamWriter;

import T1.Fragment;
import T1.FragmentList;
import T1.FragmentUtils;

import U2.Transition;

import W.DispatchTarget;
import W.FragmentEntry;
import W.LoadEvent;
import W.LoadListener;

import Y1.AppInstance;
import Y1.WriteTime;

import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import c0.Effect;
import c0.EffectHolder;

import com.google.android.gms.internal.measurement.X1_2;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;

import e0.Tasks;

import e4.Errors;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import n3.AppMessage;
import n3.CorePlugin;
import n3.OptionsMessage;

import o1.MutationWriter;

import o3.FirestoreInstances;
import o3.IndexMode;
import o3.InstanceKey;
import o3.ResultCallback;
import o3.SetOptionsMessage;
import o3.WriteRequest;

import r.Enums;

import r3.AutoInitState;
import r3.MessagingPlugin;

import t2.BundleException;
import t2.BundleProgress;
import t2.BundleTask;
import t2.CacheConfig;
import t2.ClientState;
import t2.DocumentRef;
import t2.OfflineProvider;
import t2.StatusCode;
import t2.WriteOptions;

import v2.BundleElement;
import v2.BundleLoader;
import v2.BundleMetadata;
import v2.BundleReader;
import v2.BundledQuery;
import v2.NamedQuery;

import w2.ClientTask;
import w2.EventRelay;
import w2.NamedQueryResult;
import w2.ParsedData;
import w2.QueryData;
import w2.StoreAction;
import w2.SyncController;
import w2.SyncEngineHost;

import y2.LocalCache;
import y2.TargetPurpose;
import y2.TargetRecord;
import y2.WriteResult;

import z.Owner;
import z.Request;
import z.TargetIdCounter;

/** Runs one of several deferred actions, selected by {@code actionId}. */
public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch of run(); any id without a case of its own reaches the default branch.
     */
    public final int actionId;
    /**
     * First argument of the chosen action, usually the object it acts on; its expected type
     * depends on actionId.
     */
    public final Object target;
    /**
     * Second argument, cast by each branch to the type that branch expects.
     */
    public final Object payload;
    /**
     * Third argument; branches 8 and 11 never read it, so it may be anything for those ids.
     */
    public final Object extra;

    /**
     * Takes actionId last even though it is the first field, so callers pass target, payload and
     * extra, then the id.
     */
    public ActionRunnable(Object target, Object payload, Object extra, int actionId) {
        this.actionId = actionId;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // Each case unpacks target, payload and extra with unchecked casts, so a mismatched id and
        // argument set fails with ClassCastException.
        switch (actionId) {
            case 0: {
                final ViewGroup container = (ViewGroup) target;
                final View child = (View) payload;
                final FragmentHost host = (FragmentHost) extra;
                // Both the container and the host are checked before the child's transition is
                // ended; the child itself is not checked.
                Checks.notNull(container, "$container");
                Checks.notNull(host, "this$0");
                container.endViewTransition(child);
                throw new NullPointerException();
            }
            case 1: {
                final Transition inFragment = (Transition) target;
                final Transition outFragment = (Transition) payload;
                final FragmentHost host = (FragmentHost) extra;
                Checks.notNull(host, "this$0");
                Checks.notNull(null, "inFragment");
                Checks.notNull(null, "outFragment");
                Checks.notNull(null, "sharedElements");
                return;
            }
            case 2: {
                final TransitionImpl impl = (TransitionImpl) target;
                final View view = (View) payload;
                final Rect lastInEpicenterRect = (Rect) extra;
                // Both the impl and the rect must be non-null; the epicenter is then set from the
                // rect for the given view.
                Checks.notNull(impl, "$impl");
                Checks.notNull(lastInEpicenterRect, "$lastInEpicenterRect");
                TransitionImpl.setEpicenter(view, lastInEpicenterRect);
                return;
            }
            case 3: {
                final TransitionHolder task = (TransitionHolder) target;
                final Fragment fragment = (Fragment) payload;
                final FragmentEntry uiState = (FragmentEntry) extra;
                // Refreshes the controller's shared transition state from the fragment's current
                // list, then pushes the owner's current value into it.
                final FragmentList fragments = fragment.getFragments();
                final TransitionController controller = (TransitionController) task.controller;
                final Owner owner = controller.owner;
                final TransitionState state = controller.state;
                state.fragments = FragmentUtils.toSet(fragments);
                // An empty list keeps the previous first entry and ui entry; only the fragment set
                // is replaced.
                if (!fragments.isEmpty()) {
                    state.first = (FragmentEntry) fragments.get(0);
                    state.entry = uiState;
                }
                // The snapshot is built on the first pass that finds it null and is reused
                // afterwards, so later fragment lists do not rebuild it.
                if (state.snapshot == null) {
                    state.snapshot = TransitionState.build(owner, state.fragments, state.first, state.policy);
                }
                state.update(owner.current());
                return;
            }
            case 4: {
                final X1_2 source = (X1_2) target;
                final Pair pair = (Pair) payload;
                final Exception error = (Exception) extra;
                // The pair packs an integer index and an entry; both are unpacked and passed with
                // the error to the controller reached through the source's root holder.
                final TransitionBridge bridge = ((RootHolder) source.w).bridge;
                final int index = (Integer) pair.first;
                final FragmentEntry second = (FragmentEntry) pair.second;
                ((TransitionController) bridge).onError(index, second, error);
                return;
            }
            case 5: {
                final X1_2 source = (X1_2) target;
                final Request request = (Request) payload;
                final Response response = (Response) extra;
                // Forwards the request and response to the source unchanged; case 12 does the
                // same.
                source.L(request, response);
                return;
            }
            case 6: {
                final EventTarget eventTarget = (EventTarget) target;
                final ErrorListener listener = (ErrorListener) payload;
                final Exception error = (Exception) extra;
                // Index and key come from the event target, so the listener learns which source
                // failed.
                listener.onError(eventTarget.index, eventTarget.key, error);
                return;
            }
            case 7: {
                final StateCallback cb = (StateCallback) target;
                final String name = (String) payload;
                final StateEntry data = (StateEntry) extra;
                // Renames the record, stores the entry's state under its id when there is one, and
                // always commits, even when nothing was stored.
                final StateRecord record = cb.owner.record;
                record.name = name;
                final FragmentState state = data.getState();
                final StateHost host = record.host;
                if (state != null) {
                    // A later entry with the same id replaces the earlier state in the map; dirty
                    // marks that the registry changed.
                    host.registry.states.entries.put(data.getId(), state);
                    host.dirty = true;
                }
                host.commit();
                return;
            }
            case 8: {
                final StreamWriter writer = (StreamWriter) target;
                final byte[] contents = (byte[]) payload;
                try {
                    // Write failures are swallowed: once the owner is closed they are dropped
                    // silently, otherwise only the logger is touched, so the running thread never
                    // sees them.
                    writer.out.write(contents);
                    return;
                }
                catch (final Exception ex) {
                    if (writer.owner.closed) {
                        return;
                    }
                    writer.owner.logger.getClass();
                    return;
                }
            }
            case 9: {
                final DispatchTarget info = (DispatchTarget) target;
                final LoadListener listener = (LoadListener) payload;
                final LoadEvent event = (LoadEvent) extra;
                // Forwards the load event along with the dispatch target's index and key.
                listener.onLoad(info.index, info.key, event);
                return;
            }
            case 11: {
                final EffectHolder holder = (EffectHolder) target;
                final Effect effect = (Effect) payload;
                // Only dereferences both objects, so the whole effect is a NullPointerException on
                // a null holder or effect.
                holder.getClass();
                effect.getClass();
                return;
            }
            case 12: {
                final X1_2 source = (X1_2) target;
                final Request request = (Request) payload;
                final Response response = (Response) extra;
                source.L(request, response);
                return;
            }
            case 13: {
                final EventRelay relay = (EventRelay) target;
                final Object value = payload;
                final BundleException error = (BundleException) extra;
                // A muted relay drops the value and error instead of passing them to its listener.
                if (!relay.muted) {
                    relay.listener.onEvent(value, error);
                }
                return;
            }
            case 14: {
                final SyncEngineHost host = (SyncEngineHost) target;
                final List mutations = (List) payload;
                final TaskSource task = (TaskSource) extra;
                final SyncController sync = host.sync;
                // Writes the mutations locally, stores the caller's task under the new batch id
                // for the current user, then applies the resulting changes and flushes to the
                // remote side.
                sync.checkCallback("writeMutations");
                final LocalCache localCache = sync.localCache;
                // Every mutation in the batch shares this one local write time.
                final WriteTime timestamp = new WriteTime(new Date());
                // Holds the document keys the batch touches; a key written twice appears once.
                final HashSet set = new HashSet<>();
                for (final WriteOp op : (List<WriteOp>) mutations) {
                    set.add(op.key);
                }
                final MutationWriter writer = new MutationWriter(localCache, set, mutations, timestamp);
                final WriteResult result = (WriteResult) localCache.persistence.runQuery("Locally write mutations", writer);
                final int batchId = result.batchId;
                final HashMap callbacks = sync.mutationCallbacks;
                Map userCallbacks = (Map) callbacks.get(sync.currentUser);
                // Creates the per-user map on first use so the task can be stored under this batch
                // id.
                if (userCallbacks == null) {
                    userCallbacks = new HashMap<>();
                    callbacks.put(sync.currentUser, userCallbacks);
                }
                // The task is stored before the changes are applied and flushed, so it is already
                // in place when the batch is sent.
                userCallbacks.put(batchId, task);
                sync.applyChanges(result.changes, null);
                sync.remote.flush();
                return;
            }
            case 15: {
                final SyncEngineHost host = (SyncEngineHost) target;
                final BundleReader reader = (BundleReader) payload;
                final BundleTask task = (BundleTask) extra;
                final SyncController sync = host.sync;
                final LocalCache localCache = sync.localCache;
                try {
                    // Reads the metadata element on first use and caches it in the reader,
                    // resetting bytesRead so later counts start after the metadata.
                    BundleMetadata metadata = reader.metadata;
                    if (metadata == null) {
                        final BundleElement element = reader.readElement();
                        if (!(element instanceof BundleMetadata)) {
                            reader.abort("Expected first element in bundle to be a metadata object");
                            throw new NullPointerException();
                        }
                        metadata = (BundleMetadata) element;
                        reader.metadata = metadata;
                        reader.bytesRead = 0L;
                    }
                    // A bundle already in the cache finishes at once, with documents and bytes
                    // reported as fully loaded, and no further elements are read.
                    if (localCache.hasBundle(metadata)) {
                        final int documents = metadata.totalDocuments;
                        final long bytes = metadata.totalBytes;
                        task.finish(new BundleProgress(documents, documents, bytes, bytes, null, 3));
                    }
                    else {
                        // Reports zero of the totals as loaded before the first element is read.
                        task.updateProgress(new BundleProgress(0, metadata.totalDocuments, 0L, metadata.totalBytes, null, 2));
                        final BundleLoader loader = new BundleLoader(localCache, metadata);
                        // Holds the byte offset after the previous element, so each element is
                        // charged only the bytes it added; for bytesRead of 120 then 300 the
                        // loader receives 120 then 180.
                        long previousBytes = 0L;
                        while (true) {
                            // Make sure the reader has consumed its metadata element before reading further.
                            if (reader.metadata == null) {
                                final BundleElement first = reader.readElement();
                                if (!(first instanceof BundleMetadata)) {
                                    reader.abort("Expected first element in bundle to be a metadata object");
                                    throw new NullPointerException();
                                }
                                reader.metadata = (BundleMetadata) first;
                                reader.bytesRead = 0L;
                            }
                            final BundleElement element = reader.readElement();
                            // A null element marks the end of the bundle.
                            if (element == null) {
                                break;
                            }
                            final long bytesRead = reader.bytesRead;
                            final BundleProgress progress = loader.addElement(element, bytesRead - previousBytes);
                            // The loader may return null for an element, and then no progress
                            // update is sent.
                            if (progress != null) {
                                task.updateProgress(progress);
                            }
                            previousBytes = bytesRead;
                        }
                        // Changes are applied to the sync controller before the bundle metadata is
                        // saved, and the task finishes only after both.
                        sync.applyChanges(loader.applyChanges(), null);
                        localCache.persistence.runTask("Save bundle", new StoreAction(localCache, 6, metadata));
                        final int documents = metadata.totalDocuments;
                        final long bytes = metadata.totalBytes;
                        task.finish(new BundleProgress(documents, documents, bytes, bytes, null, 3));
                    }
                }
                catch (Exception ex) {
                    // Any failure in reading, loading or saving ends the task with
                    // INVALID_ARGUMENT, carrying the original exception as the cause.
                    Logger.log(2, "Firestore", "Loading bundle failed : %s", ex);
                    task.fail(new BundleException("Bundle failed to load", StatusCode.INVALID_ARGUMENT, ex));
                }
                finally {
                    try {
                        // The input is closed on every path; a failure to close is only logged and
                        // does not change the task's result.
                        reader.input.close();
                    }
                    catch (IOException ex) {
                        Logger.log(2, "SyncEngine", "Exception while closing bundle", ex);
                    }
                }
                return;
            }
            case 16: {
                final SyncEngineHost host = (SyncEngineHost) target;
                final String name = (String) payload;
                final TaskSource task = (TaskSource) extra;
                final LocalCache localCache = host.localCache;
                localCache.getClass();
                // Looks the name up inside a persistence query; an unknown name completes the task
                // with null rather than failing it.
                final NamedQuery query = (NamedQuery) localCache.persistence.runQuery("Get named query", new QueryNameLookup(localCache, 22, name));
                if (query != null) {
                    final BundledQuery bundled = query.bundledQuery;
                    final QueryData data = bundled.target;
                    // The result copies the bundled target's path, group, filters, orderings,
                    // limit and bounds, and takes the limit type from the bundled query.
                    task.complete(new NamedQueryResult(data.path, data.group, data.filters, data.orderings, data.limit,
                            bundled.limitType, data.start, data.end));
                }
                else {
                    task.complete(null);
                }
                return;
            }
            case 17: {
                final LocalCache localCache = (LocalCache) target;
                final ResultHolder holder = (ResultHolder) payload;
                final QueryData queryData = (QueryData) extra;
                final TargetIdCounter ids = localCache.targetIds;
                // Takes the next target id and advances the counter by two, so ids keep their
                // parity; starting at 4, this target gets 4 and the counter becomes 6.
                final int id = ids.nextId;
                ids.nextId = 2 + id;
                holder.id = id;
                // A fresh sequence number tags the record; the holder receives both the id and the
                // record before the record is added to the target cache.
                final long sequence = localCache.persistence.sequencer().nextSequence();
                final TargetRecord record = new TargetRecord(queryData, id, sequence, TargetPurpose.LISTEN);
                holder.data = record;
                localCache.targetCache.add(record);
                return;
            }
            case 18: {
                final Callable caller = (Callable) target;
                final Executor executor = (Executor) payload;
                final TaskSource task = (TaskSource) extra;
                // Runs the callable on this thread, then forwards the returned task's outcome to
                // the caller's task through the given executor.
                try {
                    ((PendingTask) caller.call()).addListener(executor, new CompletionForwarder(task));
                }
                catch (final Exception ex) {
                    // An exception thrown by the callable itself fails the task directly.
                    task.fail(ex);
                }
                catch (final Throwable t) {
                    // Errors and other throwables are wrapped, so the task still fails rather than
                    // being left pending.
                    task.fail(new IllegalStateException("Unhandled throwable in callTask.", t));
                }
                return;
            }
            case 19: {
                final IntentWorker worker = (IntentWorker) target;
                final Intent intent = (Intent) payload;
                final TaskSource task = (TaskSource) extra;
                try {
                    // The task completes with null even when handling throws; the exception still
                    // propagates to the runner after that completion.
                    worker.handle(intent);
                }
                finally {
                    task.complete(null);
                }
                return;
            }
            case 20: {
                final CorePlugin plugin = (CorePlugin) target;
                final AppInstance app = (AppInstance) payload;
                final TaskSource task = (TaskSource) extra;
                plugin.getClass();
                try {
                    // Builds an app message from the app's name, options, data-collection flag and
                    // plugin constants, blocking until the constants are gathered.
                    app.ensureAlive();
                    final String name = app.name;
                    app.ensureAlive();
                    final OptionsMessage options = CorePlugin.toMessage(app.options);
                    final Boolean dataCollectionEnabled = app.dataCollectionEnabled();
                    final Map pluginConstants = (Map) Tasks.await(FlutterFirebasePluginRegistry.getPluginConstantsForFirebaseApp(app));
                    final AppMessage message = new AppMessage();
                    // name and pluginConstants are required; a null in either is thrown here and
                    // caught below, failing the task.
                    if (name == null) {
                        throw new IllegalStateException("Nonnull field \"name\" is null.");
                    }
                    message.name = name;
                    message.options = options;
                    message.dataCollectionEnabled = dataCollectionEnabled;
                    if (pluginConstants == null) {
                        throw new IllegalStateException("Nonnull field \"pluginConstants\" is null.");
                    }
                    message.pluginConstants = pluginConstants;
                    task.complete(message);
                }
                catch (final Exception ex) {
                    // Every failure, including one from the blocking wait, is routed to the task
                    // instead of being thrown.
                    task.fail(ex);
                }
                return;
            }
            case 21: {
                final InstanceKey key = (InstanceKey) target;
                final List writes = (List) payload;
                final ResultCallback result = (ResultCallback) extra;
                try {
                    // Builds one batch from the requested writes and commits it, blocking until
                    // the write finishes before reporting success.
                    final FirebaseFirestore firestore = FirestoreInstances.get(key);
                    firestore.e();
                    final BatchBuilder batch = new BatchBuilder();
                    batch.writes = new ArrayList<>();
                    batch.committed = false;
                    batch.firestore = firestore;
                    for (final WriteRequest write : (List<WriteRequest>) writes) {
                        final int type = write.type;
                        // A request with type 0 throws here, which aborts the whole batch and
                        // reports the error, so no write is sent.
                        if (type == 0) {
                            throw new NullPointerException();
                        }
                        final String path = write.path;
                        Objects.requireNonNull(path);
                        final Map data = write.data;
                        final DocumentRef doc = firestore.d(path);
                        // Branches on the ordinal: 1 adds an update that requires the document to
                        // exist, 2 adds a set, 3 adds a delete, and any other kind is skipped.
                        final int kind = Enums.ordinal(type);
                        if (kind != 1) {
                            if (kind != 2) {
                                if (kind != 3) {
                                    continue;
                                }
                                batch.firestore.l(doc);
                                batch.checkOpen();
                                // A delete carries no precondition, so a delete of a missing
                                // document is still queued.
                                batch.writes.add(new RemoveOp(doc.key, WriteCondition.none));
                                continue;
                            }
                            final SetOptionsMessage options = write.options;
                            Objects.requireNonNull(options);
                            final Boolean merge = options.merge;
                            WriteOptions setOptions;
                            // merge=true takes precedence over mergeFields; without it, null
                            // mergeFields means a full overwrite and a list means merging only
                            // those field paths.
                            if (merge != null && merge) {
                                Objects.requireNonNull(data);
                                setOptions = WriteOptions.merge;
                            }
                            else {
                                final List mergeFields = options.mergeFields;
                                if (mergeFields == null) {
                                    Objects.requireNonNull(data);
                                    batch.set(doc, data, WriteOptions.overwrite);
                                    continue;
                                }
                                final ArrayList fieldPaths = Logger.toFieldPaths(mergeFields);
                                Objects.requireNonNull(data);
                                setOptions = WriteOptions.mergeFields(fieldPaths);
                            }
                            batch.set(doc, data, setOptions);
                            continue;
                        }
                        Objects.requireNonNull(data);
                        // Update data is parsed first, so a parse error aborts the batch before
                        // anything is added for this document.
                        final ParsedData parsed = batch.firestore.h.parseUpdate(data);
                        batch.firestore.l(doc);
                        batch.checkOpen();
                        batch.writes.add(parsed.toWrite(doc.key, WriteCondition.exists(true)));
                    }
                    // Marks the batch committed; an empty batch awaits an already finished task
                    // instead of sending a write.
                    batch.checkOpen();
                    batch.committed = true;
                    Tasks.await(batch.writes.size() > 0 ? batch.firestore.k.write(batch.writes)
                            : Tasks.forResult(null));
                    result.success(null);
                }
                catch (Exception ex) {
                    // Errors from lookup, parsing or commit are passed to the callback instead of
                    // being thrown.
                    Errors.reportError(result, ex);
                }
                return;
            }
            case 22: {
                final InstanceKey key = (InstanceKey) target;
                final IndexMode mode = (IndexMode) payload;
                final ResultCallback result = (ResultCallback) extra;

                final FirebaseFirestore firestore = FirestoreInstances.get(key);
                IndexManager index;
                // The index manager is created lazily under the instance's lock, so concurrent
                // callers share one manager.
                synchronized (firestore) {
                    firestore.e();
                    if (firestore.m == null) {
                        final ClientState settings = firestore.j;
                        final CacheConfig cache = settings.cacheSettings;
                        // A manager is created only for persistent caches: with explicit cache
                        // settings they must be an OfflineProvider, otherwise the
                        // persistenceEnabled flag decides.
                        if (cache != null ? cache instanceof OfflineProvider : settings.persistenceEnabled) {
                            firestore.m = new IndexManager(29, firestore.k);
                        }
                    }
                    index = firestore.m;
                }
                if (index != null) {
                    // Each mode enqueues its work on the client's queue after making sure the
                    // client is running; none of that work runs on this thread.
                    switch (mode) {
                        case ENABLE: {
                            final SyncEngineHost client = index.client;
                            client.ensureRunning();
                            client.queue.enqueue(new FlagTask(1, client, true));
                            break;
                        }
                        case DISABLE: {
                            final SyncEngineHost client = index.client;
                            client.ensureRunning();
                            client.queue.enqueue(new FlagTask(1, client, false));
                            break;
                        }
                        case DELETE_ALL: {
                            final SyncEngineHost client = index.client;
                            client.ensureRunning();
                            client.queue.enqueue(new ClientTask(client, 1));
                            break;
                        }
                    }
                }
                else {
                    // Without a manager the request is only logged, and it is still reported as
                    // successful.
                    Log.d("FlutterFirestorePlugin", "`PersistentCacheIndexManager` is not available.");
                }
                result.success(null);
                return;
            }
            case 23: {
                final InstanceKey key = (InstanceKey) target;
                final String config = (String) payload;
                final ResultCallback result = (ResultCallback) extra;
                try {
                    final FirebaseFirestore firestore = FirestoreInstances.get(key);
                    // Blocks until the task returned for the config string finishes, then reports
                    // success; failures go to the callback.
                    Tasks.await(firestore.j(config));
                    result.success(null);
                }
                catch (Exception ex) {
                    Errors.reportError(result, ex);
                }
                return;
            }
            default: {
                final MessagingPlugin plugin = (MessagingPlugin) target;
                final Map arguments = (Map) payload;
                final TaskSource task = (TaskSource) extra;
                plugin.getClass();
                try {
                    // Reads the required enabled flag, hands it to the default messaging instance
                    // and completes the task with an auto-init state built from the plugin and the
                    // messaging instance.
                    final FirebaseMessaging messaging = FirebaseMessaging.c();
                    final Object value = arguments.get("enabled");
                    // A missing enabled entry throws here and fails the task through the catch
                    // below.
                    Objects.requireNonNull(value);
                    messaging.i((Boolean) value);
                    task.complete(new AutoInitState(plugin, messaging));
                }
                catch (final Exception ex) {
                    task.fail(ex);
                }
                return;
            }
        }
    }
}
