package o3;

import n3.VoidResult;

public interface ResultCallback extends VoidResult {
    void error(Exception error);
}
