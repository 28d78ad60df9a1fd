package G;

public interface LayoutRefresher {
    Object current();
}
