// Stand-in for the Brightcove Player SDK's AbstractComponent: a player component that listens on
// the player's event emitter.
package com.brightcove.player.event;

public abstract class AbstractComponent {
    protected final EventEmitter eventEmitter;

    protected AbstractComponent(EventEmitter emitter, Class<? extends AbstractComponent> componentClass) {
        eventEmitter = emitter;
    }

    protected int addListener(String eventType, EventListener listener) {
        return eventEmitter.on(eventType, listener);
    }
}
