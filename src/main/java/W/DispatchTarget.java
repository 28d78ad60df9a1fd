package W;

public class DispatchTarget {
    public int index;
    public Object key;
}
