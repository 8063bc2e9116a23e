/*
 * Maps the auth module's eleven binding layouts to their generated binding classes for the data
 * binding library. A static table turns each outside layout id into a local index from 1 to 11.
 * getDataBinder looks up that index, checks the root view's tag against the one tag that layout
 * expects and builds the matching binding. getLayoutId runs the other way, from a tag string back
 * to the outside id. collectDependencies hands back other modules' mappers to be searched
 * alongside this one, and the table is filled once at class load and only read afterwards.
 */
package com.mitanix.feature_auth;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1 so that 0, which SparseIntArray.get returns for a key that was never
   * put, can mean that the layout is not one of this mapper's.
   */
  private static final int LAYOUT_BUILDINGCLARIFICATIONFRAGMENT = 1;

  private static final int LAYOUT_CODEVERIFICATIONFRAGMENT = 2;

  private static final int LAYOUT_FORBIDDENEMAILFRAGMENT = 3;

  private static final int LAYOUT_PRIVACYPOLICYFRAGMENT = 4;

  private static final int LAYOUT_QRCODEDIALOGFRAGMENT = 5;

  private static final int LAYOUT_SIGNINFRAGMENT = 6;

  private static final int LAYOUT_SIGNINFRAGMENTCONTENT = 7;

  private static final int LAYOUT_SIGNUPFRAGMENT = 8;

  private static final int LAYOUT_SIGNUPSUCCESSFRAGMENT = 9;

  private static final int LAYOUT_TERMSANDCONDITIONSFRAGMENT = 10;

  private static final int LAYOUT_WEBVIEWDIALOGFRAGMENT = 11;

  /**
   * Keyed by outside layout id, valued by local index. The capacity of 11 matches the eleven puts
   * below. If two outside ids were equal, the later put would replace the earlier mapping.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Runs once during class initialisation, so the table is complete before any method can read
    // it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(auth.BindingIds.buildingClarification, LAYOUT_BUILDINGCLARIFICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(auth.BindingIds.codeVerification, LAYOUT_CODEVERIFICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(auth.BindingIds.forbiddenEmail, LAYOUT_FORBIDDENEMAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(auth.BindingIds.privacyPolicy, LAYOUT_PRIVACYPOLICYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(auth.BindingIds.qrCode, LAYOUT_QRCODEDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(auth.BindingIds.signInFragment, LAYOUT_SIGNINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(auth.BindingIds.signInFragmentContent, LAYOUT_SIGNINFRAGMENTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(auth.BindingIds.signUpFragment, LAYOUT_SIGNUPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(auth.BindingIds.signUpSuccess, LAYOUT_SIGNUPSUCCESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(auth.BindingIds.termsAndConditions, LAYOUT_TERMSANDCONDITIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(auth.BindingIds.webViewDialog, LAYOUT_WEBVIEWDIALOGFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds new mapper instances on every call, returned in the order they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mitanix.base.DataBinderMapperImpl());
    result.add(new com.mitanix.baseapp.DataBinderMapperImpl());
    // com.mitanix.component_access.DataBinderMapperImpl still waits in pending/; the root mapper loads it by name once it is built.
    result.add(new com.mitanix.component_settings.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put in the static block gives 0. It skips the whole branch and the
    // method returns null, leaving that id to some other mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for ids this mapper owns. A tagless view fails fast with
      // RuntimeException instead of getting a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. Tracing qrCode: the table gives 5, case
      // LAYOUT_QRCODEDIALOGFRAGMENT runs, and a tag equal to layout/qr_code_dialog_fragment_0
      // yields a new QrCodeBindingImpl. Any other tag, including a non-String object whose equals
      // check fails, reaches the throw.
      switch(localizedLayoutId) {
        case  LAYOUT_BUILDINGCLARIFICATIONFRAGMENT: {
          if ("layout/building_clarification_fragment_0".equals(tag)) {
            return new app.databinding4.BuildingClarificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for building_clarification_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CODEVERIFICATIONFRAGMENT: {
          if ("layout/code_verification_fragment_0".equals(tag)) {
            return new app.databinding4.CodeVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for code_verification_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FORBIDDENEMAILFRAGMENT: {
          if ("layout/forbidden_email_fragment_0".equals(tag)) {
            return new app.databinding4.ForbiddenEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forbidden_email_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIVACYPOLICYFRAGMENT: {
          if ("layout/privacy_policy_fragment_0".equals(tag)) {
            return new app.databinding4.PrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for privacy_policy_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_QRCODEDIALOGFRAGMENT: {
          if ("layout/qr_code_dialog_fragment_0".equals(tag)) {
            return new app.databinding4.QrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qr_code_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNINFRAGMENT: {
          if ("layout/sign_in_fragment_0".equals(tag)) {
            return new app.databinding4.SignInFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_in_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNINFRAGMENTCONTENT: {
          if ("layout/sign_in_fragment_content_0".equals(tag)) {
            return new app.databinding4.SignInFragmentContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_in_fragment_content is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNUPFRAGMENT: {
          if ("layout/sign_up_fragment_0".equals(tag)) {
            return new app.databinding4.SignUpFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_up_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNUPSUCCESSFRAGMENT: {
          if ("layout/sign_up_success_fragment_0".equals(tag)) {
            return new app.databinding4.SignUpSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_up_success_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TERMSANDCONDITIONSFRAGMENT: {
          if ("layout/terms_and_conditions_fragment_0".equals(tag)) {
            return new app.databinding4.TermsAndConditionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for terms_and_conditions_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBVIEWDIALOGFRAGMENT: {
          if ("layout/web_view_dialog_fragment_0".equals(tag)) {
            return new app.databinding4.WebViewDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_view_dialog_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from the table. No default is needed, because every index from 1
    // to 11 has a case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before the table is read, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For an id this mapper owns, only the first view's tag is checked. With a tag present,
    // nothing is built and the method falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Switching on a null String would throw NullPointerException, so null maps to 0 first.
    if (tag == null) {
      return 0;
    }
    // This is the inverse of the getDataBinder cases: each accepted tag returns the outside id the
    // static block keys it under. For example, layout/sign_up_fragment_0 gives
    // auth.BindingIds.signUpFragment, which the table turns into 8.
    switch (tag) {
      case "layout/building_clarification_fragment_0": return auth.BindingIds.buildingClarification;
      case "layout/code_verification_fragment_0": return auth.BindingIds.codeVerification;
      case "layout/forbidden_email_fragment_0": return auth.BindingIds.forbiddenEmail;
      case "layout/privacy_policy_fragment_0": return auth.BindingIds.privacyPolicy;
      case "layout/qr_code_dialog_fragment_0": return auth.BindingIds.qrCode;
      case "layout/sign_in_fragment_0": return auth.BindingIds.signInFragment;
      case "layout/sign_in_fragment_content_0": return auth.BindingIds.signInFragmentContent;
      case "layout/sign_up_fragment_0": return auth.BindingIds.signUpFragment;
      case "layout/sign_up_success_fragment_0": return auth.BindingIds.signUpSuccess;
      case "layout/terms_and_conditions_fragment_0": return auth.BindingIds.termsAndConditions;
      case "layout/web_view_dialog_fragment_0": return auth.BindingIds.webViewDialog;
    }
    // Unknown tags return 0, the same value the lookup table gives for unknown ids.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id, since this mapper keeps no BR id names.
    return null;
  }
}
