package ru.melbedor.pepsicomerchandise.ui;

import ru.melbedor.pepsicomerchandise.R;

/**
 * Place of a button in a row of tabs, which gives the shape of its backgrounds: solid for the
 * active tab, bordered for the others.
 */
public enum MenuElementPosition {
    /**
     * Each constant takes the solid drawable first and the bordered one second; swapping them
     * inverts active and inactive tabs.
     */
    FIRST(R.drawable.tab_first_solid, R.drawable.tab_first_border),
    MIDDLE(R.drawable.tab_middle_solid, R.drawable.tab_middle_border),
    LAST(R.drawable.tab_last_solid, R.drawable.tab_last_border);

    private final int solidBackground;
    private final int borderBackground;

    MenuElementPosition(int solidBackground, int borderBackground) {
        this.solidBackground = solidBackground;
        this.borderBackground = borderBackground;
    }

    public int getSolidBackground() {
        return solidBackground;
    }

    public int getBorderBackground() {
        return borderBackground;
    }
}
