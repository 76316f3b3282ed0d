package unnamed;

import android.graphics.Color;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.calrovan.serversforminecraftpe.R;

public final class ButtonStyler {
    /**
     * AD: white text on the ad colour, so the call-to-action stands out from the ad's text.
     */
    public static void apply(Button button, ButtonStyle style) {
        // A null style changes nothing. The colour is read through the button's own context, so
        // that context's resources apply.
        if (style == ButtonStyle.AD) {
            button.setBackgroundColor(ContextCompat.getColor(button.getContext(), R.color.ad_button));
            button.setTextColor(Color.WHITE);
        }
    }
}
