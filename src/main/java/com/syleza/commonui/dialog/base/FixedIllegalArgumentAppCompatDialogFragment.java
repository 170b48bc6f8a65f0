/*
 * Wraps AppCompatDialogFragment so that showing and dismissing are skipped while the hosting
 * Activity is finishing. show first unwraps ContextWrapper layers to find an Activity, then hands
 * off to showSafely. showSafely also skips a tag already present in the manager or a fragment
 * already added, and it swallows any exception thrown by the real show.
 */
package com.syleza.commonui.dialog.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

public class FixedIllegalArgumentAppCompatDialogFragment extends AppCompatDialogFragment {
    public void showSafely(FragmentManager manager, String tag) {

        if (manager.findFragmentByTag(tag) == null) {
            if (!this.isAdded()) {
                try {
                    super.show(manager, tag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only a direct Activity context is checked here, without unwrapping; any other context,
     * including null before attachment, dismisses normally.
     */
    @Override
    public void dismiss() {
        Context context = getContext();
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                super.dismiss();
            }
        } else {
            super.dismiss();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        Context context = getContext();
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                super.dismissAllowingStateLoss();
            }
        } else {
            super.dismissAllowingStateLoss();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Context context = getContext();
        // Unwraps until it reaches an Activity or a context that is not a ContextWrapper; a null
        // context falls to the last branch at once.
        while (true) {
            if (context instanceof Activity) {
                break;
            } else if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            } else {
                break;
            }
        }

        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                showSafely(manager, tag);
            }
        } else {
            showSafely(manager, tag);
        }
    }
}
