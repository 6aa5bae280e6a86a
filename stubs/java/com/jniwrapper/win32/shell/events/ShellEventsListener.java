/* Stand-in for JNIWrapper's com.jniwrapper.win32.shell.events.ShellEventsListener (a commercial Windows library). */
package com.jniwrapper.win32.shell.events;

public interface ShellEventsListener {

	void processEvent(ShellEvent shellEvent);
}
