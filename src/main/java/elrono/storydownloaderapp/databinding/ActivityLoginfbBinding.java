/*
 * Binds the activity_loginfb layout. inflate creates the view tree, and bind resolves the progress
 * bar and the web view by id. If either is missing, bind throws with the resource name of the
 * first one not found. The FrameLayout root is held both as the private root and as the public
 * webviewFrame field.
 */
package elrono.storydownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import elrono.storydownloaderapp.R;

public final class ActivityLoginfbBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  @NonNull
  public final FrameLayout webviewFrame;

  private ActivityLoginfbBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull WebView webView, @NonNull FrameLayout webviewFrame) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
    this.webviewFrame = webviewFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginfbBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached root that has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginfbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and then added by hand, so bind receives the layout's
    // root. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_loginfb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginfbBinding bind(@NonNull View rootView) {
    int id;
    // progressBar is checked before webView, and id tracks whichever is current, so the error
    // names the first one absent.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // webviewFrame is the root itself, so no lookup is needed; a root of another type throws
      // ClassCastException here.
      FrameLayout webviewFrame = (FrameLayout) rootView;

      return new ActivityLoginfbBinding((FrameLayout) rootView, progressBar, webView,
          webviewFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
