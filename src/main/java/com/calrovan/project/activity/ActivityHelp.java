package com.calrovan.project.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import unnamed.ActivityHelpBinding;
import unnamed.HelpPagerAdapter;
import unnamed.ec3;
import unnamed.f04;
import unnamed.i0;
import unnamed.k0;
import unnamed.oz3;
import unnamed.pz3;
import unnamed.w14;

/**
 * Help screen with a toolbar and a three-page pager whose tab titles come from the tabs list, one
 * title per pager position.
 */
public final class ActivityHelp extends k0 {

    public List<String> tabs;

    /**
     * The binding is created lazily on the first getValue() call and the same instance is reused
     * after that, so every access in onCreate sees the same views.
     */
    public final oz3<ActivityHelpBinding> activityHelpBinding = pz3.a(new w14<ActivityHelpBinding>() {
        @Override
        public final ActivityHelpBinding a() {
            return ActivityHelpBinding.inflate(getLayoutInflater());
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(activityHelpBinding.getValue().getRoot());

        ViewPager2 viewPager = activityHelpBinding.getValue().helpViewPager;
        viewPager.setAdapter(new HelpPagerAdapter(this));

        // The title order must match the page order of HelpPagerAdapter, because the tab callback
        // looks titles up by position. A fourth page would throw on tabs.get(3).
        tabs = f04.c(
                getString(com.calrovan.serversforminecraftpe.R.string.category_maps),
                getString(com.calrovan.serversforminecraftpe.R.string.category_mods),
                getString(com.calrovan.serversforminecraftpe.R.string.category_skins)
        );

        // The tabs list is assigned before this call, since the callback reads it for every tab it
        // builds.
        new ec3(
                activityHelpBinding.getValue().helpTabLayout,
                activityHelpBinding.getValue().helpViewPager,
                (tab, position) -> {
                    tab.t(tabs.get(position));
                    activityHelpBinding.getValue().helpViewPager.setCurrentItem(position, true);
                }
        ).a();

        R(activityHelpBinding.getValue().helpToolbar);

        i0 actionBar = K();
        if (actionBar != null) actionBar.r(true);

        i0 basicActionBar = K();
        if (basicActionBar != null) basicActionBar.s(true);


        activityHelpBinding.getValue().helpToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                onBackPressed();
            }
        });

        // The pager always opens on the first page, whatever page was restored.
        activityHelpBinding.getValue().helpViewPager.setCurrentItem(0);
    }
}
