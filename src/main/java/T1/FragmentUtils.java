/*
 * Copies a FragmentList into a new HashSet, which drops duplicate entries.
 */
package T1;

import java.util.HashSet;
import java.util.Set;

public final class FragmentUtils {
    public static Set toSet(FragmentList fragments) {
        return new HashSet<>(fragments);
    }
}
