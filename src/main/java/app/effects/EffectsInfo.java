package app.effects;

import androidx.core.os.CancellationSignal;
import androidx.fragment.app.SpecialEffectsController;

/** A fragment operation's running special effect, with the signal that marks it started. */
public class EffectsInfo {
    public final SpecialEffectsController.Operation operation;
    public final CancellationSignal signal;

    public EffectsInfo(SpecialEffectsController.Operation operation, CancellationSignal signal) {
        this.operation = operation;
        this.signal = signal;
    }

    /** Ends the effect; the operation completes once all its effects have ended. */
    public void complete() {
        operation.completeSpecialEffect(signal);
    }
}
