// Stand-in for Glide's DiskCache.Writer: compile surface only.
package storage

interface EntryOptions
