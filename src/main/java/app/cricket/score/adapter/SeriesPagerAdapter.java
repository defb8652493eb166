package app.cricket.score.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.daldador.PointsTableFragment;
import app.daldador.TeamListFragment;
import app.daldador.UpcomingMatchFragment;

/**
 * The pages of one series: Matches, Points Table and Teams. Each page is made once, so getItem
 * returns the instances the pager shows and callers can hand data to them.
 */
public class SeriesPagerAdapter extends FragmentStatePagerAdapter {

    public UpcomingMatchFragment matchesPage = new UpcomingMatchFragment();
    public PointsTableFragment pointsTablePage = new PointsTableFragment();
    public TeamListFragment teamsPage = new TeamListFragment();

    public SeriesPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return matchesPage;
        } else if (position == 1) {
            return pointsTablePage;
        }
        return teamsPage;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "Matches";
        } else if (position == 1) {
            return "Points Table";
        }
        return "Teams";
    }
}
