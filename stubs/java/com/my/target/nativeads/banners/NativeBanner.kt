// Stand-in for the myTarget ad SDK: compile surface only.
package com.my.target.nativeads.banners

class NativeBanner
