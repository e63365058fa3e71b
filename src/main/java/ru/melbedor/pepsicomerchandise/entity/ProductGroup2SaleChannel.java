/*
 * Links a product group to a sale channel with a position order, copied from a presenter. The row
 * has no id or deleted column, and all three values are exposed through getters.
 */
package ru.melbedor.pepsicomerchandise.entity;

import nl.qbusict.cupboard.annotation.Column;

import ru.melbedor.pepsicomerchandise.json.ProductGroup2SaleChannelPresenter;

public class ProductGroup2SaleChannel {

    @Column("PRODUCT_GROUP_ID")
    int productGroupId;

    @Column("SALE_CHANNEL_ID")
    int saleChannelId;

    @Column("E_ORDER")
    int order;

    public ProductGroup2SaleChannel(ProductGroup2SaleChannelPresenter productGroup2SaleChannel) {
        this.productGroupId = productGroup2SaleChannel.getProductGroupId();
        this.saleChannelId = productGroup2SaleChannel.getSaleChannelId();
        this.order = productGroup2SaleChannel.getOrder();
    }

    public ProductGroup2SaleChannel() {
    }

    public int getProductGroupId() {
        return productGroupId;
    }

    public int getSaleChannelId() {
        return saleChannelId;
    }

    public int getOrder() {
        return order;
    }
}
