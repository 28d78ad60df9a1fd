/*
 * Checks the view, transition, event and stream actions of ActionRunnable, each chosen by its
 * numeric id and run synchronously through run(target, payload, extra, id). Most tests build a
 * small target, run one action, and assert either the effect on the target or the exception
 * thrown. Some assertions check the exact messages of the argument checks. got collects what the
 * callbacks and overridden views receive, in order.
 */
package app.firebase.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import G.Response;
import G.RootHolder;
import G.TransitionHolder;

import H.TransitionController;
import H.TransitionState;

import L.ErrorListener;
import L.EventTarget;

import M1.Cache;

import S.FragmentState;
import S.StateCallback;
import S.StateEntry;
import S.StateHost;
import S.StateRecord;
import S.StateRegistry;
import S.StreamWriter;

import T1.Fragment;

import U2.Transition;

import W.DispatchTarget;
import W.FragmentEntry;
import W.LoadEvent;
import W.LoadListener;

import android.graphics.Rect;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;

import c0.Effect;
import c0.EffectHolder;

import com.google.android.gms.internal.measurement.X1_2;

import java.io.ByteArrayOutputStream;
import java.io.PipedOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import t2.BundleException;

import w2.EventRelay;

import z.Owner;
import z.Request;

@RunWith(RobolectricTestRunner.class)
public class ViewActionsTest {
    private final View view = new View(RuntimeEnvironment.getApplication());
    private final List<Object> got = new ArrayList<>();

    static void run(Object target, Object payload, Object extra, int actionId) {
        new ActionRunnable(target, payload, extra, actionId).run();
    }

    @Test
    public void viewTransitionEndsThenThrows() {
        final FrameLayout container = new FrameLayout(view.getContext()) {
            @Override
            public void endViewTransition(View child) {
                got.add(child);
            }
        };
        // endViewTransition receives the view before the action throws NullPointerException, so
        // the end call comes first.
        assertThrows(NullPointerException.class, () -> run(container, view, new FragmentHost() { }, 0));
        assertEquals(List.of(view), got);
    }

    @Test
    public void sharedElementChecksRefuse() {
        // A null extra is refused with a message naming this$0. With an empty FragmentHost, the
        // next check is reached and names inFragment.
        assertEquals("Parameter specified as non-null is null: this$0", assertThrows(NullPointerException.class,
                () -> run(new Transition(), new Transition(), null, 1)).getMessage());
        assertEquals("Parameter specified as non-null is null: inFragment", assertThrows(NullPointerException.class,
                () -> run(new Transition(), new Transition(), new FragmentHost() { }, 1)).getMessage());
    }

    @Test
    public void epicenterIsSetOnView() {
        final Rect rect = new Rect(1, 2, 3, 4);
        // The rect ends up as the view's tag, and a null rect throws NullPointerException.
        run(new TransitionImpl(), view, rect, 2);
        assertSame(rect, view.getTag());
        assertThrows(NullPointerException.class, () -> run(new TransitionImpl(), view, null, 2));
    }

    @Test
    public void transitionStateKeepsFragmentsSnapshotAndCurrent() {
        final TransitionController controller = new TransitionController();
        controller.owner = new Owner();
        controller.owner.value = "current";
        final TransitionState state = controller.state = new TransitionState();
        final TransitionHolder holder = new TransitionHolder();
        holder.controller = controller;
        final Fragment fragment = new Fragment();
        final FragmentEntry first = new FragmentEntry();
        final FragmentEntry uiState = new FragmentEntry();
        fragment.fragments.addAll(List.of(first, view));
        run(holder, fragment, uiState, 3);
        final Object snapshot = state.snapshot;
        // The snapshot holds the owner object itself, the set of fragments, the first entry and a
        // null.
        assertEquals(Arrays.asList(controller.owner, Set.of(first, view), first, null), snapshot);
        controller.owner.value = "later";
        fragment.fragments.clear();
        // After the second run, fragments is the now-empty set and first keeps the entry from the
        // first run. entry holds the extra passed to the first run, not the new one. The snapshot
        // is the same object as before, and current is the owner's value at the time of the second
        // run.
        run(holder, fragment, new FragmentEntry(), 3);
        assertEquals(List.of(Set.of(), first, uiState, snapshot, "later"),
                List.of(state.fragments, state.first, state.entry, state.snapshot, state.current));
    }

