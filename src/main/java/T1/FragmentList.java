/*
 * ArrayList subtype adding no members; FragmentUtils.toSet copies one into a set.
 */
package T1;

import java.util.ArrayList;

public class FragmentList extends ArrayList {
}
