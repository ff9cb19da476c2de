// Stand-in for Bidon mediation: compile surface only.
package org.bidon.sdk.ads

class Ad
