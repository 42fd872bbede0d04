/*
 * Wraps the rate-us dialog layout, giving typed access to its LinearLayout root and four
 * TextViews. Callers get an instance from inflate, which inflates the layout and hands it to bind,
 * or call bind directly on an already inflated view; bind fails fast if any child is absent.
 */
package elrono.storydownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import elrono.storydownloaderapp.R;

public final class DailogRateusBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtAlreadyDone;

    @NonNull
    public final TextView txtExit;

    @NonNull
    public final TextView txtNoThanks;

    @NonNull
    public final TextView txtRate;

    private DailogRateusBinding(@NonNull LinearLayout rootView, @NonNull TextView txtAlreadyDone,
            @NonNull TextView txtExit, @NonNull TextView txtNoThanks, @NonNull TextView txtRate) {
        this.rootView = rootView;
        this.txtAlreadyDone = txtAlreadyDone;
        this.txtExit = txtExit;
        this.txtNoThanks = txtNoThanks;
        this.txtRate = txtRate;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DailogRateusBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent, so the root neither takes layout params from a container nor gets
        // attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DailogRateusBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout params; when
        // attachToParent is true, parent must be non-null or addView throws.
        View root = layoutInflater.inflate(R.layout.dailog_rateus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DailogRateusBinding bind(@NonNull View view) {
        // missingId follows each lookup so the exception names the first view not found; if
        // txtExit is absent, the message names txtExit's resource.
        int missingId = R.id.txtAlreadyDone;
        TextView txtAlreadyDone = ViewBindings.findChildViewById(view, R.id.txtAlreadyDone);
        if (txtAlreadyDone != null) {
            missingId = R.id.txtExit;
            TextView txtExit = ViewBindings.findChildViewById(view, R.id.txtExit);
            if (txtExit != null) {
                missingId = R.id.txtNoThanks;
                TextView txtNoThanks = ViewBindings.findChildViewById(view, R.id.txtNoThanks);
                if (txtNoThanks != null) {
                    missingId = R.id.txtRate;
                    TextView txtRate = ViewBindings.findChildViewById(view, R.id.txtRate);
                    if (txtRate != null) {
                        // The cast expects the layout's LinearLayout root; any other view type
                        // throws ClassCastException.
                        return new DailogRateusBinding((LinearLayout) view, txtAlreadyDone, txtExit, txtNoThanks, txtRate);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
