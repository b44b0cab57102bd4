/*
 * Provides the three pages of the social pager. Positions 0 and 1 reuse GroupsListFragment, each
 * with its own list strategy and its position, and position 2 is the directory. The count and this
 * order must match the fragment's tab titles and the page numbers in ListsUpdate.
 */
package com.norlebex.app.ui.social

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norlebex.app.ui.base.BaseFragment
import com.norlebex.app.ui.social.directory.DirectoriesFragment
import com.norlebex.app.ui.social.groups.list.ExploreGroupListStrategy
import com.norlebex.app.ui.social.groups.list.GroupsListFragment
import com.norlebex.app.ui.social.groups.list.MyGroupListStrategy

class SocialPageAdapter(fragment: BaseFragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = 3

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> GroupsListFragment.newInstance(
                position,
                ExploreGroupListStrategy()
            )
            1 -> GroupsListFragment.newInstance(
                position,
                MyGroupListStrategy()
            )
            2 -> DirectoriesFragment.newInstance()
            else -> throw Exception("SocialPageAdapter -> Número de página incorrecto.")
        }
    }
}
