/*
 * Copies three views from the inflated layout into the activity's bound fields by id, casting each
 * to the field's declared type, and nulls them again on unbind. Each id must exist in the source
 * view, because every lookup is a required one.
 */
package ols.cust.vendor;

import android.view.View;

public class DashboardActivity$$ViewBinder<T extends ols.cust.vendor.DashboardActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avi, "field 'loadingIndictaor'");
    target.loadingIndictaor = finder.castView(view, R.id.avi, "field 'loadingIndictaor'");
    view = finder.findRequiredView(source, R.id.loadtin_idicator_rl, "field '_loadingRl'");
    target._loadingRl = finder.castView(view, R.id.loadtin_idicator_rl, "field '_loadingRl'");
    view = finder.findRequiredView(source, R.id.setup_link, "field 'setup_link'");
    target.setup_link = finder.castView(view, R.id.setup_link, "field 'setup_link'");
  }

  @Override public void unbind(T target) {
    target.loadingIndictaor = null;
    target._loadingRl = null;
    target.setup_link = null;
  }
}
