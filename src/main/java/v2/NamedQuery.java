/*
 * Pairs a query name with its BundledQuery; BundleLoader stores it under that name.
 */
package v2;

public class NamedQuery extends BundleElement {
    public final String name;
    public final BundledQuery bundledQuery;

    public NamedQuery(String name, BundledQuery bundledQuery) {
        this.name = name;
        this.bundledQuery = bundledQuery;
    }
}
