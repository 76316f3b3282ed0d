/*
 * Runs a multi-step tutorial in one activity by swapping fragments into the rootTutorial
 * container. The saved integer tutorial_step selects where onCreate resumes: 1 is the intro, 2 the
 * category, 3 the variant, 4 the item, and any other value the finish screen. Each show method
 * after the intro logs the previous step number with the milliseconds spent since stepStartTime,
 * saves the next step value, replaces the fragment and restarts the timer. Choosing a variant
 * reads a category name from TutorialConfig JSON, loads that category's item list through
 * DataLoader and notifies the registered load callback; item lookup, selection and descriptions
 * then depend on the category field.
 */
package com.calrovan.project.activity;

import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import androidx.fragment.app.FragmentTransaction;

import com.calrovan.serversforminecraftpe.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AnalyticsLogger;
import unnamed.AppPreferences;
import unnamed.BaseActivity;
import unnamed.Clock;
import unnamed.ContentItem;
import unnamed.DataLoader;
import unnamed.ItemHelper;
import unnamed.ItemParser;
import unnamed.PermissionHelper;
import unnamed.SimpleCallback;
import unnamed.TutorialCategoryFragment;
import unnamed.TutorialConfig;
import unnamed.TutorialFinishFragment;
import unnamed.TutorialIntroFragment;
import unnamed.TutorialItemFragment;
import unnamed.TutorialVariantFragment;

public class ActivityTutorial extends BaseActivity implements PermissionHelper.Callback {

    /**
     * Null until setItemsFromArray runs for the current category; lookups treat null as not
     * loaded.
     */
    public List<ContentItem> tutorialItems;

    public boolean itemsLoaded =  false; //Флаг того что список загружен
    /**
     * Set only by loadCategoryForVariant, and left empty when the variant JSON has no category.
     */
    public String category; //Каталог элементов

    public TutorialIntroFragment introFragment;
    public TutorialCategoryFragment categoryFragment;
    public TutorialVariantFragment variantFragment;
    public TutorialItemFragment tutorialFragment;
    public TutorialFinishFragment finishFragment;
    /**
     * Holds the most recent fragment transaction; each show method starts and commits a fresh one.
     */
    public FragmentTransaction transaction;

    /**
     * Clock time in milliseconds when the current step was shown; each show method subtracts it to
     * get the analytics duration and then resets it.
     */
    public long stepStartTime = 0L;

    public SimpleCallback loadCallback = null;  //Called once the items are loaded

    public  static boolean shouldSkipTutorial() { //Check for full skip
        return false; //Never skip
    }

    //Requests the permission whose result arrives in onPermissionResult
    public void requestAppPermission() {
        // Request code 2 is the value onPermissionResult checks before forwarding to the item
        // fragment.
        PermissionHelper.requestPermission(this, 2);
    }

    /**
     * Метод для установки колбека перед загрузкой данных
     * @param loadCallback - Колбек
     * При попробке установить после загрузки данных колбек будет сразу прочитан
     */
    public void setLoadCallback(SimpleCallback loadCallback) {
        // The callback is stored even when it is called here, so a later setItemsFromArray calls
        // it again.
        if (itemsLoaded && loadCallback != null) {
            loadCallback.call();
        }
        this.loadCallback = loadCallback;
    }

    public final void selectTutorialItem(String id) {
        if (tutorialItems == null) return;
        // Only the skins and wallpapers categories do anything. The id argument is compared with
        // each item's category, case-insensitively for skins and exactly for wallpapers, and the
        // first match is passed to ItemHelper.
        if (isSkinsCategory()) {
            for (ContentItem i : tutorialItems) {
                if (i.getCategory().toLowerCase().equals(id.toLowerCase())) {
                    ItemHelper.selectSkin(i, tutorialItems);
                    break;
                }
            }
        } else if (isWallpapersCategory()) {
            for (ContentItem i : tutorialItems) {
                if (i.getCategory().equals(id)) {
                    ItemHelper.selectWallpaper(i, tutorialItems);
                    break;
                }
            }
        }
    }

    /**
     * Finishes without setting tutorial_shown, unlike completeTutorial, so the saved preferences
     * stay as they are.
     */
    public void closeTutorial() {
        finish();
    }

