/*
 * Handles one Android Intent for each call to handle.
 */
package M2;

import android.content.Intent;

public interface IntentWorker {
    void handle(Intent intent);
}
