/*
 * Link row attaching a product group to a sale channel, filled only by reflection.
 */
package ru.melbedor.pepsicomerchandise.json;

@SuppressWarnings("unused")
public class ProductGroup2SaleChannelPresenter {

    private int productGroupId;
    private int saleChannelId;
    /**
     * Position of the group within the channel; 0 when the input omits it.
     */
    private int order;

    public int getProductGroupId() { return productGroupId; }

    public int getSaleChannelId() { return saleChannelId; }

    public int getOrder() { return order; }

}
