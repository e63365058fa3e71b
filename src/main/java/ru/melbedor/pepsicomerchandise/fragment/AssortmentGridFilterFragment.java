/*
 * Shows three assortment filter buttons and tracks which type is active. onCreateView restores the
 * type from saved state or falls back to DEFAULT, and onSaveInstanceState writes it back. updateUi
 * disables and fills the active button and outlines the others. A handler set before
 * onActivityCreated is told the initial type and given a provider that reads the live field.
 * Clicking a different button changes the type, notifies the handler and redraws.
 */
package ru.melbedor.pepsicomerchandise.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectViews;
import butterknife.OnClick;

import java.util.List;

import ru.melbedor.pepsicomerchandise.R;
import ru.melbedor.pepsicomerchandise.entity.Assortment;

public class AssortmentGridFilterFragment extends Fragment {

    public static String ACTIVE_FILTER = "ACTIVE_FILTER";
    private static String ASSORTMENT_TYPE_KEY = "ASSORTMENT_TYPE_KEY";

    @InjectViews({R.id.assortment_filter_juice_button, R.id.assortment_filter_snack_button, R.id.assortment_filter_drinks_button})
    List<Button> filterButtons;
    private Assortment.Type type;
    private OnFilterItemSelectedHandler onFilterItemSelectedHandler;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The saved value is parsed by enum name, so a name not in Assortment.Type makes valueOf
        // throw IllegalArgumentException.
        if (savedInstanceState != null && savedInstanceState.get(ASSORTMENT_TYPE_KEY) != null) {
            type = Assortment.Type.valueOf(savedInstanceState.getString(ASSORTMENT_TYPE_KEY));
        } else {
            type = Assortment.Type.DEFAULT;
        }
        final View view = inflater.inflate(R.layout.assortment_grid_filter_fragment, container, false);
        // Injection must come before updateUi, because filterButtons stays null until ButterKnife
        // fills it.
        ButterKnife.inject(this, view);

        updateUi();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The type is stored as its enum name so onCreateView can parse it back with valueOf.
        outState.putString(ASSORTMENT_TYPE_KEY, type.name());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only a handler set before this callback gets the initial type and a provider; one set
        // later hears nothing until a click.
        if (onFilterItemSelectedHandler != null) {
            onFilterItemSelectedHandler.onFilterItemSelected(type);
            // The provider reads the field on each call, so the handler always sees the current
            // selection.
            onFilterItemSelectedHandler.setTypeProvider(new TypeProvider() {
                @Override
                public Assortment.Type getType() {
                    return type;
                }
            });
        }
    }

    private void updateUi() {
        for (Button buttonView : filterButtons) {
            final Assortment.Type buttonType = getButtonType(buttonView);

            // For example, with type SNACK, the snack button is disabled with white text on a
            // solid background, while juice and drinks stay clickable with black text and border
            // backgrounds.
            if (buttonType == type) {
                buttonView.setEnabled(false);
                buttonView.setTextColor(getResources().getColor(R.color.pepsico_white));
                buttonView.setBackgroundResource(buttonType.getSolidBackground());
            } else {
                buttonView.setEnabled(true);
                buttonView.setTextColor(getResources().getColor(R.color.pepsico_black));
                buttonView.setBackgroundResource(buttonType.getBorderBackground());
            }
        }
    }

    private Assortment.Type getButtonType(View view) {
        final Assortment.Type buttonType;
        switch (view.getId()) {
            case R.id.assortment_filter_juice_button:
                buttonType = Assortment.Type.JUICE;
                break;
            case R.id.assortment_filter_snack_button:
                buttonType = Assortment.Type.SNACK;
                break;
            case R.id.assortment_filter_drinks_button:
                buttonType = Assortment.Type.DRINKS;
                break;
            default:
                // Any view other than the three filter buttons fails fast here.
                throw new RuntimeException("unknown view = `" + view + "`");
        }
        return buttonType;
    }

    @OnClick({R.id.assortment_filter_juice_button, R.id.assortment_filter_snack_button, R.id.assortment_filter_drinks_button})
    public void onFilterItemSelected(View view) {
        final Assortment.Type newType = getButtonType(view);
        // Clicking the button that is already active changes nothing and sends no notification.
        if (newType != type) {
            type = newType;
            if (onFilterItemSelectedHandler != null) {
                onFilterItemSelectedHandler.onFilterItemSelected(type);
            }
            updateUi();
        }
    }

    public void setOnFilterItemSelectedHandler(OnFilterItemSelectedHandler onFilterItemSelectedHandler) {
        this.onFilterItemSelectedHandler = onFilterItemSelectedHandler;
    }

    private static Assortment.Type extractType(Bundle arguments) {
        final String typeAsText = arguments.getString(ACTIVE_FILTER);
        return Assortment.Type.valueOf(typeAsText);
    }

    public static AssortmentGridFilterFragment createFragment() {
        return new AssortmentGridFilterFragment();
    }

    interface TypeProvider {
        public Assortment.Type getType();
    }

    public static interface OnFilterItemSelectedHandler {
        void onFilterItemSelected(Assortment.Type type);

        void setTypeProvider(TypeProvider typeProvider);
    }
}
