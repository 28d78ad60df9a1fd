/*
 * Immutable, flattened view of a named query: the path, group, filters, orderings, limit and
 * bounds that QueryData holds, plus an int limit type, all set once in the constructor.
 */
package w2;

import java.util.List;

import z2.DocPath;

public class NamedQueryResult {
    public final DocPath path;
    public final String group;
    public final List filters;
    public final List orderings;
    public final long limit;
    public final int limitType;
    public final Bound start;
    public final Bound end;

    public NamedQueryResult(DocPath path, String group, List filters, List orderings, long limit, int limitType, Bound start, Bound end) {
        this.path = path;
        this.group = group;
        this.filters = filters;
        this.orderings = orderings;
        this.limit = limit;
        this.limitType = limitType;
        this.start = start;
        this.end = end;
    }
}
