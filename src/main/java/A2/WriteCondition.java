/*
 * Guards a write on whether the document exists: none allows any document, exists(true) needs a
 * non-null document and exists(false) a null one.
 */
package A2;

import java.util.Map;

public class WriteCondition {
    public static final WriteCondition none = new WriteCondition(null);
    public final Boolean exists;

    private WriteCondition(Boolean exists) {
        this.exists = exists;
    }

    public static WriteCondition exists(boolean exists) {
        return new WriteCondition(exists);
    }

    public boolean allows(Map document) {
        return exists == null || exists == (document != null);
    }
}
