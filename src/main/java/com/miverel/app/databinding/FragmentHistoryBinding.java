/*
 * Wraps an inflated fragment_history layout and exposes the clear button, the history list and the
 * empty-state text as non-null fields. Both inflate overloads end in bind, which finds each child
 * by id and fails fast with the missing view's resource name if any is absent. getRoot returns the
 * LinearLayout that the fragment returns as its view.
 */
package com.miverel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miverel.app.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for R.layout.fragment_history.
 */
public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnClearHistory;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Only bind calls this, after every view has been found.
   */
  private FragmentHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnClearHistory, @NonNull RecyclerView rvHistory,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnClearHistory = btnClearHistory;
    this.rvHistory = rvHistory;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives the parent only to compute layout params. When attachToParent is true,
   * the root is added with addView, so parent must be non-null in that case.
   */
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order: button, list, then text. The first one missing ends the block.
   * The root must be a LinearLayout for the final cast.
   */
  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup that last ran, so the code after the block reports the
    // view that broke the chain.
    missingId: {
      id = R.id.btn_clear_history;
      MaterialButton btnClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnClearHistory == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new FragmentHistoryBinding((LinearLayout) rootView, btnClearHistory, rvHistory,
          tvEmpty);
    }
    // getResourceName gives the full package:type/name form, which the exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
