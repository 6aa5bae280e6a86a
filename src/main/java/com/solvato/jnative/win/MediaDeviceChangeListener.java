/*
 * Subscribes to shell events when constructed and prints the subscriber and each event it receives
 * to standard output; main only creates one instance.
 */
package com.solvato.jnative.win;

import com.jniwrapper.win32.shell.events.ShellEvent;
import com.jniwrapper.win32.shell.events.ShellEventsListener;
import com.jniwrapper.win32.shell.events.ShellEventsSubscriber;

public class MediaDeviceChangeListener implements ShellEventsListener {
    public MediaDeviceChangeListener() {
        ShellEventsSubscriber s = new ShellEventsSubscriber();
        s.addShellEventsListener(this);
        System.out.println("s = " + s);
    }

    public static void main(String[] args) {
        new MediaDeviceChangeListener();
    }

    /**
     * Reached through the listener registered in the constructor; it only prints the event.
     */
    public void processEvent(ShellEvent shellEvent) {
        System.out.println("shellEvent = " + shellEvent);
    }
}
