package D1;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class Logger {
    public static void log(int level, String tag, String format, Object... args) {
        // Level 2 logs as a warning; any other level logs as debug.
        Log.println(level == 2 ? Log.WARN : Log.DEBUG, tag, String.format(format, args));
    }

    // Each field path is the list of its segments, as Flutter sends it.
    public static ArrayList toFieldPaths(List fields) {
        // A shallow copy: the segment lists themselves are shared.
        return new ArrayList<>(fields);
    }
}
