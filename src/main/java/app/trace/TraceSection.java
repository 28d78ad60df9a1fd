package app.trace;

import text.Labels;

import android.os.Trace;

public abstract class TraceSection implements AutoCloseable {
    // Cuts overly long section names down to 124 characters and marks the cut with "...".
    public static String truncate(String section) {
        // A name of exactly 124 characters also gains "...", so results reach 127.
        if (section.length() >= 124) {
            return section.substring(0, 124) + "...";
        }

        return section;
    }

    public static void beginSection(String section) {
        // Truncation runs before normalization, so normalize's output length is not bounded here.
        Trace.beginSection(Labels.normalize(truncate(section)));
    }
}
