/*
 * Links a product group to a product with a position order, copying all three values from a
 * presenter into a Cupboard row with no id or deleted column. Only the group id has a getter.
 */
package ru.melbedor.pepsicomerchandise.entity;

import nl.qbusict.cupboard.annotation.Column;

import ru.melbedor.pepsicomerchandise.json.ProductGroup2ProductPresenter;

public class ProductGroup2Product {

    @Column("PRODUCT_GROUP_ID")
    int productGroupId;
    @Column("PRODUCT_ID")
    int productId;
    @Column("E_ORDER")
    int order;

    public ProductGroup2Product(ProductGroup2ProductPresenter productGroup2ProductPresenter) {
        this.productGroupId = productGroup2ProductPresenter.getProductGroupId();
        this.productId = productGroup2ProductPresenter.getProductId();
        this.order = productGroup2ProductPresenter.getOrder();
    }

    public ProductGroup2Product() {
    }

    public int getProductGroupId() {
        return productGroupId;
    }
}
