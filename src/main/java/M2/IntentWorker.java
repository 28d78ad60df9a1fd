package M2;

import android.content.Intent;

public interface IntentWorker {
    int mode = 0;

    void handle(Intent intent);
}
