package app.trace;

import text.Labels;

import android.os.Trace;

public abstract class TraceSection implements AutoCloseable {
    // Cuts overly long section names down to 124 characters and marks the cut with "...".
    public static String truncate(String section) {
        if (section.length() > 124) {
            return section.substring(0, 124) + "...";
        }

        return section;
    }

    public static void beginSection(String section) {
        Trace.beginSection(truncate(Labels.normalize(section)));
    }
}
