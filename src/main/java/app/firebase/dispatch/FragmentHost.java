/*
 * Abstract FragmentBase subtype with no members; ActionRunnable casts extra to it.
 */
package app.firebase.dispatch;

import F1.FragmentBase;

public abstract class FragmentHost extends FragmentBase {}
