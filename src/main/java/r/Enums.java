package r;

public final class Enums {
    // 0 stands for a null enum, so the first constant is 1.
    public static int ordinal(int type) {
        // Type 1 gives ordinal 0, and type 0 gives -1.
        return type - 1;
    }
}
