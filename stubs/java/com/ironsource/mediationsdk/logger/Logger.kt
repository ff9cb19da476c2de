// Stand-in for ironSource: compile surface only.
package com.ironsource.mediationsdk.logger

class IronLog {
    /**
     * Discards the message here, while ironSource's IronLog passes it to the SDK logger.
     */
    fun verbose(message: String?) {}
}

class IronSourceError
