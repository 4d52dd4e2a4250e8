// Stand-in for the Easemob chat SDK's EMNotifierEvent, which is not served here.
package com.easemob;

/** A chat event and the object it is about (an EMMessage, or null for a list change). */
public class EMNotifierEvent {

    public enum Event {
        EventNewMessage, EventOfflineMessage, EventConversationListChanged
    }

    private final Event mEvent;
    private final Object mData;

    public EMNotifierEvent(Event event, Object data) {
        mEvent = event;
        mData = data;
    }

    public Event getEvent() {
        return mEvent;
    }

    public Object getData() {
        return mData;
    }
}
