// Stand-in for the Firestore client library's instance class, kept to the members (minified names) that
// the project calls; the client it creates is the project's own in-memory SyncEngineHost.
package com.google.firebase.firestore;

import P2.IndexManager;

import R1.PendingTask;
import R1.TaskSource;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import t2.ClientState;
import t2.DocumentRef;
import t2.WriteOptions;

import w2.ParsedData;
import w2.SyncEngineHost;

import z2.DocKey;

public class FirebaseFirestore {
    public final ClientState j;
    public final DataReader h = new DataReader();
    public SyncEngineHost k;
    public IndexManager m;

    public FirebaseFirestore(ClientState settings) {
        j = settings;
    }

    // Creates the client on first use.
    public synchronized void e() {
        if (k == null) {
            k = new SyncEngineHost();
        }
    }

    public DocumentRef d(String path) {
        return new DocumentRef(new DocKey(path), this);
    }

    public void l(DocumentRef doc) {
        if (doc.firestore != this) {
            throw new IllegalArgumentException("Provided document reference is from a different Cloud Firestore instance.");
        }
    }

    // Stores the JSON index configuration's indexes in the local cache, on the client's queue.
    public PendingTask j(String config) {
        e();
        final TaskSource task = new TaskSource();
        k.queue.enqueue(() -> {
            try {
                final JSONArray indexes = new JSONObject(config).getJSONArray("indexes");
                for (int i = 0; i < indexes.length(); i++) {
                    k.localCache.fieldIndexes.add(indexes.getJSONObject(i));
                }
                task.complete(null);
            } catch (JSONException ex) {
                task.fail(ex);
            }
        });
        return task;
    }

    /**
     * Wraps the map as given, with no validation or conversion; the library's reader turns data
     * into Firestore values and rejects unsupported types.
     */
    public static class DataReader {
        public ParsedData parseSet(Map data) {
            return new ParsedData(data, null);
        }

        // An update writes only the fields it names.
        public ParsedData parseUpdate(Map data) {
            return new ParsedData(data, WriteOptions.merge.mask(data));
        }
    }
}
