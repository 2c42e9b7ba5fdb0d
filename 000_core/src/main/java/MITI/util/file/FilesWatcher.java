/*
 * Watches a directory for created and modified entries on a daemon thread and hands each batch of
 * changed files to updateFiles. start() opens a WatchService, registers the directory (with
 * recursive, every directory under it) and launches watch(). watch() blocks on take(), drains
 * every key already waiting, and calls updateFiles once per batch. stop() closes the service,
 * which ends the blocked take() with ClosedWatchServiceException. start, stop and the registration
 * of new directories inside watch() share the object's monitor, and keys maps each registration
 * back to its directory.
 */
package MITI.util.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.ClosedWatchServiceException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Watches a directory (and, when recursive, the directories below it) in a background thread, and
 * reports the files that were created or changed to {@link #updateFiles(Collection)}.
 */
public abstract class FilesWatcher {

	private final File dir;
	private final boolean recursive;
	private WatchService service;
	/**
	 * An event names only the entry relative to its directory, so this lookup supplies the parent
	 * needed to build the full path.
	 */
	private final Map<WatchKey, Path> keys = Collections.synchronizedMap(new HashMap<>());
	private Thread thread;

	public FilesWatcher(File dir, boolean recursive) {
		this.dir = dir;
		this.recursive = recursive;
	}

	/**
	 * Receives the files that changed since the last call.
	 * @param files the changed files.
	 */
	protected abstract void updateFiles(Collection<File> files);

	/**
	 * Starts watching. Does nothing when the directory does not exist.
	 */
	public synchronized void start() {
		if (thread != null || dir == null || !dir.isDirectory()) {
			return;
		}
		try {
			service = FileSystems.getDefault().newWatchService();
			register(dir.toPath());
		} catch (IOException e) {
			return;
		}
		thread = new Thread(this::watch, "FilesWatcher " + dir.getName()); //$NON-NLS-1$
		thread.setDaemon(true);
		thread.start();
	}

	/**
	 * Stops watching.
	 */
	public synchronized void stop() {
		if (service != null) {
			try {
				service.close();
			} catch (IOException e) {
				// already closed
			}
		}
		thread = null;
		service = null;
	}

	private void register(Path path) throws IOException {
		if (recursive) {
			try (Stream<Path> dirs = Files.walk(path)) {
				for (Path p : (Iterable<Path>) dirs.filter(Files::isDirectory)::iterator) {
					keys.put(p.register(service, StandardWatchEventKinds.ENTRY_CREATE, StandardWatchEventKinds.ENTRY_MODIFY), p);
				}
			}
		} else {
			keys.put(path.register(service, StandardWatchEventKinds.ENTRY_CREATE, StandardWatchEventKinds.ENTRY_MODIFY), path);
		}
	}

	private void watch() {
		// A local copy is kept because stop() sets service to null; the check below then sees
		// service != ws and ends the thread instead of registering into a closed service.
		WatchService ws = service;
		try {
			while (true) {
				WatchKey key = ws.take();
				LinkedHashSet<File> files = new LinkedHashSet<>();
				// All pending keys are drained before notifying, so a burst of events becomes one
				// call. The set keeps each file once: a create and then a modify of a.txt yield
				// one entry.
				do {
					Path parent = keys.get(key);
					for (WatchEvent<?> event : key.pollEvents()) {
						if (parent == null || !(event.context() instanceof Path)) {
							continue;
						}
						Path path = parent.resolve((Path) event.context());
						if (Files.isDirectory(path)) {
							if (recursive) {
								synchronized (this) {
									if (service != ws) {
										return;
									}
									register(path);
								}
							}
						} else {
							files.add(path.toFile());
						}
					}
					// Without reset, the key's directory queues no further events.
					key.reset();
					key = ws.poll();
				} while (key != null);
				if (!files.isEmpty()) {
					updateFiles(new ArrayList<>(files));
				}
			}
		} catch (InterruptedException | ClosedWatchServiceException | IOException e) {
			// stopped
		}
	}
}
