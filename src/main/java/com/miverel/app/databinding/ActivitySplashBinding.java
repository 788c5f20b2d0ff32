/*
 * Collects the logo image and the three text views of the activity_splash layout under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind searches for the four views and
 * builds the binding only when every one is found; otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.miverel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miverel.app.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView splashAppName;

  @NonNull
  public final TextView splashBranding;

  @NonNull
  public final ImageView splashLogo;

  @NonNull
  public final TextView splashTagline;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView splashAppName, @NonNull TextView splashBranding,
      @NonNull ImageView splashLogo, @NonNull TextView splashTagline) {
    this.rootView = rootView;
    this.splashAppName = splashAppName;
    this.splashBranding = splashBranding;
    this.splashLogo = splashLogo;
    this.splashTagline = splashTagline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout params of the inflated root, and attaching
    // happens separately below. So attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left either by returning the finished binding or by a break. A break
    // skips the remaining lookups: with splashBranding missing, the search never reaches
    // splashLogo or splashTagline.
    missingId: {
      id = R.id.splashAppName;
      TextView splashAppName = ViewBindings.findChildViewById(rootView, id);
      if (splashAppName == null) {
        break missingId;
      }

      id = R.id.splashBranding;
      TextView splashBranding = ViewBindings.findChildViewById(rootView, id);
      if (splashBranding == null) {
        break missingId;
      }

      id = R.id.splashLogo;
      ImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      // id is set before each search, so after a failed splashTagline lookup it still holds
      // R.id.splashTagline for the message below.
      id = R.id.splashTagline;
      TextView splashTagline = ViewBindings.findChildViewById(rootView, id);
      if (splashTagline == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, splashAppName, splashBranding,
          splashLogo, splashTagline);
    }
    // getResourceName turns the numeric ID into its full resource name in package:type/entry form.
    // A missing logo, for example, shows up as a name ending in :id/splashLogo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