    public void showFinishStep() {
        // Reports step 4 with its duration before saving 5, a value that onCreate maps to the
        // finish screen.
        AnalyticsLogger.logTutorialStep(this, 4, (Clock.getInstance().currentTimeMillis() - stepStartTime));
        AppPreferences.getInstance().putInt("tutorial_step", 5);

        transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.rootTutorial, finishFragment); //Root view
        transaction.commit();
        stepStartTime = Clock.getInstance().currentTimeMillis();
    }

    public void completeTutorial() {
        // Marks the tutorial as shown before closing; tutorial_step is left at its last value.
        AppPreferences.getInstance().putBoolean("tutorial_shown", true);
        finish();
    }

    /**
     * The intro neither logs nor saves a step, so the stored value stays at its default of 1 until
     * the category step.
     */
    public final void showIntroStep() {
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.rootTutorial, introFragment); //Root view
        transaction.commit();
        stepStartTime = Clock.getInstance().currentTimeMillis();
    }

    public void showItemStep(String id, String category) {
        // Saves step 4 with the item id and category so that onCreate can rebuild this screen
        // after a restart.
        AnalyticsLogger.logTutorialStep(this, 3, (Clock.getInstance().currentTimeMillis() - stepStartTime));
        AppPreferences.getInstance().putInt("tutorial_step", 4);
        AppPreferences.getInstance().putString("tutorial_id", id);
        AppPreferences.getInstance().putString("tutorial_category", category);
        // Passes the item's category, not its id; selection does nothing while tutorialItems is
        // still null.
        selectTutorialItem(category);
        transaction = getSupportFragmentManager().beginTransaction();

        //Install data to stage
        Bundle bundle = new Bundle();
        bundle.putString("tutorial_id", id);
        bundle.putString("tutorial_category", category);
        // Arguments are set on the same fragment instance each time, replacing any earlier ones.
        tutorialFragment.setArguments(bundle);
        transaction.replace(R.id.rootTutorial, tutorialFragment);
        transaction.commit();
        stepStartTime = Clock.getInstance().currentTimeMillis();
    }

    @Override
    public void onPermissionResult(int code) {
        // Matches the request code used in requestAppPermission.
        if (code == 2) {
            tutorialFragment.onPermissionResult();
        }
    }

    /**
     * Парсинг типа каталога из json
     * @param json - файл
     * @return - тип каталога
     */
    public String parseCategory(String json) {
        // Returns an empty string for null or empty input, and also when the JSON is malformed or
        // has no category key, because the exception is caught.
        if (json == null || json.isEmpty()) return "";
        String category = "";
        try {
            JSONObject obj = new JSONObject(json);
            category = obj.getString("category");
        } catch (JSONException e) {
            Log.w("ActivityTutorial", "Error read json");
            e.printStackTrace();
        }
        return category;
    }

    /**
     * Парсинг для набора вариантов
     * @param json - файл
     * @return набор вариантов и поисковых id
     * < Название, ID поиска>
     */
    public ArrayList<Pair<String, String>> parseVariants(String json) {

        // On a JSON error the pairs already added are kept: if the third entry lacks an id, the
        // first two are returned.
        ArrayList<Pair<String, String>> variants = new ArrayList<>();
        if (json == null || json.isEmpty()) return variants;
        try {
            JSONObject obj = new JSONObject(json);
            JSONArray varArray = obj.getJSONArray("variants");
            JSONObject var;
            Pair<String, String> pair;
            for (int i = 0; i < varArray.length(); i++) {
                var = varArray.getJSONObject(i);
                pair = new Pair<>(var.getString("title"), var.getString("id"));
                variants.add(pair);
            }
        } catch (JSONException e) {
            Log.w("ActivityTutorial", "Error read json");
            e.printStackTrace();
        }
        return variants;
    }

    /**
     * Функция для поиска объекта tutorial
     * @param id  - ID
     * @param category - каталог
     * @return - объект
     */
    public ContentItem findTutorialItem(String id, String category) {
        // Selection runs before the null check on tutorialItems; it returns on its own when the
        // list is not loaded.
        if (id == null || category == null) return null;
        selectTutorialItem(category);
        String lookFor;
        // Builds the file name to match: for skins, id 3 becomes skin3.png, for wallpapers
        // wallpaper3.png, and otherwise the id is used as is. The first item whose getFileName
        // equals it exactly is returned.
        if (isSkinsCategory()) {
            lookFor = "skin" + id + ".png";
        } else if(isWallpapersCategory()) {
            lookFor = "wallpaper" + id + ".png";
        } else {
            lookFor = id;
        }
        if (tutorialItems == null) {
            Log.e("ActivityTutorial", "Items not loaded");
            return null;
        }

        for (ContentItem ti : tutorialItems) {
            if (ti.getFileName().equals(lookFor)) return ti;
        }
        return null;
    }

    /**
     * Получение  строки из ресурсов
     * @param category - Каталог
     * @return Перевод
     */
    public String getCategoryTitle(String category) {
        if (category == null || category.isEmpty()) return "";

        // Looks up a string resource named category_ plus the lowercased name, so Maps becomes
        // category_maps; getIdentifier returns 0 when none exists, and the raw category is
        // returned instead.
        int catCode = getResources().getIdentifier("category_" + category.toLowerCase(), "string", getPackageName());

        if (catCode > 0) {
            return getString(catCode);
        } else {
            return category;
        }
    }

    /**
     * Проверка - является ли каталог скинами
     */
    public boolean isSkinsCategory() {
        if (category != null) {
            // Case-insensitive, so SKINS and skins both match.
            return category.toLowerCase().equals("Skins".toLowerCase());
        }
        return false;
    }

    /**
     * Является ли каталог обоями
     */
    public boolean isWallpapersCategory() {
        if (category != null) {
            return category.toLowerCase().equals("Wallpapers".toLowerCase());
        }
        return false;
    }

    public final void loadCategoryForVariant(int var) {
        // 0 reads the first variant, 1 the second, and any other value the third.
        if (var == 0) {
            category = parseCategory(TutorialConfig.getInstance().getFirstVariant());
        } else if (var == 1) {
            category = parseCategory(TutorialConfig.getInstance().getSecondVariant());
        } else {
            category = parseCategory(TutorialConfig.getInstance().getThirdVariant());
        }
        if (category == null || category.isEmpty()) {
            Log.e("ActivityTutorial", "Error get category");
        } else {
            // Loads the category name plus .json, e.g. Skins.json, and hands the array to
            // onTutorialArrayLoaded.
            DataLoader.loadJsonArray(getApplication(), this::onTutorialArrayLoaded, category + ".json");
        }
    }

    public void showVariantStep(int variant) {
        AppPreferences.getInstance().putInt("tutorial_step", 3);
        AppPreferences.getInstance().putInt("tutorial_variant", variant);
        // The category and its item load are started before the variant fragment is shown.
        loadCategoryForVariant(variant);
        AnalyticsLogger.logTutorialStep(this, 2, (Clock.getInstance().currentTimeMillis() - stepStartTime));
        Bundle bundle = new Bundle();
        bundle.putInt("tutorial_variant", variant);

        variantFragment.setArguments(bundle);

        transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.rootTutorial, variantFragment); //Root view
        transaction.commit();
        stepStartTime = Clock.getInstance().currentTimeMillis();
    }

    public void showCategoryStep() {
        AnalyticsLogger.logTutorialStep(this, 1, (Clock.getInstance().currentTimeMillis() - stepStartTime));
        AppPreferences.getInstance().putInt("tutorial_step", 2);
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.rootTutorial, categoryFragment); //Root view
        transaction.commit();
        stepStartTime = Clock.getInstance().currentTimeMillis();
    }

    /**
     * Callback when tutorial file load.
     * @param array - masiv tutorial data.
     */
    private void onTutorialArrayLoaded(JSONArray array) {
        setItemsFromArray(array);
    }

    public void setItemsFromArray(JSONArray array) {
        // Ignores the array when no category is set, leaving itemsLoaded unchanged; ItemParser
        // gets the same file name that was loaded.
        if (category == null || category.isEmpty()) return;
        tutorialItems = ItemParser.parseItems(array, category + ".json");
        itemsLoaded = true;
        // Runs after itemsLoaded is set, so a callback registered later through setLoadCallback
        // fires at once.
        if (loadCallback != null) loadCallback.call();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        introFragment = new TutorialIntroFragment();
        categoryFragment = new TutorialCategoryFragment();
        variantFragment = new TutorialVariantFragment();
        tutorialFragment = new TutorialItemFragment();
        finishFragment = new TutorialFinishFragment();
        // Starting the timer here makes the first logged step measure time from activity start.
        stepStartTime = Clock.getInstance().currentTimeMillis();

        // Defaults to 1 when nothing is saved.
        int tutorialStep = AppPreferences.getInstance().getInt("tutorial_step", 1);

        if (tutorialStep == 1) { //Если инструкция ещё не начата
            showIntroStep();
        } else if (tutorialStep == 2) {
            showCategoryStep();
        } else if (tutorialStep == 3) {
            showVariantStep(AppPreferences.getInstance().getInt("tutorial_variant", 0));
        }else if (tutorialStep == 4) {
            // Step 4 needs the category field and the item list, so the saved variant is reloaded
            // first; the local category below is the saved item category, not the field.
            loadCategoryForVariant(AppPreferences.getInstance().getInt("tutorial_variant", 0));
            String category = AppPreferences.getInstance().getString("tutorial_category", "");
            String id = AppPreferences.getInstance().getString("tutorial_id", "");
            // A missing id or category falls back to the category step.
            if (category.isEmpty() || id.isEmpty()) {
                showCategoryStep();
            } else {
                showItemStep(id, category);
            }
        } else { //5
            showFinishStep();
        }
    }

    /**
     * Функция для загрузки описания элемента
     * @param callback - Функция для обработки результата
     * @param item - элемент, для которого загружается описание
     */
    public void fetchDescription(DataLoader.Callback<String> callback, ContentItem item) {
        // Skins and wallpapers answer synchronously with a fixed string; other types load text
        // from a path such as /mods/descriptions/a.txt for type Mods and description file a.txt.
        if (isSkinsCategory()) {
            callback.onResult(getString(R.string.tutorial_skin_desription));
        } else if (isWallpapersCategory()) {
            callback.onResult(getString(R.string.tutorial_wallpaper_desription));
        } else {
            DataLoader.loadText(callback, "/" + item.getType().toLowerCase() + "/descriptions/" + item.getDescriptionFile());
        }
    }
}
