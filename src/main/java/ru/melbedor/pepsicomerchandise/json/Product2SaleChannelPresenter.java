/*
 * Link row pairing a product id with a sale channel id, filled only by reflection.
 */
package ru.melbedor.pepsicomerchandise.json;

@SuppressWarnings("unused")
public class Product2SaleChannelPresenter {

    private int saleChannelId;
    private int productId;

    public int getProductId() {return productId;}

    public int getSaleChannelId() { return saleChannelId; }

}
