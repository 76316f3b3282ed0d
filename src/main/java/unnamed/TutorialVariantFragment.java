package unnamed;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calrovan.project.activity.ActivityTutorial;
import com.calrovan.serversforminecraftpe.R;

/**
 * Tutorial step 3: a choice for each title and id of the variant in the argument
 * "tutorial_variant".
 */
public class TutorialVariantFragment extends Fragment {
    public TutorialVariantFragment() {
        super(R.layout.fragment_tutorial_choices);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ActivityTutorial tutorial = (ActivityTutorial) requireActivity();
        ((TextView) view.findViewById(R.id.choicesTitle)).setText(R.string.tutorial_choose_variant);
        // "tutorial_variant" is the variant's index in tutorial.json, 0 to 2; a missing argument
        // reads as 0.
        String json = TutorialCategoryFragment.getVariant(requireArguments().getInt("tutorial_variant"));
        // Each pair holds a title first and an id second; showItemStep takes the id first, then
        // the title as the item's category.
        for (Pair<String, String> variant : tutorial.parseVariants(json)) {
            // The title names the items' category.
            TutorialCategoryFragment.addChoice(view, variant.first,
                    v -> tutorial.showItemStep(variant.second, variant.first));
        }
    }
}
