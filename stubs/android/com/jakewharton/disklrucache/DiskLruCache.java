// Stand-in for com.jakewharton.disklrucache.DiskLruCache (not served): a plain file-per-entry cache
// under a directory, with only the members the chat client calls (open, get, edit, remove; the
// editor's newOutputStream, commit and abortUnlessCommitted).
package com.jakewharton.disklrucache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class DiskLruCache {
    private final File directory;
    private final int valueCount;

    private DiskLruCache(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    /**
     * appVersion and maxSize are ignored here: no journal and no eviction, unlike the library,
     * which drops least recently used entries past maxSize.
     */
    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize)
            throws IOException {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        return new DiskLruCache(directory, valueCount);
    }

    private File file(String key, int index) {
        return new File(directory, key + "." + index);
    }

    private File tmp(String key, int index) {
        return new File(directory, key + "." + index + ".tmp");
    }

    /** The committed entry, or null when there is none. */
    public synchronized Snapshot get(String key) throws IOException {
        for (int i = 0; i < valueCount; i++) {
            if (!file(key, i).isFile()) {
                return null;
            }
        }
        return new Snapshot(key);
    }

    /**
     * Always gives a new editor and checks no key pattern, where the library returns null while
     * another edit of that key is open.
     */
    public synchronized Editor edit(String key) throws IOException {
        return new Editor(key);
    }

    public synchronized boolean remove(String key) throws IOException {
        boolean removed = false;
        for (int i = 0; i < valueCount; i++) {
            removed |= file(key, i).delete();
        }
        return removed;
    }

    public final class Snapshot {
        private final String key;

        private Snapshot(String key) {
            this.key = key;
        }

        public InputStream getInputStream(int index) throws IOException {
            return new FileInputStream(file(key, index));
        }
    }

    public final class Editor {
        private final String key;
        private boolean committed;

        private Editor(String key) {
            this.key = key;
        }

        public OutputStream newOutputStream(int index) throws IOException {
            return new FileOutputStream(tmp(key, index));
        }

        public void commit() throws IOException {
            synchronized (DiskLruCache.this) {
                for (int i = 0; i < valueCount; i++) {
                    File tmp = tmp(key, i);
                    if (tmp.isFile() && !tmp.renameTo(file(key, i))) {
                        throw new IOException("cannot commit " + key);
                    }
                }
                committed = true;
            }
        }

        /** Drops the uncommitted writes; does nothing once committed. */
        public void abortUnlessCommitted() {
            synchronized (DiskLruCache.this) {
                if (committed) {
                    return;
                }
                for (int i = 0; i < valueCount; i++) {
                    tmp(key, i).delete();
                }
            }
        }
    }
}
