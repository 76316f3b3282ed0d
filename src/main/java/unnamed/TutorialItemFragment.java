package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.calrovan.project.activity.ActivityTutorial;
import com.calrovan.serversforminecraftpe.R;

/**
 * Tutorial step 4: the chosen item, once the items are loaded, with its description; its button
 * asks for the permission that installing the item needs.
 */
public class TutorialItemFragment extends Fragment {
    public TutorialItemFragment() {
        super(R.layout.fragment_tutorial_item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ActivityTutorial tutorial = (ActivityTutorial) requireActivity();
        TextView title = view.findViewById(R.id.itemTitle);
        ImageView image = view.findViewById(R.id.itemImage);
        TextView description = view.findViewById(R.id.itemDescription);
        view.findViewById(R.id.btnInstall).setOnClickListener(v -> tutorial.requestAppPermission());
        // Throws when the step was added without arguments; "tutorial_id" and "tutorial_category"
        // pick the item.
        Bundle arguments = requireArguments();
        // The fields fill only when the activity's load callback runs, so they stay empty until
        // the items are loaded.
        tutorial.setLoadCallback(() -> {
            ContentItem item = tutorial.findTutorialItem(arguments.getString("tutorial_id"),
                    arguments.getString("tutorial_category"));
            // No item matching the saved id and category leaves the step blank; a null view means
            // the view was destroyed before the load ended.
            if (item == null || getView() == null) return;
            title.setText(item.getTitle());
            Glide.with(this).load(item.getImage()).into(image);
            tutorial.fetchDescription(description::setText, item);
        });
    }

    /** The permission is granted: the tutorial goes on to its last step. */
    public void onPermissionResult() {
        ((ActivityTutorial) requireActivity()).showFinishStep();
    }
}
