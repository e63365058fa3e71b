/*
 * Link row pairing an equipment id with a sale channel id, filled only by reflection, so the
 * fields never appear assigned in code.
 */
package ru.melbedor.pepsicomerchandise.json;

@SuppressWarnings("unused")
public class Equipment2SaleChannelPresenter {

    private int saleChannelId;
    private int equipmentId;

    public int getEquipmentId() {
        return equipmentId;
    }

    public int getSaleChannelId() {
        return saleChannelId;
    }

}
