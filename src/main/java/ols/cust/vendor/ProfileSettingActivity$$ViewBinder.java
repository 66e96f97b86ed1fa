/*
 * Connects the activity's annotated view fields to the views of its inflated layout. bind looks up
 * each id in the source through the finder, casts the found view to the field's declared type and
 * stores it on the target, using the quoted field name in any failure message. unbind clears the
 * same eight fields so the activity stops holding its views. bind must run before any code reads
 * these fields.
 */
package ols.cust.vendor;

import android.view.View;

import butterknife.ButterKnife;

public class ProfileSettingActivity$$ViewBinder<T extends ProfileSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every view here is looked up as required, so a layout that lacks one of these ids makes bind
    // fail instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.input_firstname, "field '_firstnameText'");
    target._firstnameText = finder.castView(view, R.id.input_firstname, "field '_firstnameText'");
    view = finder.findRequiredView(source, R.id.input_lastname, "field '_lastnameText'");
    target._lastnameText = finder.castView(view, R.id.input_lastname, "field '_lastnameText'");
    view = finder.findRequiredView(source, R.id.input_email, "field '_email'");
    target._email = finder.castView(view, R.id.input_email, "field '_email'");
    view = finder.findRequiredView(source, R.id.input_phonenumber, "field '_mobilenumber'");
    target._mobilenumber = finder.castView(view, R.id.input_phonenumber, "field '_mobilenumber'");
    view = finder.findRequiredView(source, R.id.avi, "field 'loadingIndictaor'");
    target.loadingIndictaor = finder.castView(view, R.id.avi, "field 'loadingIndictaor'");
    view = finder.findRequiredView(source, R.id.vendor_profile_form_scrollview, "field '_vendroProfileScrollview'");
    target._vendroProfileScrollview = finder.castView(view, R.id.vendor_profile_form_scrollview, "field '_vendroProfileScrollview'");
    view = finder.findRequiredView(source, R.id.loadtin_idicator_rl, "field '_loadingRl'");
    target._loadingRl = finder.castView(view, R.id.loadtin_idicator_rl, "field '_loadingRl'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btn_save'");
    target.btn_save = finder.castView(view, R.id.btn_save, "field 'btn_save'");
  }

  /**
   * Clears exactly the fields bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target._firstnameText = null;
    target._lastnameText = null;
    target._email = null;
    target._mobilenumber = null;
    target.loadingIndictaor = null;
    target._vendroProfileScrollview = null;
    target._loadingRl = null;
    target.btn_save = null;
  }
}
