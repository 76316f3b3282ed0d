/*
 * Shows the layout for the tutorial's finish step and wires its done button to completeTutorial on
 * the hosting ActivityTutorial.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.calrovan.project.activity.ActivityTutorial;
import com.calrovan.serversforminecraftpe.R;

/**
 * Tutorial step 5: completes the tutorial.
 */
public class TutorialFinishFragment extends Fragment {
    public TutorialFinishFragment() {
        super(R.layout.fragment_tutorial_finish);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The host must be an ActivityTutorial; any other host fails this cast with
        // ClassCastException.
        ActivityTutorial tutorial = (ActivityTutorial) requireActivity();
        view.findViewById(R.id.btnDone).setOnClickListener(v -> tutorial.completeTutorial());
    }
}
