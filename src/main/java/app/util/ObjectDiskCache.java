/*
 * Stores Java-serialized objects as files in one cache directory, one file per key, and keeps the
 * directory within a file count and a total byte size. writeObject serializes to bytes, writeBytes
 * writes the file, and CacheStore.recordFile then counts it and evicts the least recently used
 * files until both limits hold. readObject touches the file to mark it used, strips a leading
 * expiry header, deletes the file once that header's time has passed, and deserializes the rest.
 * CacheStore's counters and time map are shared with the CacheScanner thread that fills them from
 * the files already present.
 */
package app.util;

import android.content.Context;
import android.os.Process;

import com.jaltelio.novelmax.pagecore.pagetoole.QdLocalSv;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class ObjectDiskCache {
    /**
     * Keyed by directory path plus process id, so each process keeps its own cache object for the
     * same directory; the plain HashMap is not synchronized.
     */
    public static Map<String, ObjectDiskCache> instances = new HashMap<>();
    public CacheStore store;

    public static ObjectDiskCache getInstance(Context context) {
        File file = new File(QdLocalSv.DOWN_DEST, "cachebk");
        StringBuilder sb = new StringBuilder();
        sb.append(file.getAbsoluteFile());
        sb.append("_");
        sb.append(Process.myPid());
        ObjectDiskCache objectDiskCache = instances.get(sb.toString());
        if (objectDiskCache == null) {
            // 50000000 is the byte limit; Integer.MAX_VALUE leaves the file-count limit
            // practically unreachable.
            objectDiskCache = new ObjectDiskCache(file, 50000000L, Integer.MAX_VALUE);
            StringBuilder sb2 = new StringBuilder();
            sb2.append(file.getAbsolutePath());
            sb2.append("_");
            sb2.append(Process.myPid());
            instances.put(sb2.toString(), objectDiskCache);
        }
        return objectDiskCache;
    }

    public Object readObject(String key) {
        RandomAccessFile randomFile = null;
        byte[] data = null;
        boolean expired = false;
        try {
            // touch refreshes the file's use time before the code checks whether the file exists.
            File file = store.touch(key);
            if (file.exists()) {
                randomFile = new RandomAccessFile(file, "r");
                // The whole file is read in one call into an array sized to the file.
                int length = (int) randomFile.length();
                data = new byte[length];
                randomFile.read(data);
                // An expired entry is only flagged here; the file is deleted after it has been
                // closed below.
                if (CacheHeader.isExpired(data)) {
                    expired = true;
                } else if (CacheHeader.hasHeader(data)) {
                    // Strip the header up to and including the first space.
                    data = CacheHeader.copyRange(data, CacheHeader.indexOfChar(data, ' ') + 1, length);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            data = null;
        } finally {
            if (randomFile != null) {
                try {
                    randomFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (expired) {
            store.touch(key).delete();
            data = null;
        }
        // A missing file, a read error or an expired entry all end here with null.
        if (data == null) {
            return null;
        }
        ByteArrayInputStream byteIn = null;
        ObjectInputStream objectIn = null;
        try {
            byteIn = new ByteArrayInputStream(data);
            objectIn = new ObjectInputStream(byteIn);
            // Data without a header is deserialized whole; bytes that are not a serialized object
            // fail here and give null.
            return objectIn.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (byteIn != null) {
                try {
                    byteIn.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (objectIn != null) {
                try {
                    objectIn.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void writeObject(String key, Serializable value) {
        ObjectOutputStream objectOut = null;
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            objectOut = new ObjectOutputStream(byteOut);
            // writeObject adds no expiry header; the stored file is the raw serialized stream.
            objectOut.writeObject(value);
            writeBytes(key, byteOut.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                objectOut.close();
            } catch (IOException e) {
            }
        }
    }

    public void writeBytes(String key, byte[] value) {
        File file = store.fileFor(key);
        // A key written again first gives back what its old file counted.
        if (file.exists()) {
            store.totalBytes.addAndGet(-file.length());
            store.fileCount.addAndGet(-1);
        }
        QdLocalSv.createFile(file);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(value);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Counting runs in finally, so the file is recorded even when writing failed part way.
            CacheStore.recordFile(store, file);
        }
    }

    public ObjectDiskCache(File file, long diskFileBytes, int diskFileCount) {
        try {
            // A failed mkdirs is only logged, and the store is still built on that directory.
            if (!file.exists() && !file.mkdirs()) {
                throw new RuntimeException("can't make dirs in " + file.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.store = new CacheStore(file, diskFileBytes, diskFileCount);
    }

    public static class CacheStore {
        public File dir;
        /**
         * Shared with CacheScanner and with every writer, hence the atomics and the synchronized
         * map.
         */
        public final AtomicInteger fileCount;
        /**
         * Last-use time of each file, the basis on which evictOldest chooses a file to delete.
         */
        public final Map<File, Long> fileTimes = Collections.synchronizedMap(new HashMap<>());
        public final long maxBytes;
        public final int maxFiles;
        public final AtomicLong totalBytes;

        public CacheStore(File dir, long maxBytes, int maxFiles) {
            this.dir = dir;
            this.maxBytes = maxBytes;
            this.maxFiles = maxFiles;
            this.totalBytes = new AtomicLong();
            this.fileCount = new AtomicInteger();
            // Count the files already on disk in the background.
            new Thread(new CacheScanner(this)).start();
        }

        public static void recordFile(CacheStore cacheStore, File f) {
            // First frees a slot when adding one more file would pass maxFiles, taking each
            // evicted file's bytes off the total.
            while (cacheStore.fileCount.get() + 1 > cacheStore.maxFiles) {
                cacheStore.totalBytes.addAndGet(-cacheStore.evictOldest());
                cacheStore.fileCount.addAndGet(-1);
            }
            cacheStore.fileCount.addAndGet(1);
            long length = f.length();
            // Then evicts the oldest files until the new length fits, stopping if the map empties,
            // so a single file larger than maxBytes is still kept. Example: with limit 100, total
            // 90 and a new file of 20, files are evicted until the total is 80 or less.
            while (cacheStore.totalBytes.get() + length > cacheStore.maxBytes && !cacheStore.fileTimes.isEmpty()) {
                cacheStore.totalBytes.addAndGet(-cacheStore.evictOldest());
            }
            cacheStore.totalBytes.addAndGet(length);
            Long timeStamp = Long.valueOf(System.currentTimeMillis());
            // The file and the map get the same time, so the map agrees with the file's
            // last-modified time.
            f.setLastModified(timeStamp.longValue());
            cacheStore.fileTimes.put(f, timeStamp);
        }

        public final File touch(String key) {
            File f = fileFor(key);
            Long timeStamp = Long.valueOf(System.currentTimeMillis());
            // A read counts as use and moves this file to the back of the eviction order.
            f.setLastModified(timeStamp.longValue());
            this.fileTimes.put(f, timeStamp);
            return f;
        }

        public final File fileFor(String key) {
            // The file name is the key's String.hashCode in decimal, possibly negative, so keys
            // with equal hash codes share one file.
            return new File(this.dir, String.valueOf(key.hashCode()));
        }

        public final long evictOldest() {
            // Returns 0 on an empty map; recordFile's byte loop checks isEmpty before calling.
            if (fileTimes.isEmpty()) {
                return 0L;
            }
            Set<Map.Entry<File, Long>> entries = fileTimes.entrySet();
            File oldestFile;
            // Iterating a synchronizedMap's entry set needs the lock on the map itself; the scan
            // takes time linear in the number of files.
            synchronized (fileTimes) {
                oldestFile = null;
                Long oldestTime = null;
                for (Map.Entry<File, Long> entry : entries) {
                    if (oldestFile == null) {
                        oldestFile = entry.getKey();
                        oldestTime = entry.getValue();
                        continue;
                    }
                    Long time = entry.getValue();
                    if (time < oldestTime) {
                        oldestFile = entry.getKey();
                        oldestTime = time;
                    }
                }
            }
            long length = oldestFile.length();
            // The entry is dropped once the file is gone either way; if delete fails and the file
            // stays, the entry stays too, and its length is still returned.
            if (oldestFile.delete() || !oldestFile.exists()) {
                fileTimes.remove(oldestFile);
            }
            return length;
        }
    }

    // Header layout: 13-digit save time, '-', lifetime in seconds, then a space.
    public static class CacheHeader {
        public static boolean isExpired(byte[] fileBytes) {
            String[] header;
            if (hasHeader(fileBytes)) {
                // Field one is bytes 0 to 12, the save time in milliseconds; field two runs from
                // byte 14 up to the first space and holds the lifetime in seconds.
                header = new String[]{new String(copyRange(fileBytes, 0, 13)), new String(copyRange(fileBytes, 14, indexOfChar(fileBytes, ' ')))};
            } else {
                header = null;
            }
            boolean expired = false;
            if (header != null && header.length == 2) {
                String timeStamp = header[0];
                while (timeStamp.startsWith("0")) {
                    timeStamp = timeStamp.substring(1, timeStamp.length());
                }
                long fileTime = Long.valueOf(timeStamp).longValue();
                long ttl = Long.valueOf(header[1]).longValue();
                // The lifetime is in seconds, hence the factor 1000. Example: saved at
                // 1000000000000 with lifetime 60, the entry expires once the clock passes
                // 1000000060000.
                if (System.currentTimeMillis() > (1000 * ttl) + fileTime) {
                    expired = true;
                }
            }
            if (expired) {
                return true;
            }
            return false;
        }

        public static byte[] copyRange(byte[] original, int from, int to) {
            int newLength = to - from;
            if (newLength < 0) {
                throw new IllegalArgumentException(from + " > " + to);
            }
            byte[] copy = new byte[newLength];
            // When to runs past the end of original, only the bytes available are copied and the
            // rest of the copy stays zero.
            System.arraycopy(original, from, copy, 0, Math.min(original.length - from, newLength));
            return copy;
        }

        public static int indexOfChar(byte[] bytes, char character) {
            for (int i = 0; i < bytes.length; i++) {
                // Compares each byte with the char's value, so only single-byte characters such as
                // a space can be found.
                if (bytes[i] == character) {
                    return i;
                }
            }
            return -1;
        }

        public static boolean hasHeader(byte[] fileBytes) {
            // Needs more than 15 bytes, a '-' (byte 45) at index 13 and a first space after index
            // 14, so the lifetime field is at least one byte long.
            if (fileBytes == null || fileBytes.length <= 15 || fileBytes[13] != 45 || indexOfChar(fileBytes, ' ') <= 14) {
                return false;
            }
            return true;
        }
    }
}
