package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;

/**
 * Stand-in for EasyPermissions' AppSettingsDialog (pub.devrel, not served here): an AlertDialog
 * with the rationale whose positive button opens this app's system settings for a result.
 */
public final class AppSettingsDialog {
    private final Builder builder;

    private AppSettingsDialog(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        final Activity activity = builder.fragment != null ? builder.fragment.getActivity() : builder.activity;
        new AlertDialog.Builder(activity)
                .setTitle(builder.title)
                .setMessage(builder.rationale)
                .setCancelable(false)
                .setPositiveButton(builder.positive, (d, w) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    if (builder.fragment != null) builder.fragment.startActivityForResult(intent, builder.requestCode);
                    else activity.startActivityForResult(intent, builder.requestCode);
                })
                .setNegativeButton(builder.negative, builder.negativeListener)
                .show();
    }

    public static final class Builder {
        private final Activity activity;
        private final Fragment fragment;
        private final String rationale;
        /**
         * Left null when unset and passed on as is; the library falls back to default title and
         * button texts.
         */
        private String title, positive, negative;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * Stays 0 unless set; the library's builder uses its own default settings request code
         * instead.
         */
        private int requestCode;

        public Builder(Activity activity, String rationale) {
            this.activity = activity;
            this.fragment = null;
            this.rationale = rationale;
        }

        public Builder(Fragment fragment, String rationale) {
            this.activity = null;
            this.fragment = fragment;
            this.rationale = rationale;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPositiveButton(String text) {
            positive = text;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negative = text;
            negativeListener = listener;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(this);
        }
    }
}
