/*
 * Robolectric test of ActivityHelp: its three tabs are labeled per category, selecting a tab moves
 * the pager and shows that category's help text, and the toolbar's up button closes the screen.
 */
package com.calrovan.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.calrovan.project.activity.ActivityHelp;
import com.calrovan.serversforminecraftpe.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpScreenTest {

    @Test
    public void tabsShowEachCategorysHelpAndUpCloses() throws Exception {
        ActivityHelp help = Robolectric.buildActivity(ActivityHelp.class).setup().get();
        Launch.settle();
        TabLayout tabs = help.findViewById(R.id.helpTabLayout);
        ViewPager2 pager = help.findViewById(R.id.helpViewPager);
        assertEquals("Maps Mods Skins", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText()
                + " " + tabs.getTabAt(2).getText());
        assertEquals(0, pager.getCurrentItem());
        tabs.getTabAt(2).select();
        Launch.settle();
        assertEquals(2, pager.getCurrentItem());
        // ViewPager2's FragmentStateAdapter tags each page's fragment "f" plus its item id. Here
        // that is the position, so "f2" is the third page.
        TextView page = (TextView) help.getSupportFragmentManager().findFragmentByTag("f2").getView();
        assertEquals(help.getString(R.string.help_skins), page.getText().toString());
        ViewGroup toolbar = help.findViewById(R.id.helpToolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Every ImageButton in the toolbar is clicked, which includes the navigation button
            // that closes the screen.
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(help.isFinishing());
    }
}
