// Stand-in for the maker's ad library (its debug settings: the test device ids given to AdsDebugConfig).
package mini.moon.ads

class DebugSettings(val testDeviceIds: List<String>)
