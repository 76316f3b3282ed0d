/*
 * Looks up the help screen's toolbar, tab strip and pager once, right after inflating layout
 * activity_help, and hands out the root for setContentView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.calrovan.serversforminecraftpe.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The views of layout activity_help, bound by hand: Maven makes no view binding.
 */
public final class ActivityHelpBinding {
    private final LinearLayout root;
    public final Toolbar helpToolbar;
    public final TabLayout helpTabLayout;
    public final ViewPager2 helpViewPager;

    private ActivityHelpBinding(LinearLayout root) {
        this.root = root;
        // A field is null when the layout lacks that id.
        helpToolbar = root.findViewById(R.id.helpToolbar);
        helpTabLayout = root.findViewById(R.id.helpTabLayout);
        helpViewPager = root.findViewById(R.id.helpViewPager);
    }

    public static ActivityHelpBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the cast needs the layout's root to be a
        // LinearLayout.
        return new ActivityHelpBinding((LinearLayout) inflater.inflate(R.layout.activity_help, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
