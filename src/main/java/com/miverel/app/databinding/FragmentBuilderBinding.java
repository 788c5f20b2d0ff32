/*
 * Binds the fragment_builder layout, whose root must be a ScrollView, to 31 typed public fields.
 * These cover the buttons, the method chips and their ChipGroup, the URL and body inputs with
 * their TextInputLayouts, the body-type radio buttons and RadioGroup, the header and form
 * containers, a progress bar, and the response card, tabs and text views. The inflate overloads
 * pass the inflated root to bind, which does one lookup per field in alphabetical order. bind
 * stops and throws at the first absent view, and only when all are present does it hand them to
 * the private constructor.
 */
package com.miverel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miverel.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentBuilderBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, whose return type is narrowed to
   * ScrollView so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnAddFormField;

  @NonNull
  public final ImageButton btnAddHeader;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialButton btnSend;

  /**
   * Each chip is bound as a separate Chip reference. bind never checks that these chips sit inside
   * chipGroupMethod; only the layout decides that.
   */
  @NonNull
  public final Chip chipDelete;

  @NonNull
  public final Chip chipGet;

  @NonNull
  public final ChipGroup chipGroupMethod;

  @NonNull
  public final Chip chipHead;

  @NonNull
  public final Chip chipOptions;

  @NonNull
  public final Chip chipPatch;

  @NonNull
  public final Chip chipPost;

  @NonNull
  public final Chip chipPut;

  /**
   * chipStatus has the same Chip type as the method chips. If two chip IDs were swapped in the
   * layout, binding would still succeed, because only the ID decides which view lands in which
   * field.
   */
  @NonNull
  public final Chip chipStatus;

  /**
   * etBody and etUrl hold the TextInputEditText inputs. tilBody and tilUrl, further down, hold
   * TextInputLayout views under their own IDs, so each pair is two separate references.
   */
  @NonNull
  public final TextInputEditText etBody;

  @NonNull
  public final TextInputEditText etUrl;

  /**
   * These three LinearLayout containers are captured as they exist at bind time. Child rows added
   * to them later are not tracked by this binding and must be found through the containers
   * themselves.
   */
  @NonNull
  public final LinearLayout formDataContainer;

  @NonNull
  public final LinearLayout formFieldsContainer;

  @NonNull
  public final LinearLayout headersContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The four RadioButton fields and rgBodyType are found one by one. bind checks only that each ID
   * resolves, not that the buttons belong to that RadioGroup.
   */
  @NonNull
  public final RadioButton rbForm;

  @NonNull
  public final RadioButton rbJson;

  @NonNull
  public final RadioButton rbNone;

  @NonNull
  public final RadioButton rbUrlencoded;

  @NonNull
  public final MaterialCardView responseCard;

  @NonNull
  public final TabLayout responseTabs;

  @NonNull
  public final RadioGroup rgBodyType;

  @NonNull
  public final TextInputLayout tilBody;

  @NonNull
  public final TextInputLayout tilUrl;

  @NonNull
  public final TextView tvResponseBody;

  @NonNull
  public final TextView tvResponseSize;

  @NonNull
  public final TextView tvResponseTime;

  /**
   * The constructor is private, so bind is the only way to create an instance, and the non-null
   * guarantee on every field rests on bind's null checks. The arguments follow the same
   * alphabetical order as the lookups and the bind call.
   */
  private FragmentBuilderBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnAddFormField, @NonNull ImageButton btnAddHeader,
      @NonNull MaterialButton btnSave, @NonNull MaterialButton btnSend, @NonNull Chip chipDelete,
      @NonNull Chip chipGet, @NonNull ChipGroup chipGroupMethod, @NonNull Chip chipHead,
      @NonNull Chip chipOptions, @NonNull Chip chipPatch, @NonNull Chip chipPost,
      @NonNull Chip chipPut, @NonNull Chip chipStatus, @NonNull TextInputEditText etBody,
      @NonNull TextInputEditText etUrl, @NonNull LinearLayout formDataContainer,
      @NonNull LinearLayout formFieldsContainer, @NonNull LinearLayout headersContainer,
      @NonNull ProgressBar progressBar, @NonNull RadioButton rbForm, @NonNull RadioButton rbJson,
      @NonNull RadioButton rbNone, @NonNull RadioButton rbUrlencoded,
      @NonNull MaterialCardView responseCard, @NonNull TabLayout responseTabs,
      @NonNull RadioGroup rgBodyType, @NonNull TextInputLayout tilBody,
      @NonNull TextInputLayout tilUrl, @NonNull TextView tvResponseBody,
      @NonNull TextView tvResponseSize, @NonNull TextView tvResponseTime) {
    this.rootView = rootView;
    this.btnAddFormField = btnAddFormField;
    this.btnAddHeader = btnAddHeader;
    this.btnSave = btnSave;
    this.btnSend = btnSend;
    this.chipDelete = chipDelete;
    this.chipGet = chipGet;
    this.chipGroupMethod = chipGroupMethod;
    this.chipHead = chipHead;
    this.chipOptions = chipOptions;
    this.chipPatch = chipPatch;
    this.chipPost = chipPost;
    this.chipPut = chipPut;
    this.chipStatus = chipStatus;
    this.etBody = etBody;
    this.etUrl = etUrl;
    this.formDataContainer = formDataContainer;
    this.formFieldsContainer = formFieldsContainer;
    this.headersContainer = headersContainer;
    this.progressBar = progressBar;
    this.rbForm = rbForm;
    this.rbJson = rbJson;
    this.rbNone = rbNone;
    this.rbUrlencoded = rbUrlencoded;
    this.responseCard = responseCard;
    this.responseTabs = responseTabs;
    this.rgBodyType = rgBodyType;
    this.tilBody = tilBody;
    this.tilUrl = tilUrl;
    this.tvResponseBody = tvResponseBody;
    this.tvResponseSize = tvResponseSize;
    this.tvResponseTime = tvResponseTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Adding getRoot() to a container is then left to the
   * caller.
   */
  @NonNull
  public static FragmentBuilderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuilderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent. That keeps
    // the later cast to ScrollView in bind valid even when a parent is supplied.
    View root = inflater.inflate(R.layout.fragment_builder, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case or this
      // call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuilderBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early through break at the first null lookup. For example, if et_url is
    // missing, id holds R.id.et_url, and form_data_container and every later ID are never
    // searched.
    missingId: {
      id = R.id.btn_add_form_field;
      // findChildViewById searches beneath rootView. If a view exists under this ID but has a
      // different class, the assignment to MaterialButton throws ClassCastException instead of
      // reaching the break.
      MaterialButton btnAddFormField = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFormField == null) {
        break missingId;
      }

      id = R.id.btn_add_header;
      ImageButton btnAddHeader = ViewBindings.findChildViewById(rootView, id);
      if (btnAddHeader == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_send;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.chip_delete;
      Chip chipDelete = ViewBindings.findChildViewById(rootView, id);
      if (chipDelete == null) {
        break missingId;
      }

      id = R.id.chip_get;
      Chip chipGet = ViewBindings.findChildViewById(rootView, id);
      if (chipGet == null) {
        break missingId;
      }

      id = R.id.chip_group_method;
      ChipGroup chipGroupMethod = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupMethod == null) {
        break missingId;
      }

      id = R.id.chip_head;
      Chip chipHead = ViewBindings.findChildViewById(rootView, id);
      if (chipHead == null) {
        break missingId;
      }

      id = R.id.chip_options;
      Chip chipOptions = ViewBindings.findChildViewById(rootView, id);
      if (chipOptions == null) {
        break missingId;
      }

      id = R.id.chip_patch;
      Chip chipPatch = ViewBindings.findChildViewById(rootView, id);
      if (chipPatch == null) {
        break missingId;
      }

      id = R.id.chip_post;
      Chip chipPost = ViewBindings.findChildViewById(rootView, id);
      if (chipPost == null) {
        break missingId;
      }

      id = R.id.chip_put;
      Chip chipPut = ViewBindings.findChildViewById(rootView, id);
      if (chipPut == null) {
        break missingId;
      }

      id = R.id.chip_status;
      Chip chipStatus = ViewBindings.findChildViewById(rootView, id);
      if (chipStatus == null) {
        break missingId;
      }

      id = R.id.et_body;
      TextInputEditText etBody = ViewBindings.findChildViewById(rootView, id);
      if (etBody == null) {
        break missingId;
      }

      id = R.id.et_url;
      TextInputEditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.form_data_container;
      LinearLayout formDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (formDataContainer == null) {
        break missingId;
      }

      id = R.id.form_fields_container;
      LinearLayout formFieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (formFieldsContainer == null) {
        break missingId;
      }

      id = R.id.headers_container;
      LinearLayout headersContainer = ViewBindings.findChildViewById(rootView, id);
      if (headersContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rb_form;
      RadioButton rbForm = ViewBindings.findChildViewById(rootView, id);
      if (rbForm == null) {
        break missingId;
      }

      id = R.id.rb_json;
      RadioButton rbJson = ViewBindings.findChildViewById(rootView, id);
      if (rbJson == null) {
        break missingId;
      }

      id = R.id.rb_none;
      RadioButton rbNone = ViewBindings.findChildViewById(rootView, id);
      if (rbNone == null) {
        break missingId;
      }

      id = R.id.rb_urlencoded;
      RadioButton rbUrlencoded = ViewBindings.findChildViewById(rootView, id);
      if (rbUrlencoded == null) {
        break missingId;
      }

      id = R.id.response_card;
      MaterialCardView responseCard = ViewBindings.findChildViewById(rootView, id);
      if (responseCard == null) {
        break missingId;
      }

      id = R.id.response_tabs;
      TabLayout responseTabs = ViewBindings.findChildViewById(rootView, id);
      if (responseTabs == null) {
        break missingId;
      }

      id = R.id.rg_body_type;
      RadioGroup rgBodyType = ViewBindings.findChildViewById(rootView, id);
      if (rgBodyType == null) {
        break missingId;
      }

      id = R.id.til_body;
      TextInputLayout tilBody = ViewBindings.findChildViewById(rootView, id);
      if (tilBody == null) {
        break missingId;
      }

      id = R.id.til_url;
      TextInputLayout tilUrl = ViewBindings.findChildViewById(rootView, id);
      if (tilUrl == null) {
        break missingId;
      }

      id = R.id.tv_response_body;
      TextView tvResponseBody = ViewBindings.findChildViewById(rootView, id);
      if (tvResponseBody == null) {
        break missingId;
      }

      id = R.id.tv_response_size;
      TextView tvResponseSize = ViewBindings.findChildViewById(rootView, id);
      if (tvResponseSize == null) {
        break missingId;
      }

      id = R.id.tv_response_time;
      TextView tvResponseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvResponseTime == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ScrollView, even after all 31
      // lookups have succeeded.
      return new FragmentBuilderBinding((ScrollView) rootView, btnAddFormField, btnAddHeader,
          btnSave, btnSend, chipDelete, chipGet, chipGroupMethod, chipHead, chipOptions, chipPatch,
          chipPost, chipPut, chipStatus, etBody, etUrl, formDataContainer, formFieldsContainer,
          headersContainer, progressBar, rbForm, rbJson, rbNone, rbUrlencoded, responseCard,
          responseTabs, rgBodyType, tilBody, tilUrl, tvResponseBody, tvResponseSize,
          tvResponseTime);
    }
    // Only the first missing ID reaches this message, in a form ending with :id/ followed by the
    // entry name, such as :id/et_url.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
