/*
 * Message fields describing an app: name, options, collection flag and plugin constants.
 */
package n3;

import java.util.Map;

public class AppMessage {
    public String name;
    public OptionsMessage options;
    public Boolean dataCollectionEnabled;
    public Map pluginConstants;
}
