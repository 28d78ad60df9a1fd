package n3;

public interface VoidResult {
    void success(Object result);
}
