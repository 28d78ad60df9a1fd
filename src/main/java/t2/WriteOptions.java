/*
 * Decides which fields a set writes. overwrite and mergeFields return their fieldPaths unchanged
 * as the mask, which is null for overwrite, while merge builds one single-segment path for each
 * top-level key of the data.
 */
package t2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WriteOptions {
    public static final WriteOptions overwrite = new WriteOptions(false, null);
    public static final WriteOptions merge = new WriteOptions(true, null);
    public final boolean mergeAll;
    public final List fieldPaths;

    private WriteOptions(boolean mergeAll, List fieldPaths) {
        this.mergeAll = mergeAll;
        this.fieldPaths = fieldPaths;
    }

    public static WriteOptions mergeFields(List fieldPaths) {
        return new WriteOptions(false, fieldPaths);
    }

    // The field paths a set writes; null overwrites the whole document.
    public List mask(Map data) {
        if (!mergeAll) {
            return fieldPaths;
        }
        // For example, merging {a: {b: 1}, c: 2} gives the mask [[a], [c]], so WriteOp replaces
        // the whole a map and c and keeps the other fields.
        final List paths = new ArrayList<>();
        for (final Object field : data.keySet()) {
            paths.add(List.of(field));
        }
        return paths;
    }
}
