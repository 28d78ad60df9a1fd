/*
 * HashMap subtype adding no members; CorePlugin.toMessage fills one from options.
 */
package n3;

import java.util.HashMap;

public class OptionsMessage extends HashMap<Object, Object> {
}
