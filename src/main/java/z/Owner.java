package z;

import G.LayoutRefresher;

public class Owner implements LayoutRefresher {
    public Object value;

    @Override
    public Object current() {
        return value;
    }
}
