// Stand-in for an R8-merged AppLovin class under an AndroidX name (ActionRunnable kind 2, never
// reached by the app); compile surface only.
package androidx.browser.customtabs

class m_2
