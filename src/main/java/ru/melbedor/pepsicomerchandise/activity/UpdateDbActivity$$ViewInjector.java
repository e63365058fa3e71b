/*
 * Binds the views of the update screen to the activity's fields and wires the setup button's click
 * to runDbSetup. inject looks up each view by its resource id in the given source, casts it to the
 * field's type and stores it. The last string argument names the field or method, and it appears
 * in the error that ButterKnife raises when a required view is missing. reset sets the same
 * sixteen fields back to null so the activity stops holding the views.
 */
package ru.melbedor.pepsicomerchandise.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.melbedor.pepsicomerchandise.R;

public class UpdateDbActivity$$ViewInjector<T extends UpdateDbActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair of calls follows one pattern: findRequiredView fails at once if the id is
        // absent from the source, and castView converts the plain View to the field's declared
        // type. A layout whose view has a different class therefore fails here instead of later.
        view = finder.findRequiredView(source, R.id.full_update_required, "field 'fullUpdateRequired'");
        target.fullUpdateRequired = finder.castView(view, R.id.full_update_required, "field 'fullUpdateRequired'");
        // Id names and field names differ: first_update_step through fifth_update_step map in
        // order to getServiceData, downloadArchive, unzipArchive, applyData and checkResult, and
        // each is followed by its matching checkmark.
        view = finder.findRequiredView(source, R.id.first_update_step, "field 'getServiceData'");
        target.getServiceData = finder.castView(view, R.id.first_update_step, "field 'getServiceData'");
        view = finder.findRequiredView(source, R.id.first_checkmark, "field 'getServiceDataCheckmark'");
        target.getServiceDataCheckmark = finder.castView(view, R.id.first_checkmark, "field 'getServiceDataCheckmark'");
        view = finder.findRequiredView(source, R.id.second_update_step, "field 'downloadArchive'");
        target.downloadArchive = finder.castView(view, R.id.second_update_step, "field 'downloadArchive'");
        view = finder.findRequiredView(source, R.id.second_checkmark, "field 'downloadCheckmark'");
        target.downloadCheckmark = finder.castView(view, R.id.second_checkmark, "field 'downloadCheckmark'");
        view = finder.findRequiredView(source, R.id.third_update_step, "field 'unzipArchive'");
        target.unzipArchive = finder.castView(view, R.id.third_update_step, "field 'unzipArchive'");
        view = finder.findRequiredView(source, R.id.third_checkmark, "field 'unzipCheckmark'");
        target.unzipCheckmark = finder.castView(view, R.id.third_checkmark, "field 'unzipCheckmark'");
        view = finder.findRequiredView(source, R.id.fourth_update_step, "field 'applyData'");
        target.applyData = finder.castView(view, R.id.fourth_update_step, "field 'applyData'");
        view = finder.findRequiredView(source, R.id.fourth_checkmark, "field 'applyDataCheckmark'");
        target.applyDataCheckmark = finder.castView(view, R.id.fourth_checkmark, "field 'applyDataCheckmark'");
        view = finder.findRequiredView(source, R.id.fifth_update_step, "field 'checkResult'");
        target.checkResult = finder.castView(view, R.id.fifth_update_step, "field 'checkResult'");
        view = finder.findRequiredView(source, R.id.fifth_checkmark, "field 'checkResultCheckmark'");
        target.checkResultCheckmark = finder.castView(view, R.id.fifth_checkmark, "field 'checkResultCheckmark'");
        view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
        // The description names both the field and the click method, because this one view serves
        // both.
        view = finder.findRequiredView(source, R.id.db_setup_button, "field 'dbSetupButton' and method 'runDbSetup'");
        target.dbSetupButton = finder.castView(view, R.id.db_setup_button, "field 'dbSetupButton'");
        // The listener is set on the uncast view. DebouncingOnClickListener drops a click that
        // arrives right after one it has just handled, so a quick double tap does not call
        // runDbSetup twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.runDbSetup(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.update_info_block, "field 'updateInfoBlock'");
        // updateInfoBlock is declared as a plain View, so it needs no cast.
        target.updateInfoBlock = view;
        view = finder.findRequiredView(source, R.id.update_info_date, "field 'updateInfoDate'");
        target.updateInfoDate = finder.castView(view, R.id.update_info_date, "field 'updateInfoDate'");
        view = finder.findRequiredView(source, R.id.application_version, "field 'applicationVersionTextView'");
        target.applicationVersionTextView = finder.castView(view, R.id.application_version, "field 'applicationVersionTextView'");
    }

    @Override
    public void reset(T target) {
        // reset mirrors inject field for field; the click listener set in inject stays on the
        // button view itself.
        target.fullUpdateRequired = null;
        target.getServiceData = null;
        target.getServiceDataCheckmark = null;
        target.downloadArchive = null;
        target.downloadCheckmark = null;
        target.unzipArchive = null;
        target.unzipCheckmark = null;
        target.applyData = null;
        target.applyDataCheckmark = null;
        target.checkResult = null;
        target.checkResultCheckmark = null;
        target.progressBar = null;
        target.dbSetupButton = null;
        target.updateInfoBlock = null;
        target.updateInfoDate = null;
        target.applicationVersionTextView = null;
    }
}
