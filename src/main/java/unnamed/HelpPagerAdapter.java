/*
 * Feeds the help screen's ViewPager2 one fragment per help text; each page gets its position as an
 * argument and shows the text at that index of HELP_TEXTS.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calrovan.serversforminecraftpe.R;

/**
 * The help screen's pages, in the order of its tab titles: Maps, Mods, Skins.
 */
public final class HelpPagerAdapter extends FragmentStateAdapter {
    /**
     * The order must match the tab titles, and the array's length sets the page count, three here.
     */
    private static final int[] HELP_TEXTS = {R.string.help_maps, R.string.help_mods, R.string.help_skins};

    public HelpPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment page = new HelpPage();
        Bundle arguments = new Bundle();
        // Kept in the arguments, which survive when the system recreates the fragment, so the page
        // still finds its text.
        arguments.putInt("position", position);
        page.setArguments(arguments);
        return page;
    }

    @Override
    public int getItemCount() {
        return HELP_TEXTS.length;
    }

    /** One page: its category's help text. */
    public static final class HelpPage extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            // 16 dp in pixels: at density 2.0 this is 32 px on each side.
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            text.setPadding(padding, padding, padding, padding);
            text.setText(HELP_TEXTS[requireArguments().getInt("position")]);
            return text;
        }
    }
}
