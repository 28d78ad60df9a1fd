/*
 * A named query's target with the int limit type read from the bundle, which is zero when absent.
 */
package v2;

import w2.QueryData;

public class BundledQuery {
    public final QueryData target;
    public final int limitType;

    public BundledQuery(QueryData target, int limitType) {
        this.target = target;
        this.limitType = limitType;
    }
}
