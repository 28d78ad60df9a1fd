/*
 * Copies an options map into a new OptionsMessage, entry by entry, through putAll.
 */
package n3;

import java.util.Map;

public class CorePlugin {
    public static OptionsMessage toMessage(Map options) {
        final OptionsMessage message = new OptionsMessage();
        message.putAll(options);
        return message;
    }
}
