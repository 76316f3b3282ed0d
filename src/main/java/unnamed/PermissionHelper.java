package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for the storage permission that installing an item needs.
 */
public final class PermissionHelper {
    public interface Callback {
        void onPermissionResult(int code);
    }

    /**
     * Answers the activity's Callback at once when the permission is already granted; otherwise
     * the answer comes through onRequestPermissionsResult.
     */
    public static void requestPermission(Activity activity, int code) {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            // The answer comes at once, before requestPermission returns. An activity that is not
            // a Callback hears nothing.
            if (activity instanceof Callback) ((Callback) activity).onPermissionResult(code);
        } else {
            // code comes back as the requestCode of onRequestPermissionsResult, which BaseActivity
            // passes on only when the permission is granted.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, code);
        }
    }
}
