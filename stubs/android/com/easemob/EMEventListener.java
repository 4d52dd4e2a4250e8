// Stand-in for the Easemob chat SDK's EMEventListener, which is not served here.
package com.easemob;

/** Receives the chat events it was registered for. */
public interface EMEventListener {
    void onEvent(EMNotifierEvent event);
}
