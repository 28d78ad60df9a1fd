package app.firebase.dispatch;

public final class FragmentTransitions {
    public static int version;
}
