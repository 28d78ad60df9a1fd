/*
 * A TaskSource that records each progress snapshot in arrival order; finish appends the last
 * snapshot and then completes the task with it.
 */
package t2;

import R1.TaskSource;

import java.util.ArrayList;
import java.util.List;

public class BundleTask extends TaskSource {
    public final List<BundleProgress> progress = new ArrayList<>();

    public void updateProgress(BundleProgress update) {
        progress.add(update);
    }

    public void finish(BundleProgress last) {
        updateProgress(last);
        complete(last);
    }
}
