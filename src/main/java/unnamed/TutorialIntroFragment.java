/*
 * Shows the tutorial's intro layout. Its next button moves the hosting ActivityTutorial on to the
 * category step, and its close button calls closeTutorial.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.calrovan.project.activity.ActivityTutorial;
import com.calrovan.serversforminecraftpe.R;

/**
 * Tutorial step 1: goes on to the category step, or closes the tutorial.
 */
public class TutorialIntroFragment extends Fragment {
    public TutorialIntroFragment() {
        super(R.layout.fragment_tutorial_intro);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Both listeners act on this one captured activity; a host of another type fails the cast.
        ActivityTutorial tutorial = (ActivityTutorial) requireActivity();
        view.findViewById(R.id.btnNext).setOnClickListener(v -> tutorial.showCategoryStep());
        view.findViewById(R.id.btnClose).setOnClickListener(v -> tutorial.closeTutorial());
    }
}
