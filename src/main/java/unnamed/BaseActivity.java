package unnamed;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's screens: one that is an AdsController.Listener is handed to AdsController once it is
 * created, and a granted permission goes to one that is a PermissionHelper.Callback.
 */
public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // onPostCreate runs after the subclass's onCreate, so its views exist by the time the
        // listener hears the ad state.
        super.onPostCreate(savedInstanceState);
        if (this instanceof AdsController.Listener) {
            AdsController.attach((AdsController.Listener) this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first permission's result counts. A denial, or an empty result from a cancelled
        // request, is never passed on.
        if (this instanceof PermissionHelper.Callback && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ((PermissionHelper.Callback) this).onPermissionResult(requestCode);
        }
    }
}
