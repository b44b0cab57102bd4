/*
 * Turns a View click into a call on a shared Listener and passes along the int source id fixed at
 * construction, so one listener can serve many views and tell the clicks apart.
 */
package com.midatix.zappchat.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {

    @SuppressWarnings("unused")
    final int mSourceId;
    @SuppressWarnings("unused")
    final Listener mListener;

    public OnClickListener(@SuppressWarnings("unused") Listener listener, int sourceId) {
        mSourceId = sourceId;
        mListener = listener;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);

    }

    public interface Listener {

        /**
         * Receives the constructor's source id together with the view that was clicked.
         */
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
