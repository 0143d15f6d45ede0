// Stand-in for the Brightcove Player SDK's Event: a type, its properties, and the flags that
// listeners set to stop it.
package com.brightcove.player.event;

import java.util.Map;

public class Event {
    public final Map<String, Object> properties;
    private final String type;
    private boolean prevented;
    private boolean stopped;

    public Event(String type, Map<String, Object> properties) {
        this.type = type;
        this.properties = properties;
    }

    public String getType() {
        return type;
    }

    /** Asks the emitting component to skip its own handling of this event. */
    public void preventDefault() {
        prevented = true;
    }

    /** Keeps the event from the listeners that have not seen it yet. */
    public void stopPropagation() {
        stopped = true;
    }

    public boolean isPrevented() {
        return prevented;
    }

    public boolean isStopped() {
        return stopped;
    }
}
