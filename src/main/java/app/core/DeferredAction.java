/*
 * Runs one deferred action chosen by a type code, passing it a stored int. The type code decides
 * what the target is cast to: a pending-sequence removal, an EventHub handler, an audio focus
 * change, an IntConsumer, or the default, a side sheet settling to a state.
 */
package app.core;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.function.IntConsumer;

import diagnostics.Reporter;
import events.EventHub;
import playback.FocusController;
import player.PlaybackAttributes;
import shared.Defaults;

public final class DeferredAction implements Runnable {


    public final Object target;

    public final int value;
    public final int type;

    public DeferredAction(Object target, int i, int index) {
        this.type = index;
        this.target = target;
        this.value = i;
    }

    @Override
    public final void run() {
        int index = this.type;
        int token = value;
        Object dest = target;

        switch (index) {
            case 0:
                // Boxing to Integer makes remove take the object overload, removing that sequence
                // id rather than the element at that index.
                Integer id = Integer.valueOf(token);
                ((ControllerSession) dest).pendingSequences.remove(id);
                break;
            case 1:
                ((EventHub.Handler) dest).handle(token);
                break;
            case 2:
                FocusController handler = ((FocusController.FocusListener) dest).outer;
                handler.getClass();
                boolean donorNeedsDuck = true;
                // Focus tokens trace as follows: 1 sets state 1 then dispatches 1; -1 dispatches
                // -1 then abandons focus; -2 dispatches 0 and sets state 2; -3 does the same
                // unless the attributes are absent or their usage is not 1, in which case only
                // state 3 is set. Any other token is reported and changes no state.
                if (token != -3 && token != -2) {
                    if (token != -1) {
                        if (token != 1) {
                            Reporter.report(token, "Unknown focus change type: ", "AudioFocusManager");
                        } else {
                            handler.setFocusState(1);
                            // State is set before dispatching, so command handlers already see
                            // state 1.
                            handler.dispatchCommand(1);
                        }
                    } else {
                        handler.dispatchCommand(-1);
                        // Dispatching -1 comes before abandonFocus, so listeners act while focus
                        // is still held.
                        handler.abandonFocus();
                    }
                } else {
                    if (token != -2) {
                        PlaybackAttributes thisAttrs = handler.attributes;
                        if (thisAttrs == null || thisAttrs.usage != 1) {
                            donorNeedsDuck = false;
                        }
                        if (!donorNeedsDuck) {
                            handler.setFocusState(3);
                            return;
                        }
                    }
                    handler.dispatchCommand(0);
                    handler.setFocusState(2);
                }
                break;
            case 3:
                Defaults listener = Defaults.INSTANCE;
                ((IntConsumer) dest).accept(token);
                break;
            default:
                SideSheetBehavior sheetBehavior = (SideSheetBehavior) dest;
                View sideSheet = (View) sheetBehavior.viewRef.get();
                // With no live view there is nothing to animate, so the request is dropped.
                if (sideSheet != null) {
                    sheetBehavior.startSettling(sideSheet, token, false);
                }
        }
        return;
    }

}
