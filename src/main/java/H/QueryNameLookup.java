package H;

import java.util.function.Supplier;

import y2.LocalCache;

/** Finds a saved named query; the int names the one action it is for. */
public class QueryNameLookup implements Supplier {
    public final LocalCache localCache;
    public final String name;

    /**
     * actionId is not kept; the lookup depends only on the name.
     */
    public QueryNameLookup(LocalCache localCache, int actionId, String name) {
        this.localCache = localCache;
        this.name = name;
    }

    @Override
    public Object get() {
        return localCache.namedQueries.get(name);
    }
}
