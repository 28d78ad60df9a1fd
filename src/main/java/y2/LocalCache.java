/*
 * Keeps the whole local cache in public in-memory fields that other code reads and writes
 * directly. These hold documents by key, pending mutation batches by batch id, target records,
 * bundles, named queries and field indexes. hasBundle is the only logic, and it compares create
 * times.
 */
package y2;

import M1.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import o1.MutationWriter;

import org.json.JSONObject;

import v2.BundleMetadata;
import v2.NamedQuery;

import z.TargetIdCounter;

import z2.DocKey;

/** The local cache, in memory. */
public class LocalCache {
    public final Store persistence = new Store();
    public final TargetIdCounter targetIds = new TargetIdCounter();
    public final List<TargetRecord> targetCache = new ArrayList<>();
    public final Map<DocKey, Map> documents = new HashMap<>();
    /**
     * The TreeMap keeps batches sorted by ascending batch id, the order in which a flush walks
     * them.
     */
    public final TreeMap<Integer, MutationWriter> mutationQueue = new TreeMap<>();
    public int nextBatchId = 1;
    public final Map<String, BundleMetadata> bundles = new HashMap<>();
    public final Map<String, NamedQuery> namedQueries = new HashMap<>();
    public final List<JSONObject> fieldIndexes = new ArrayList<>();
    public boolean indexAutoCreation;

    // A bundle counts as loaded when one of the same id, created no earlier, is saved.
    public boolean hasBundle(BundleMetadata metadata) {
        final BundleMetadata saved = bundles.get(metadata.id);
        return saved != null && saved.createTime >= metadata.createTime;
    }
}
