package S;

import java.util.HashMap;
import java.util.Map;

public class StateHost {
    public StateRecord record;
    public StateRegistry registry;
    public boolean dirty;
    public Map saved;

    // Saves the registry's states only when something changed since the last commit.
    public void commit() {
        if (dirty) {
            saved = new HashMap<>(registry.states.entries);
            dirty = false;
        }
    }
}
