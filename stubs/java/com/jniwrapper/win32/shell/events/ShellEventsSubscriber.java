/*
 * Stand-in for JNIWrapper's com.jniwrapper.win32.shell.events.ShellEventsSubscriber (a commercial Windows library).
 * It watches the folder where removable media are mounted (system property jnative.media.dir, /media if unset)
 * and hands each entry created or deleted there to every listener as a ShellEvent.
 */
package com.jniwrapper.win32.shell.events;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ShellEventsSubscriber {

	private final List<ShellEventsListener> listeners = new CopyOnWriteArrayList<>();

	public ShellEventsSubscriber() {
		Path folder = Paths.get(System.getProperty("jnative.media.dir", "/media"));
		WatchService watcher;
		try {
			watcher = FileSystems.getDefault().newWatchService();
			folder.register(watcher, StandardWatchEventKinds.ENTRY_CREATE, StandardWatchEventKinds.ENTRY_DELETE);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		Thread thread = new Thread(() -> {
			try {
				while (true) {
					WatchKey key = watcher.take();
					for (WatchEvent<?> event : key.pollEvents()) {
						if (event.kind() == StandardWatchEventKinds.OVERFLOW) continue;
						ShellEvent shellEvent = new ShellEvent(event.kind().name(), folder.resolve((Path) event.context()));
						for (ShellEventsListener listener : listeners) {
							listener.processEvent(shellEvent);
						}
					}
					key.reset();
				}
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}, "ShellEventsSubscriber");
		thread.start();
	}

	public void addShellEventsListener(ShellEventsListener listener) {
		listeners.add(listener);
	}
}
