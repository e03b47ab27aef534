package app.cart

import com.ralvaren.ralvaren.R

/**
 * The home tabs, in bar order; each is identified by its lowercased name.
 */
enum class NavTab(val label: String, val selectedIcon: Int, val unselectedIcon: Int) {
    EXPLORE("Explore", R.drawable.ic_tab_explore_selected, R.drawable.ic_tab_explore),
    PURCHASE("My tours", R.drawable.ic_tab_purchase_selected, R.drawable.ic_tab_purchase),
    PROFILE("Profile", R.drawable.ic_tab_profile_selected, R.drawable.ic_tab_profile)
}
