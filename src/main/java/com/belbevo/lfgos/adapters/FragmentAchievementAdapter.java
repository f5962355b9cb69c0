/*
 * Pages through student achievements, building a details fragment for each list entry from the
 * entry and its page index. The page count is the list size, and the list is kept by reference, so
 * it must not be null.
 */
package com.belbevo.lfgos.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.belbevo.lfgos.domains.tables.AchievementStudent;
import com.belbevo.lfgos.fragments.AchievementDetailsFragment;

import java.util.List;

public class FragmentAchievementAdapter extends FragmentStatePagerAdapter {

    private List<AchievementStudent.AchievementStudentData> achievements;

    public FragmentAchievementAdapter(FragmentManager fm, List<AchievementStudent.AchievementStudentData> achievements) {
        super(fm);
        this.achievements = achievements;

    }

    @Override
    public Fragment getItem(int position) {
        return AchievementDetailsFragment.newInstance(achievements.get(position), position);
    }

    @Override
    public int getCount() {
        return achievements.size();
    }
}
