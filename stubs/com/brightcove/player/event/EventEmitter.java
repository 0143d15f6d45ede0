// Stand-in for the Brightcove Player SDK's EventEmitter: listeners by event type, events delivered
// on the emitting thread.
package com.brightcove.player.event;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventEmitter {
    private final Map<String, Map<Integer, EventListener>> listeners = new HashMap<>();
    private final ArrayDeque<Event> pending = new ArrayDeque<>();
    private boolean dispatching;
    private int lastToken;

    /** Registers a listener for one event type (or EventType.ALL); the token undoes it in off. */
    public int on(String eventType, EventListener listener) {
        Map<Integer, EventListener> forType = listeners.get(eventType);
        if (forType == null) {
            forType = new LinkedHashMap<>();
            listeners.put(eventType, forType);
        }
        forType.put(++lastToken, listener);
        return lastToken;
    }

    public void off(String eventType, int token) {
        Map<Integer, EventListener> forType = listeners.get(eventType);
        if (forType != null) {
            forType.remove(token);
        }
    }

    public void emit(String eventType) {
        emit(eventType, new HashMap<>());
    }

    /**
     * Delivers the event to the listeners of its type, then to those of ALL, each in the order
     * they registered, until one stops its propagation. An event emitted by a listener waits
     * until the current one has reached all of its listeners, so every listener sees the events
     * in the order they were emitted.
     */
    public void emit(String eventType, Map<String, Object> properties) {
        pending.add(new Event(eventType, properties));
        if (dispatching) {
            return;
        }
        dispatching = true;
        try {
            Event event;
            while ((event = pending.poll()) != null) {
                dispatch(event);
            }
        } finally {
            dispatching = false;
            pending.clear();
        }
    }

    private void dispatch(Event event) {
        List<EventListener> targets = new ArrayList<>();
        collect(event.getType(), targets);
        if (!EventType.ALL.equals(event.getType())) {
            collect(EventType.ALL, targets);
        }
        for (EventListener listener : targets) {
            if (event.isStopped()) {
                break;
            }
            listener.processEvent(event);
        }
    }

    private void collect(String eventType, List<EventListener> targets) {
        Map<Integer, EventListener> forType = listeners.get(eventType);
        if (forType != null) {
            targets.addAll(forType.values());
        }
    }
}
