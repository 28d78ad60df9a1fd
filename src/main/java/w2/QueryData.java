/*
 * Mutable query description; limit starts at -1, and BundleReader.decode sets every field from the
 * bundled query.
 */
package w2;

import java.util.List;

import z2.DocPath;

public class QueryData {
    public DocPath path;
    public String group;
    public List filters;
    public List orderings;
    public long limit = -1;
    public Bound start;
    public Bound end;
}
