/*
 * Links a product id to a sale channel id as a Cupboard row with no id or deleted column, copying
 * both values from a presenter.
 */
package ru.melbedor.pepsicomerchandise.entity;

import nl.qbusict.cupboard.annotation.Column;

import ru.melbedor.pepsicomerchandise.json.Product2SaleChannelPresenter;

public class Product2SaleChannel {
    @Column("SALE_CHANNEL_ID")
    int saleChannelId;
    @Column("PRODUCT_ID")
    int productId;

    public Product2SaleChannel(Product2SaleChannelPresenter product2SaleChannel) {
        this.saleChannelId = product2SaleChannel.getSaleChannelId();
        this.productId = product2SaleChannel.getProductId();
    }

    public Product2SaleChannel() {
    }
}
