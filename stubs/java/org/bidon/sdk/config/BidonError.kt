// Stand-in for Bidon mediation: compile surface only.
package org.bidon.sdk.config

abstract class BidonError {
    class IncorrectAdUnit(demandId: Any?, message: String) : BidonError()
}
