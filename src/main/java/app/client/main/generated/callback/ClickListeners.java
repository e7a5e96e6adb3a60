package app.client.main.generated.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A click listener that hands its source id back to the binding that created it.
 */
public final class ClickListeners implements Function0<Unit> {
    final ClickListener mListener;
    final int mSourceId;

    public ClickListeners(ClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public Unit invoke() {
        return mListener._internalCallbackOnClick(mSourceId);
    }

    public interface ClickListener {
        Unit _internalCallbackOnClick(int sourceId);
    }
}
