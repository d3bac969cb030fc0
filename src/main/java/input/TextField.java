package input;

import android.content.Context;

import java.lang.ref.WeakReference;

import io.reactivex.rxjava3.functions.Function;

/**
 * Mapping lambda of AccountHelper, picked by case id. Case 15 (mapWithWeakContext): ties delivery
 * to the weakly held context, so a value passes on unchanged while the context is alive and the
 * stream fails once the context has been collected.
 */
public final class TextField implements Function {
    private final int caseId;
    private final WeakReference<Context> contextRef;

    public TextField(WeakReference contextRef, int caseId) {
        this.caseId = caseId;
        this.contextRef = contextRef;
    }

    @Override
    public Object apply(Object value) {
        switch (this.caseId) {
            case 15:
            default:
                if (contextRef.get() == null) {
                    throw new IllegalStateException("context released");
                }
                return value;
        }
    }
}
