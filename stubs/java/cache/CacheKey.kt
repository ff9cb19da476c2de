// Stand-in for Glide's cache Key: compile surface only.
package cache

interface CacheKey
