/*
 * Parses a bundle stream one element at a time. readElement takes the bytes before the first '{'
 * as the length, reads the rest of that many bytes, adds both to bytesRead and hands the parsed
 * object to decode. decode picks metadata, a named query or a document by which top-level key is
 * present, and plain turns nested JSON into maps, lists and null. Callers loop on readElement
 * until it returns null.
 */
package v2;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import w2.Bound;
import w2.QueryData;

import z2.DocKey;
import z2.DocPath;

/** Reads a bundle: elements that are each their length in bytes as decimal digits, then that many bytes of JSON. */
public class BundleReader {
    public final InputStream input;
    public BundleMetadata metadata;
    /**
     * Running count of bytes consumed: each element's length prefix plus its JSON body.
     */
    public long bytesRead;

    public BundleReader(InputStream input) {
        this.input = input;
    }

    // The next element, or null at the end of the stream.
    public BundleElement readElement() throws IOException, JSONException {
        // Each byte read before the opening brace counts as one character of the length prefix,
        // whitespace included.
        final StringBuilder length = new StringBuilder();
        int next;
        while ((next = input.read()) != '{') {
            if (next == -1) {
                // A prefix that is empty or only whitespace at end of stream marks a clean end
                // between elements; digits without a body mean the stream was cut short.
                if (length.toString().trim().isEmpty()) {
                    return null;
                }
                // abort always throws, so the -1 is never appended.
                abort("Reached the end of bundle when a length string is expected.");
            }
            length.append((char) next);
        }
        // The length covers the whole JSON text including its brace; for 15{"metadata":{}} the
        // array has 15 bytes, readFully reads 14 more, and bytesRead grows by 2 + 15 = 17.
        final byte[] json = new byte[Integer.parseInt(length.toString().trim())];
        // The loop already consumed the opening brace, so it is put back by hand.
        json[0] = '{';
        // readFully blocks until every remaining byte arrives and throws EOFException if the
        // stream ends first.
        new DataInputStream(input).readFully(json, 1, json.length - 1);
        bytesRead += length.length() + json.length;
        // The body decodes as UTF-8, so the prefix counts bytes, not characters.
        return decode(new JSONObject(new String(json, StandardCharsets.UTF_8)));
    }

    public void abort(String message) {
        throw new IllegalArgumentException("Invalid bundle: " + message);
    }

    /**
     * Keys are tested in the order metadata, namedQuery, document, so an element carrying several
     * of them is read as the first that matches.
     */
    private BundleElement decode(JSONObject element) throws JSONException {
        if (element.has("metadata")) {
            final JSONObject metadata = element.getJSONObject("metadata");
            return new BundleMetadata(metadata.getString("id"), metadata.getLong("createTime"),
                    metadata.getInt("totalDocuments"), metadata.getLong("totalBytes"));
        }
        if (element.has("namedQuery")) {
            final JSONObject named = element.getJSONObject("namedQuery");
            final JSONObject query = named.getJSONObject("bundledQuery");
            final QueryData target = new QueryData();
            target.path = new DocPath(query.getString("path"));
            // A missing collectionGroup leaves group null.
            target.group = query.optString("collectionGroup", null);
            // optJSONArray gives null for absent filters or orderBy, and plain passes that null
            // through.
            target.filters = (List) plain(query.optJSONArray("filters"));
            target.orderings = (List) plain(query.optJSONArray("orderBy"));
            // A missing limit reads as -1, the same value QueryData starts with.
            target.limit = query.optLong("limit", -1);
            target.start = bound(query, "startAt");
            target.end = bound(query, "endAt");
            // A missing limitType reads as 0.
            return new NamedQuery(named.getString("name"), new BundledQuery(target, query.optInt("limitType")));
        }
        if (element.has("document")) {
            final JSONObject document = element.getJSONObject("document");
            return new BundledDocument(new DocKey(document.getString("name")), (Map) plain(document.getJSONObject("fields")));
        }
        // abort throws, so the return below never runs.
        abort("Cannot decode unknown bundle element: " + element);
        return null;
    }

    private static Bound bound(JSONObject query, String name) throws JSONException {
        // An absent bound key gives a null Bound rather than an empty one.
        return query.has(name) ? new Bound((List) plain(query.getJSONArray(name))) : null;
    }

    // JSON objects and arrays as maps and lists.
    private static Object plain(Object value) throws JSONException {
        // Recursion converts nested values at every depth; {"a":[1,{"b":null}]} becomes a map from
        // a to the list [1, map from b to null].
        if (value instanceof JSONObject) {
            final JSONObject object = (JSONObject) value;
            final Map map = new HashMap<>();
            for (final Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                final String key = keys.next();
                map.put(key, plain(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            final JSONArray array = (JSONArray) value;
            final List list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(plain(array.get(i)));
            }
            return list;
        }
        // JSONObject.NULL becomes Java null, and numbers, strings and booleans pass through
        // unchanged.
        return value == JSONObject.NULL ? null : value;
    }
}
