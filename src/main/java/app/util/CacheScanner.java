/*
 * Runs once on a background thread to count the cache directory's existing files and record each
 * file's last-modified time as its use time.
 */
package app.util;

import java.io.File;

public class CacheScanner implements Runnable {
    public final ObjectDiskCache.CacheStore owner;

    @Override
    public void run() {
        File[] files = owner.dir.listFiles();
        if (files != null) {
            int size = 0;
            int count = 0;
            for (File file : files) {
                size = (int) (size + file.length());
                count++;
                owner.fileTimes.put(file, file.lastModified());
            }
            // set replaces the counters rather than adding to them.
            owner.totalBytes.set(size);
            owner.fileCount.set(count);
        }
    }

    public CacheScanner(ObjectDiskCache.CacheStore owner) {
        this.owner = owner;
    }
}
