/*
 * Looks up planogram_list in the source view, casts it to ListView and stores it in
 * target.planogramList; reset clears that field so the fragment holds no reference to the old
 * view.
 */
package ru.melbedor.pepsicomerchandise.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import ru.melbedor.pepsicomerchandise.R;

public class PlanogramsSaleChannelFragment$$ViewInjector<T extends PlanogramsSaleChannelFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.planogram_list, "field 'planogramList'");
    target.planogramList = finder.castView(view, R.id.planogram_list, "field 'planogramList'");
  }

  @Override public void reset(T target) {
    target.planogramList = null;
  }
}
