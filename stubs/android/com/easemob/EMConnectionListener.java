// Stand-in for the Easemob chat SDK's EMConnectionListener, which is not served here.
package com.easemob;

/** Told when the chat connection comes up or goes down. */
public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
