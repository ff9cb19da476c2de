// Stand-in for ironSource: compile surface only.
package com.ironsource.mediationsdk.testSuite

class TestSuiteActivity {
    companion object {
        fun c(activity: TestSuiteActivity?) {}
    }
}
