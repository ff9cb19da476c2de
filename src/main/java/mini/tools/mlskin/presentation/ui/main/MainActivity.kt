/*
 * Plugs this app into the shared main-activity base by supplying HomeFragment as the fragment it
 * hosts.
 */
package mini.tools.mlskin.presentation.ui.main

import androidx.fragment.app.Fragment
import app.startup.BaseMainActivity
import app.startup.MainViewModel
import home.HomeFragment

class MainActivity: BaseMainActivity<MainViewModel>() {
    override fun createFragment(): Fragment {
        return HomeFragment()
    }
}
