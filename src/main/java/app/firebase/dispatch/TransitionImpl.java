package app.firebase.dispatch;

import android.graphics.Rect;
import android.view.View;

public class TransitionImpl {
    // The view carries its epicenter as its tag.
    public static void setEpicenter(View view, Rect epicenter) {
        // Replaces any tag the view already had.
        view.setTag(epicenter);
    }
}
