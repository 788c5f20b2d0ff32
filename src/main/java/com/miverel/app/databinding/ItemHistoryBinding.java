/*
 * Wraps one inflated item_history row and exposes its five text views: method, status, time,
 * timestamp and URL. bind finds each by id in that order and stops at the first that is absent,
 * throwing with its resource name. Both inflate overloads inflate the layout without attaching it
 * and then call bind. HistoryAdapter fills these fields for each history entry.
 */
package com.miverel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miverel.app.R;

/**
 * Binding for R.layout.item_history: one sent request of the history.
 */
public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMethod;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimestamp;

  @NonNull
  public final TextView tvUrl;

  /**
   * Private. bind is the only caller, and by then all five views have been found.
   */
  private ItemHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMethod,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTimestamp,
      @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.tvMethod = tvMethod;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTimestamp = tvTimestamp;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, as RecyclerView requires, parent only shapes the layout params.
   * With true, parent must be non-null for addView.
   */
  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Five lookups below rootView. Any one returning null skips straight past the constructor. The
   * root must be a LinearLayout.
   */
  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each lookup means that after a break it names the view that failed. For
    // example, a layout with no tv_timestamp reports that id even though the first three views
    // were found.
    missingId: {
      id = R.id.tv_method;
      TextView tvMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvMethod == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_timestamp;
      TextView tvTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestamp == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      return new ItemHistoryBinding((LinearLayout) rootView, tvMethod, tvStatus, tvTime,
          tvTimestamp, tvUrl);
    }
    // Builds the exception message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
