/*
 * Owns one FragmentList, created with the fragment and returned by getFragments.
 */
package T1;

public class Fragment {
    public final FragmentList fragments = new FragmentList();

    public FragmentList getFragments() {
        return fragments;
    }
}
