/*
 * Robolectric tests that drive ActivityTutorial by clicking buttons by their text. They walk the
 * whole flow from intro to finish, resume at a saved item step from preferences, and check that a
 * variant lacking a category logs an error and loads nothing. Helpers gather every Button under
 * rootTutorial in depth-first order, so choices lists them in the order they appear in the view
 * tree.
 */
package com.calrovan.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.calrovan.project.activity.ActivityTutorial;
import com.calrovan.serversforminecraftpe.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.TutorialConfig;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    private static ActivityTutorial start() throws InterruptedException {
        ActivityTutorial tutorial = Robolectric.buildActivity(ActivityTutorial.class).setup().get();
        Launch.settle();
        return tutorial;
    }

    private static List<Button> buttons(View view) {
        List<Button> buttons = new ArrayList<>();
        if (view instanceof Button) buttons.add((Button) view);
        // The loop runs only for view groups; any other view stops the recursion after being
        // checked as a Button.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            buttons.addAll(buttons(((ViewGroup) view).getChildAt(i)));
        }
        return buttons;
    }

    private static List<String> choices(ActivityTutorial tutorial) {
        List<String> titles = new ArrayList<>();
        buttons(tutorial.findViewById(R.id.rootTutorial)).forEach(b -> titles.add(b.getText().toString()));
        return titles;
    }

    private static void choose(ActivityTutorial tutorial, String title) throws InterruptedException {
        buttons(tutorial.findViewById(R.id.rootTutorial)).stream()
                .filter(b -> b.getText().toString().equals(title)).findFirst().get().performClick();
        Launch.settle();
    }

    private static String text(ActivityTutorial tutorial, int id) {
        return ((TextView) tutorial.findViewById(id)).getText().toString();
    }

    @Test
    public void walksFromTheIntroToTheFinishWithASkin() throws Exception {
        ActivityTutorial tutorial = start();
        choose(tutorial, "Start");
        assertEquals(Arrays.asList("Maps", "Skins", "Wallpapers"), choices(tutorial));
        choose(tutorial, "Skins");
        assertEquals(Arrays.asList("Boys", "Girls"), choices(tutorial));
        choose(tutorial, "Boys");
        assertEquals("Knight", text(tutorial, R.id.itemTitle));
        assertEquals(tutorial.getString(R.string.tutorial_skin_desription), text(tutorial, R.id.itemDescription));
        // Choosing "Boys" must mark the first loaded item as selected.
        assertTrue(tutorial.tutorialItems.get(0).selected);
        choose(tutorial, "Install");
        // Install asks for a permission with request code 2, and the same code is used below to
        // deliver the result.
        assertEquals(2, shadowOf(tutorial).getLastRequestedPermission().requestCode);
        // Until the result arrives, the screen still shows only the item step's button.
        assertEquals(Arrays.asList("Install"), choices(tutorial));
        shadowOf(tutorial.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The permission is granted in the shadow application first and then reported to the
        // activity, which moves on to the finish step.
        tutorial.onRequestPermissionsResult(2, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Launch.settle();
        choose(tutorial, "Done");
        assertTrue(AppPreferences.getInstance().getBoolean("tutorial_shown", false));
        assertTrue(tutorial.isFinishing());
    }

    private static ActivityTutorial resumeAtItem(int variant, String id, String category) throws Exception {
        // Saving step 4 and the chosen item makes start() reopen directly at the item step.
        AppPreferences.getInstance().putInt("tutorial_step", 4);
        AppPreferences.getInstance().putInt("tutorial_variant", variant);
        AppPreferences.getInstance().putString("tutorial_id", id);
        AppPreferences.getInstance().putString("tutorial_category", category);
        return start();
    }

    @Test
    public void resumesAtTheSavedItemWithTheMapsDescriptionFile() throws Exception {
        ActivityTutorial tutorial = resumeAtItem(0, "castle.mcworld", "Adventure");
        assertEquals("Castle", text(tutorial, R.id.itemTitle));
        assertTrue(text(tutorial, R.id.itemDescription).startsWith("A stone castle on a hill"));
    }

    @Test
    public void wallpaperMatchesItsCategoryExactlyAndShowsItsDescriptionString() throws Exception {
        // Variant 2 with id "2" and category "City" must match only the second item, as the two
        // selected flags below show.
        ActivityTutorial tutorial = resumeAtItem(2, "2", "City");
        assertEquals("Night City", text(tutorial, R.id.itemTitle));
        assertEquals(tutorial.getString(R.string.tutorial_wallpaper_desription), text(tutorial, R.id.itemDescription));
        assertFalse(tutorial.tutorialItems.get(0).selected);
        assertTrue(tutorial.tutorialItems.get(1).selected);
    }

    @Test
    public void variantWithoutCategoryLogsTheErrorAndLoadsNothing() throws Exception {
        ActivityTutorial tutorial = start();
        // This edits the shared config in place. getInstance rebuilds it only when the app context
        // changes, so the missing category is seen by showVariantStep.
        TutorialConfig.getInstance().variants.put(0, new JSONObject("{\"variants\": []}"));
        tutorial.showVariantStep(0);
        Launch.settle();
        assertTrue(ShadowLog.getLogsForTag("ActivityTutorial").stream().anyMatch(l -> l.msg.equals("Error get category")));
        // No items are loaded when the category is missing, so tutorialItems stays null.
        assertNull(tutorial.tutorialItems);
    }
}
