/*
 * Defines a lambda-compatible boolean test on one Android View.
 */
package app.trace;

import android.view.View;

@FunctionalInterface
public interface ViewFilter {
    boolean accept(View view);
}
