/*
 * Link row placing a product inside a product group, filled only by reflection.
 */
package ru.melbedor.pepsicomerchandise.json;

@SuppressWarnings("unused")
public class ProductGroup2ProductPresenter {

    private int productGroupId;
    private int productId;
    /**
     * Position of the product within its group; defaults to 0 when absent from the input.
     */
    private int order;

    public int getProductGroupId() {
        return productGroupId;
    }

    public int getProductId() {
        return productId;
    }

    public int getOrder() {
        return order;
    }
}
