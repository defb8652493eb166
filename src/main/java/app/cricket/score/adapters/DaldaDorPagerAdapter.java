package app.cricket.score.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * The pages are the given list. A state adapter: DaldaDorFragment passes its child fragment
 * manager and a fresh list each time its view is made, and a state adapter shows that list's
 * fragments instead of looking up the ones an earlier pager left in the manager. The tab count
 * argument is not used.
 */
public class DaldaDorPagerAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments;

    public DaldaDorPagerAdapter(FragmentManager fm, int tabCount, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
