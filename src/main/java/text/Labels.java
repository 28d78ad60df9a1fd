/*
 * Returns the label in Unicode NFC form, so composed and decomposed spellings become equal.
 */
package text;

import java.text.Normalizer;

public final class Labels {
    public static String normalize(String label) {
        return Normalizer.normalize(label, Normalizer.Form.NFC);
    }
}
