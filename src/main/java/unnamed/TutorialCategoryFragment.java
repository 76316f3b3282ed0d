/*
 * Builds the tutorial's category step: for variants 0, 1 and 2 it parses the variant's JSON
 * through the host tutorial and adds a button titled with its category, which opens that variant's
 * step.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calrovan.project.activity.ActivityTutorial;
import com.calrovan.serversforminecraftpe.R;

/**
 * Tutorial step 2: a choice for each variant of TutorialConfig, titled by its category.
 */
public class TutorialCategoryFragment extends Fragment {
    public TutorialCategoryFragment() {
        // The layout constructor inflates fragment_tutorial_choices as this fragment's view.
        super(R.layout.fragment_tutorial_choices);
    }

    /** The JSON text of variant 0, 1 or 2, in the tutorial's numbering. */
    static String getVariant(int variant) {
        TutorialConfig config = TutorialConfig.getInstance();
        if (variant == 0) return config.getFirstVariant();
        // Any number other than 0 or 1 gives the third variant.
        return variant == 1 ? config.getSecondVariant() : config.getThirdVariant();
    }

    /** Adds a button titled title under the header. */
    static void addChoice(View view, String title, View.OnClickListener onClick) {
        LinearLayout choices = view.findViewById(R.id.choices);
        Button button = new Button(view.getContext());
        button.setText(title);
        button.setOnClickListener(onClick);
        choices.addView(button);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The host must be an ActivityTutorial, or this cast throws.
        ActivityTutorial tutorial = (ActivityTutorial) requireActivity();
        ((TextView) view.findViewById(R.id.choicesTitle)).setText(R.string.tutorial_choose_category);
        for (int i = 0; i < 3; i++) {
            // A copy for each pass, since the lambda needs an effectively final value.
            int variant = i;
            addChoice(view, tutorial.getCategoryTitle(tutorial.parseCategory(getVariant(i))),
                    v -> tutorial.showVariantStep(variant));
        }
    }
}
