/*
 * Builds the finished-services screen as a ViewPager with two tabs. Position 0 holds the list of
 * services that are not settled and position 1 holds the settled list. The TabLayout builds its
 * tabs from the pager's adapter.
 */
package com.galvotor.barfiangasht.Service.Finish;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galvotor.barfiangasht.R;
import com.galvotor.barfiangasht.Service.Finish.Fragments.TasvieFragment;
import com.galvotor.barfiangasht.Service.Finish.Fragments.TasvieNoFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * Finished services in two tabs: not settled (TasvieNoFragment) and settled (TasvieFragment).
 */
public class FinishFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_finish, container, false);
        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        // Using the child fragment manager ties the tab fragments to this fragment's lifecycle.
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab reaches the resumed
        // state.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // The pager calls this only when it has no fragment for that position yet, and any
                // position other than 0 gives the settled list.
                return position == 0 ? new TasvieNoFragment() : new TasvieFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "تسویه نشده" : "تسویه شده";
            }
        });
        // The tabs take their count and titles from the adapter's getCount and getPageTitle, which
        // gives two tabs with the Persian titles above.
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }
}
