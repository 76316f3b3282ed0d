package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calrovan.serversforminecraftpe.R;

public final class ToolbarHelper {
    /**
     * Makes the screen's toolbar its action bar, with an up arrow only when showBack holds.
     */
    public static void setup(AppCompatActivity activity, boolean showBack) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        activity.setSupportActionBar(toolbar);
        if (showBack) {
            // getSupportActionBar is not null here, because the line above has just set the
            // toolbar as the action bar.
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The arrow runs onBackPressed, so going up behaves exactly like back.
            toolbar.setNavigationOnClickListener(v -> activity.onBackPressed());
        }
    }
}
