// Stand-in for the InMobi ad SDK: compile surface only.
package com.inmobi.ads

class AdMetaInfo
