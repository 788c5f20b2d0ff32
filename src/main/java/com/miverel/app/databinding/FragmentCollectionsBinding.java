/*
 * Wraps an inflated fragment_collections layout and exposes its add button, list and empty-state
 * text as typed, non-null fields. Both inflate overloads go through bind, which looks up each
 * required child by id and builds the instance only when all three are found. Callers inflate once
 * per view creation and reach the root through getRoot.
 */
package com.miverel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miverel.app.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for R.layout.fragment_collections. The root also holds the collection screen, so its
 * id is the container for that fragment.
 */
public final class FragmentCollectionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final RecyclerView rvCollections;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private so that every instance comes from bind, which has already checked that no view is
   * null.
   */
  private FragmentCollectionsBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabAdd, @NonNull RecyclerView rvCollections,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.rvCollections = rvCollections;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater so that the root gets layout params that suit it, but the
   * inflater does not attach it. Attaching is done separately with addView. When attachToParent is
   * true, parent must not be null.
   */
  @NonNull
  public static FragmentCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_collections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants, not rootView itself. The root must be a FrameLayout or the
   * cast at the end fails.
   */
  @NonNull
  public static FragmentCollectionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before it checks the result. A break out of this labelled block
    // therefore leaves id naming the first view that was not found.
    missingId: {
      id = R.id.fab_add;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.rv_collections;
      RecyclerView rvCollections = ViewBindings.findChildViewById(rootView, id);
      if (rvCollections == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new FragmentCollectionsBinding((FrameLayout) rootView, fabAdd, rvCollections, tvEmpty);
    }
    // Turns the failing id into its resource name, so the exception names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
