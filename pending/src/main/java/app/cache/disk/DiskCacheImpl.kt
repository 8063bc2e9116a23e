/*
 * Stores cache entries on disk through a DiskLruCache, keying each entry by hashKey's result
 * instead of the caller's string. Each entry has two files: the value at index 0 and the metadata
 * at index 1. Editors and snapshots are wrapped so callers reach these files by role. Each wrapper
 * can produce the other: a snapshot gives an editor through edit, and an editor gives a snapshot
 * through openSnapshot.
 */
package app.cache.disk

import storage.Directory
import storage.FileSystem
import storage.Hashing
import concurrent.CoroutineDispatcher

internal class DiskCacheImpl(
    val maxSize: Long,
    val directory: Directory,
    override val fileSystem: FileSystem,
    ioDispatcher: CoroutineDispatcher
) : DiskCache {

    private val diskCache = DiskLruCache(
        fileSystem = fileSystem,
        directory = directory,
        ioDispatcher = ioDispatcher,
        maxSize = maxSize,
        appVersion = DISK_CACHE_VERSION,
        valueCount = DISK_CACHE_VALUE_COUNT
    )

    /**
     * Both edit and get pass keys through this, so the same caller key always reaches the same
     * entry.
     */
    private fun hashKey(key: String) = Hashing.encode(key).digest().hex()

    override fun edit(key: String): DiskCache.Editor? {
        return diskCache.edit(hashKey(key))?.let { EditorWrapper(it) }
    }

    override fun get(key: String): DiskCache.Snapshot? {
        return diskCache.get(hashKey(key))?.let { SnapshotWrapper(it) }
    }

    companion object {
        /**
         * This must stay at 2 because the wrappers read file indices 0 and 1.
         */
        private const val DISK_CACHE_VALUE_COUNT = 2
        private const val DISK_CACHE_VERSION = 1
        private const val FILE_OFFSET_VALUE = 0
        private const val FILE_OFFSET_METADATA = 1
    }

    private class EditorWrapper(private val editor: DiskLruCache.JournalEditor) : DiskCache.Editor {
        override val valueFile get() = editor.file(FILE_OFFSET_VALUE)
        override val metadataFile get() = editor.file(FILE_OFFSET_METADATA)
        override fun commit() { editor.commit() }
        override fun openSnapshot() = editor.openSnapshot()?.let { SnapshotWrapper(it) }
    }

    private class SnapshotWrapper(private val snapshot: DiskLruCache.JournalSnapshot) : DiskCache.Snapshot {
        override val valueFile get() = snapshot.file(FILE_OFFSET_VALUE)
        override val metadataFile get() = snapshot.file(FILE_OFFSET_METADATA)
        override fun edit() = snapshot.edit()?.let { EditorWrapper(it) }
        override fun close() = snapshot.close()
    }
}
