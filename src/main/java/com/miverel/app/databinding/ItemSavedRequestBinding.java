/*
 * Wraps one inflated item_saved_request row and exposes its delete button and its method, name and
 * URL text views. bind resolves the four children by id and either returns a complete binding or
 * throws, naming the first view it could not find. The inflate overloads inflate the layout and
 * pass the root to bind. SavedRequestAdapter creates one of these per row.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miverel.app.R;

/**
 * Binding for R.layout.item_saved_request: one saved request of a collection.
 */
public final class ItemSavedRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final TextView tvMethod;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUrl;

  /**
   * Called only by bind once all four views are known to exist.
   */
  private ItemSavedRequestBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnDelete,
      @NonNull TextView tvMethod, @NonNull TextView tvName, @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.tvMethod = tvMethod;
    this.tvName = tvName;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavedRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params only. A true attachToParent also needs a non-null parent,
   * because the root is added with addView.
   */
  @NonNull
  public static ItemSavedRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_saved_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run over rootView's descendants in order, and the first null aborts. The root must be
   * a LinearLayout.
   */
  @NonNull
  public static ItemSavedRequestBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the throw after the block names the right view.
    missingId: {
      id = R.id.btn_delete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.tv_method;
      TextView tvMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvMethod == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      return new ItemSavedRequestBinding((LinearLayout) rootView, btnDelete, tvMethod, tvName,
          tvUrl);
    }
    // The resource name in the message identifies which of the four ids the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
