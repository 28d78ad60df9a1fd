package A2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import z2.DocKey;

public class WriteOp {
    public final DocKey key;
    public final Map fields;
    // Field paths, each a list of segments, that the write sets; null overwrites the whole document.
    public final List mask;
    public final WriteCondition condition;

    public WriteOp(DocKey key, Map fields, List mask, WriteCondition condition) {
        this.key = key;
        this.fields = fields;
        this.mask = mask;
        this.condition = condition;
    }

    // Gives the document as this write leaves it; a write whose condition fails leaves it as it was.
    public Map apply(Map document) {
        if (!condition.allows(document)) {
            return document;
        }
        // With no mask, the write replaces the document with exactly the data, dropping fields the
        // data lacks.
        if (mask == null) {
            return new HashMap<>(fields);
        }
        // Copied, so the map passed in is never changed in place.
        final Map result = document == null ? new HashMap<>() : new HashMap<>(document);
        for (final List<String> path : (List<List<String>>) mask) {
            Map from = fields;
            Map to = result;
            final int last = path.size() - 1;
            for (int i = 0; i < last; i++) {
                final String segment = path.get(i);
                // From here on, from is null once the data lacks a segment, so the leaf of that
                // path is removed.
                from = from != null && from.get(segment) instanceof Map ? (Map) from.get(segment) : null;
                // Each nested map along the path is copied before it is written, so maps shared
                // with the input stay unchanged. A non-map value on the path is replaced by an
                // empty map.
                final Map inner = to.get(segment) instanceof Map ? new HashMap<>((Map) to.get(segment)) : new HashMap<>();
                to.put(segment, inner);
                to = inner;
            }
            // A path that the data lacks is removed from the document.
            if (from != null && from.containsKey(path.get(last))) {
                // Example: mask [[a, b]] with data {a: {b: 1}} on {a: {c: 2}} gives {a: {c: 2, b:
                // 1}}.
                to.put(path.get(last), from.get(path.get(last)));
            } else {
                to.remove(path.get(last));
            }
        }
        return result;
    }
}
