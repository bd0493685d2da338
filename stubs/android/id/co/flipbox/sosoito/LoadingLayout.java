/*
 * Adds, on the first showLoading call, a white clickable cover with a centred ProgressBar above
 * the content, and reuses one uncancelable ProgressDialog across calls.
 */
package id.co.flipbox.sosoito;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Stand-in for sosoito's LoadingLayout (id.co.flipbox.sosoito, not served here): a FrameLayout
 * around its content that a progress view covers while loading, plus a progress dialog.
 */
public class LoadingLayout extends FrameLayout {
    private FrameLayout cover;
    private ProgressDialog dialog;

    public LoadingLayout(Context context) {
        super(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showLoading(boolean loading) {
        if (cover == null) {
            cover = new FrameLayout(getContext());
            cover.setBackgroundColor(0xFFFFFFFF);
            cover.setClickable(true);
            cover.addView(new ProgressBar(getContext()),
                    new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        cover.bringToFront();
        cover.setVisibility(loading ? VISIBLE : GONE);
    }

    public void showProgressDialog(String text) {
        if (dialog == null) {
            dialog = new ProgressDialog(getContext());
            dialog.setCancelable(false);
        }
        dialog.setMessage(text);
        dialog.show();
    }

    public void hideProgressDialog() {
        if (dialog != null) dialog.dismiss();
    }
}