    @Test
    public void transitionErrorReachesController() {
        final TransitionController controller = new TransitionController();
        final X1_2 source = new X1_2();
        // source.w holds a RootHolder whose bridge is the controller. The pair's index and entry,
        // along with the error, are delivered to the controller.
        source.w = new RootHolder();
        ((RootHolder) source.w).bridge = controller;
        final FragmentEntry entry = new FragmentEntry();
        final Exception error = new Exception();
        run(source, new Pair<>(3, entry), error, 4);
        assertEquals(List.of(3, entry, error), List.of(controller.index, controller.entry, controller.error));
    }

    @Test
    public void responseIsDelivered() {
        // Both ids hand the response to the request.
        for (final int actionId : new int[] {5, 12}) {
            final Request request = new Request();
            final Response response = new Response();
            run(new X1_2(), request, response, actionId);
            assertSame(response, request.response);
        }
    }

    @Test
    public void errorAndLoadEventsReachListeners() {
        final EventTarget eventTarget = new EventTarget();
        eventTarget.index = 2;
        eventTarget.key = "key";
        final Exception error = new Exception();
        // The error listener gets the target's index and key, then the error.
        run(eventTarget, (ErrorListener) (index, key, ex) -> got.addAll(List.of(index, key, ex)), error, 6);
        final DispatchTarget dispatchTarget = new DispatchTarget();
        dispatchTarget.key = "other";
        final LoadEvent event = new LoadEvent();
        // The load listener gets index 0 for dispatchTarget, followed by its key and the event.
        run(dispatchTarget, (LoadListener) (index, key, ev) -> got.addAll(List.of(index, key, ev)), event, 9);
        assertEquals(List.of(2, "key", error, 0, "other", event), got);
    }

    @Test
    public void stateRecordIsNamedStoredAndCommitted() {
        final StateCallback callback = new StateCallback();
        final StateHost host = callback.owner = new StateHost();
        host.registry = new StateRegistry();
        host.record = new StateRecord();
        host.record.host = host;
        final StateEntry entry = new StateEntry();
        entry.id = 7;
        entry.state = new FragmentState();
        // The first run names the record, saves the entry's state under its id 7, and leaves dirty
        // false.
        run(callback, "first", entry, 7);
        assertEquals(List.of("first", Map.of(7, entry.state), false), List.of(host.record.name, host.saved, host.dirty));
        host.saved = null;
        entry.state = null;
        // With a null state, the record is still renamed, but nothing is saved and saved stays
        // null.
        run(callback, "second", entry, 7);
        assertEquals("second", host.record.name);
        assertNull(host.saved);
    }

    @Test
    public void streamWriteSwallowsFailure() {
        final StreamWriter writer = new StreamWriter();
        writer.owner = new Cache();
        writer.out = new ByteArrayOutputStream();
        // Both bytes reach the output stream.
        run(writer, new byte[] {1, 2}, null, 8);
        assertEquals(2, ((ByteArrayOutputStream) writer.out).size());
        // A pipe with no reader refuses every write.
        writer.out = new PipedOutputStream();
        // Every write to the unconnected pipe throws IOException. The action swallows it whether
        // or not the owner's cache is closed, so the loop completes.
        for (final boolean closed : new boolean[] {false, true}) {
            writer.owner.closed = closed;
            run(writer, new byte[] {1}, null, 8);
        }
    }

    @Test
    public void effectNeedsHolderAndEffect() {
        run(new EffectHolder(), new Effect(), null, 11);
        // The holder and the effect are both required; a null in either place throws
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> run(null, new Effect(), null, 11));
        assertThrows(NullPointerException.class, () -> run(new EffectHolder(), null, null, 11));
    }

    @Test
    public void relayPassesEventUnlessMuted() {
        final EventRelay relay = new EventRelay();
        relay.listener = (value, error) -> got.addAll(List.of(value, error));
        final BundleException error = new BundleException("failed", null, null);
        run(relay, "value", error, 13);
        // A muted relay drops events, so only the first value and its error reach the listener.
        relay.muted = true;
        run(relay, "dropped", error, 13);
        assertEquals(List.of("value", error), got);
    }
}
