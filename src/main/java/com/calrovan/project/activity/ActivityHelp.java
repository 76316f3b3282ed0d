/*
 * Shows a help screen with a toolbar and a ViewPager2 whose pages come from HelpPagerAdapter, with
 * tab titles for maps, mods and skins. onCreate inflates the binding, sets the pager adapter,
 * builds the title list, links the tabs to the pages and wires the toolbar's back arrow to the
 * back action.
 */
package com.calrovan.project.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import unnamed.ActivityHelpBinding;
import unnamed.HelpPagerAdapter;

public final class ActivityHelp extends AppCompatActivity {

    public List<String> tabs;

    /**
     * Inflated on the first getValue call and reused afterwards, so every getValue in onCreate
     * refers to the same views that setContentView attached.
     */
    public final Lazy<ActivityHelpBinding> activityHelpBinding = LazyKt.lazy(new Function0<ActivityHelpBinding>() {
        @Override
        public final ActivityHelpBinding invoke() {
            return ActivityHelpBinding.inflate(getLayoutInflater());
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(activityHelpBinding.getValue().getRoot());

        ViewPager2 viewPager = activityHelpBinding.getValue().helpViewPager;
        viewPager.setAdapter(new HelpPagerAdapter(this));

        // Holds exactly three titles and must be filled before attach below, which labels the tabs
        // right away; any page position above 2 would fail in tabs.get.
        tabs = CollectionsKt.listOf(
                getString(com.calrovan.serversforminecraftpe.R.string.category_maps),
                getString(com.calrovan.serversforminecraftpe.R.string.category_mods),
                getString(com.calrovan.serversforminecraftpe.R.string.category_skins)
        );

        new TabLayoutMediator(
                activityHelpBinding.getValue().helpTabLayout,
                activityHelpBinding.getValue().helpViewPager,
                (tab, position) -> {
                    tab.setText(tabs.get(position));
                    activityHelpBinding.getValue().helpViewPager.setCurrentItem(position, true);
                }
        ).attach();

        setSupportActionBar(activityHelpBinding.getValue().helpToolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }


        // Set after setSupportActionBar so that this back handler is the one left on the toolbar's
        // navigation button.
        activityHelpBinding.getValue().helpToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                onBackPressed();
            }
        });

        activityHelpBinding.getValue().helpViewPager.setCurrentItem(0);
    }
}
