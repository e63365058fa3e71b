/*
 * Drives a toolbar shown as the custom view of the activity's support action bar, with a title,
 * the date of the last local database update, a search view, and back, menu and update-database
 * buttons. A factory method stores in the arguments whether the back button or the menu button
 * should appear. onActivityCreated injects the database service, installs and binds the custom
 * layout through getSearchView, and looks up the activity's drawer. It then fills in the title and
 * the date. The view fields stay null until getSearchView has run, so the show, hide and update
 * methods depend on that call happening first.
 */
package ru.melbedor.pepsicomerchandise.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import ru.melbedor.pepsicomerchandise.PepsicoApplication;
import ru.melbedor.pepsicomerchandise.R;
import ru.melbedor.pepsicomerchandise.activity.UpdateDbActivity;
import ru.melbedor.pepsicomerchandise.services.DataBaseService;

public class ToolbarFragment extends Fragment {
    public static final String FRAGMENT_TAG = "TOOLBAR_FRAGMENT_TAG";
    /**
     * Argument key for a boolean. A missing key or missing arguments both read as false, which
     * shows the menu button.
     */
    private static final String SHOW_BACK_BUTTON = "SHOW_BACK_BUTTON";

    /**
     * Filled by the injection call in onActivityCreated, so updateDbUpdateDate must not run before
     * then.
     */
    @Inject
    DataBaseService dataBaseService;

    @InjectView(R.id.update_db_date)
    TextView updateDbDateTextView;

    @InjectView(R.id.toolbar_title)
    TextView titleTextView;

    @InjectView(R.id.toolbar_back_button)
    ImageView backImageView;

    @InjectView(R.id.toolbar_menu_button)
    ImageView menuImageView;

    @InjectView(R.id.toolbar_update_db_button)
    ImageView updateDbButton;

    /**
     * Besides holding the search view, a non-null value here marks the custom action bar view as
     * already installed and bound.
     */
    @InjectView(R.id.search_input_view)
    SearchView searchView;

    /**
     * Looked up in the activity's layout. onMenuClick dereferences it, so the menu button needs an
     * activity that contains the drawer_layout view.
     */
    private DrawerLayout drawerLayout;

    
    public ToolbarFragment() {
        setHasOptionsMenu(true);
    }

    /**
     * onActivityCreated makes only the menu button visible. The back button keeps whatever
     * visibility the layout gives it.
     */
    public static ToolbarFragment withMenuButton() {
        ToolbarFragment result = new ToolbarFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean(SHOW_BACK_BUTTON, false);
        result.setArguments(arguments);
        return result;
    }

    public static ToolbarFragment withBackButton() {
        ToolbarFragment result = new ToolbarFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean(SHOW_BACK_BUTTON, true);
        result.setArguments(arguments);
        return result;
    }

    /**
     * INVISIBLE rather than GONE keeps the buttons' space, so the title does not shift.
     */
    public void hideBackAndMenuButtons() {
        backImageView.setVisibility(View.INVISIBLE);
        menuImageView.setVisibility(View.INVISIBLE);
    }

    public void showBackButton() {
        backImageView.setVisibility(View.VISIBLE);
    }

    public void showMenuButton() {
        menuImageView.setVisibility(View.VISIBLE);
    }

    /**
     * A zero alpha hides the button but leaves its space in the layout. Disabling it stops clicks
     * on the invisible area.
     */
    public void hideUpdateButton() {
        updateDbButton.setEnabled(false);
        updateDbButton.setAlpha(0);
    }

    /**
     * Goes through getSearchView, so it works even when the views have not been bound yet. GONE
     * also frees the search view's space.
     */
    public void toggleSearchText(boolean showSearchText) {
        if (showSearchText) {
            getSearchView().setVisibility(View.VISIBLE);
        } else {
            getSearchView().setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come before updateDbUpdateDate, which reads the injected dataBaseService.
        PepsicoApplication.injectFragment(this);

        boolean showBackButton = false;
        if (getArguments() != null) {
            showBackButton = getArguments().getBoolean(SHOW_BACK_BUTTON, false);
        }
        // Views are bound from the action bar's custom view; getSearchView installs the layout and
        // binds it, unless an earlier call has already done so.
        getSearchView();
        drawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);

        if (showBackButton) {
            backImageView.setVisibility(View.VISIBLE);
        } else {
            menuImageView.setVisibility(View.VISIBLE);
        }

        updateUi();
        updateDbUpdateDate();
    }

    /**
     * Switches off the standard home, up and title parts and shows the custom toolbar layout
     * instead. Each call installs the layout afresh, so getSearchView calls this only while
     * nothing is bound yet.
     */
    private ActionBar setActionBar() {
        ActionBarActivity activity = (ActionBarActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(R.layout.action_bar_custom_layout);
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.pepsico_light_grey)));
        return actionBar;
    }

    /**
     * Overrides the activity title that updateUi puts in place during onActivityCreated.
     */
    public void updateTitle(String name) {
        titleTextView.setText(name);
    }

    private void updateUi() {
        titleTextView.setText(getActivity().getTitle());
    }

    /**
     * The stored update time is read as epoch milliseconds; for example, 86400000 formats as
     * 02-01-1970 in a UTC time zone. Without a database the label is cleared.
     */
    public void updateDbUpdateDate() {
        if (dataBaseService.databaseExist()) {
            Date updateDbDate = new Date(dataBaseService.getDatabaseUpdateDate());
            // Day-month-year, using the device's default locale and time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            updateDbDateTextView.setText(sdf.format(updateDbDate));
        } else {
            updateDbDateTextView.setText("");
        }
    }

    @OnClick(R.id.toolbar_menu_button)
    public void onMenuClick(View view) {
        // Toggles the drawer that slides in from the left edge.
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            drawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    @OnClick(R.id.toolbar_back_button)
    public void onBackClick(View view) {
        getActivity().finish();
    }

    @OnClick(R.id.toolbar_update_db_button)
    public void onUpdateDbClick(View view) {
        // Starts the update screen without waiting for a result. The date label changes only when
        // a caller runs updateDbUpdateDate again.
        Intent intent = new Intent(getActivity(), UpdateDbActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * Binds the views lazily: on the first call, and again after the views are reset, it installs
     * the custom action bar layout and binds every field from it. Later calls just return the
     * bound view.
     */
    public SearchView getSearchView() {
        if (searchView == null) {
            ActionBar actionBar = setActionBar();
            View customView = actionBar.getCustomView();
            ButterKnife.inject(this, customView);
        }
        return searchView;
    }
}
