package n3;

import java.util.HashMap;
import java.util.Map;

public class CorePlugin {
    public static final HashMap apps = new HashMap<>();

    public static OptionsMessage toMessage(Map options) {
        final OptionsMessage message = new OptionsMessage();
        message.putAll(options);
        return message;
    }
}
