/* Stand-in for SwipeButton's OnActiveListener (com.ebanx.swipebtn; not served by any registry
 * here): told when the button becomes active. */
package com.ebanx.swipebtn;

public interface OnActiveListener {
    void onActive();
}
