/*
 * Link row pairing a layout id with a sale channel id, filled only by reflection.
 */
package ru.melbedor.pepsicomerchandise.json;

@SuppressWarnings("unused")
public class SaleChannel2LayoutPresenter {

    private int layoutId;
    private int saleChannelId;

    public int getSaleChannelId() {
        return saleChannelId;
    }

    public int getLayoutId() {
        return layoutId;
    }

}
