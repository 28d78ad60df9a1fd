/*
 * Checks that beginSection names each trace section after Unicode normalization and then
 * shortening. 100 decomposed é pairs compose to 100 chars and are kept whole, so normalization
 * runs before the length check. A 124-char name passes unchanged, and a 125-char name is cut to
 * 124 chars plus "...".
 */
package app.trace;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class TraceSectionTest {
    @Test
    public void opensSectionUnderNormalizedThenShortenedName() {
        TraceSection.beginSection("e\u0301".repeat(100));
        TraceSection.beginSection("a".repeat(124));
        TraceSection.beginSection("b".repeat(125));
        // The newest section comes first.
        assertEquals(List.of("b".repeat(124) + "...", "a".repeat(124), "\u00e9".repeat(100)),
                new ArrayList<>(ShadowTrace.getCurrentSections()));
    }
}
