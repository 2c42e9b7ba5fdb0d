package MITI.providers.fileaccess;

import MITI.util.file.FileUtil;
import MITI.util.thread.SimpleTask;
import MITI.util.thread.SimpleTimer;

import java.io.File;
import java.util.Iterator;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * This class starts a thread that periodically checks a list of files for
 * expiry and deletes files that have expired.
 */
public class FileCleaner extends SimpleTimer
{
    /**
     * 24 * 3600 * 1000 = 86,400,000 ms.
     */
    public static final long DEFAULT_TTL = 24 * 3600 * 1000L; // 1 day

    private static final int CHECK_INTERVAL = 5 * 60 * 1000; // 5 minutes

    public FileCleaner() {
        super("FileCleaner");
    }

    public void start() {
        // CHECK_INTERVAL is passed to schedule as the run interval.
        this.schedule(
                new SimpleTask() {
                    @Override
                    protected Boolean internalCall() throws Exception {
                        // Missing files are only dropped when they are reached before the first
                        // unexpired entry.
                        Iterator<FileItem> iter = items.iterator();
                        while (iter.hasNext()) {
                            FileItem item = iter.next();
                            if (!item.file.exists()) {
                                // File doesn't exist anymore, so no need to perform
                                // any clean-up for it.
                                iter.remove();
                                continue;
                            }
                            // The set is ordered by the expiration date, so the
                            // oldest files are processed first. When we get to
                            // the first file that hasn't expired, we can stop
                            // the loop because there's no need to check the others.
                            if (System.currentTimeMillis() < item.expiry) {
                                break;
                            }
                            iter.remove();
                            // The item is removed from the set before deleting, so a failed delete
                            // is not retried.
                            FileUtil.delete(item.file);
                        }
                        return true;
                    }
                },
                CHECK_INTERVAL);
    }

    public void stop() {
        this.shutdownNow();
    }

    /**
     * Static, so entries are shared by all instances, can be added before start() and remain after
     * stop().
     */
    private static ConcurrentSkipListSet<FileItem> items = new ConcurrentSkipListSet<>();

    private static class FileItem implements Comparable<FileItem>
    {
        private File file;
        private long expiry;

        private FileItem(File file, long ttl) {
            this.file = file;
            // Expiry is fixed at creation, so a ttl of 0 makes the item due on the next run.
            expiry = System.currentTimeMillis() + ttl;
        }

        /**
         * FileItem objects are compared by their expiration times, so the
         * most-expired ones come first in a sorted list.
         */
        @Override
        public int compareTo(FileItem other) {
            // Ties on expiry fall back to the path, so two files due at the same instant are both
            // kept. The same file with the same expiry is stored only once. Expiry must not change
            // while an item is in the set.
            if (this.expiry > other.expiry) {
                return 1;
            }
            else if (this.expiry < other.expiry) {
                return -1;
            }
            else {
                // If the expiration times match exactly (yeah, we must be lucky!),
                // then compare the file paths...
                return file.compareTo(other.file);
            }
        }
    }

    /**
     * Schedules the specified file for deletion after ttl milliseconds.
     *
     * @param file the file or directory to delete
     * @param ttl time to live in milliseconds
     */
    public static void garbageCollect(File file, long ttl) {
        items.add(new FileItem(file, ttl));
    }
}
