// Stand-in for the EasyPermissions library's AppSettingsDialog: a dialog whose positive button opens
// the app's page in the system settings.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class AppSettingsDialog {
    private final Activity activity;
    private final String rationale;
    private final String positiveButton;

    private AppSettingsDialog(Activity activity, String rationale, String positiveButton) {
        this.activity = activity;
        this.rationale = rationale;
        this.positiveButton = positiveButton;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens settings with startActivity, so no result comes back to the
                        // activity, unlike the library, which starts it for a result.
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public static class Builder {
        private final Activity activity;
        private String rationale;
        private String positiveButton;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public Builder setPositiveButton(String text) {
            positiveButton = text;
            return this;
        }

        /**
         * Unset rationale and button text stay null here; the library fills in default texts.
         */
        public AppSettingsDialog build() {
            return new AppSettingsDialog(activity, rationale, positiveButton);
        }
    }
}
