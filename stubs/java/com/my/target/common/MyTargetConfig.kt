// Stand-in for the myTarget ad SDK: compile surface only.
package com.my.target.common

class MyTargetConfig
