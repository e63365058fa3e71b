package ru.melbedor.pepsicomerchandise.entity;

import nl.qbusict.cupboard.annotation.Column;

import ru.melbedor.pepsicomerchandise.json.SaleChannel2LayoutPresenter;

/**
 * Links a sale channel id to a layout id as a Cupboard row with no id or deleted column, filled
 * from a presenter.
 */
public class SaleChannel2Layout {
    @Column("SALE_CHANNEL_ID")
    int saleChannelId;
    @Column("LAYOUT_ID")
    int layoutId;

    public SaleChannel2Layout(SaleChannel2LayoutPresenter saleChannel2LayoutPresenter) {
        this.saleChannelId = saleChannel2LayoutPresenter.getSaleChannelId();
        this.layoutId = saleChannel2LayoutPresenter.getLayoutId();
    }

    public SaleChannel2Layout() {
    }
}
