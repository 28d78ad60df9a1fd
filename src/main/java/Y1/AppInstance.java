/*
 * Holds an app's name, options and data-collection flag. ensureAlive throws IllegalStateException
 * once deleted is set, and dataCollectionEnabled can return null.
 */
package Y1;

import java.util.Map;

public class AppInstance {
    public String name;
    public Map options;
    public Boolean dataCollectionEnabled;
    public boolean deleted;

    public void ensureAlive() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public Boolean dataCollectionEnabled() {
        return dataCollectionEnabled;
    }
}
