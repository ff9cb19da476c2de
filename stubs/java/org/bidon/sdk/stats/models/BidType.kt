// Stand-in for Bidon mediation: compile surface only.
package org.bidon.sdk.stats.models

enum class BidType { CPM, RTB }
