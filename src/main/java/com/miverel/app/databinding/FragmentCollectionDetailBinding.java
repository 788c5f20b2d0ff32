/*
 * Gives typed access to the back and rename image buttons, the request RecyclerView and the two
 * text views of the fragment_collection_detail layout, which has a LinearLayout root. inflate
 * leads to bind, which verifies all five views before building the binding. A missing view
 * produces a NullPointerException whose message carries that view's resource name.
 */
package com.miverel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miverel.app.R;

public final class FragmentCollectionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnRename;

  /**
   * The RecyclerView is bound as found. This class sets neither an adapter nor a layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvRequests;

  @NonNull
  public final TextView tvCollectionName;

  @NonNull
  public final TextView tvEmpty;

  private FragmentCollectionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnRename, @NonNull RecyclerView rvRequests,
      @NonNull TextView tvCollectionName, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRename = btnRename;
    this.rvRequests = rvRequests;
    this.tvCollectionName = tvCollectionName;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only affects the root's layout params. Attaching is done below by addView, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_collection_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_back, btn_rename, rv_requests, tv_collection_name, tv_empty.
    // For example, if only tv_empty is absent, the first four succeed, id is left at
    // R.id.tv_empty, and the break leads to the exception below.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_rename;
      ImageButton btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.rv_requests;
      RecyclerView rvRequests = ViewBindings.findChildViewById(rootView, id);
      if (rvRequests == null) {
        break missingId;
      }

      id = R.id.tv_collection_name;
      TextView tvCollectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionName == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException here,
      // after all five views were found.
      return new FragmentCollectionDetailBinding((LinearLayout) rootView, btnBack, btnRename,
          rvRequests, tvCollectionName, tvEmpty);
    }
    // getResourceName converts the failing numeric ID into a readable resource name, so the
    // message tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
