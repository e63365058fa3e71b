/*
 * Links one equipment id to one sale channel id as a Cupboard row with no id or deleted column,
 * copying both values from a presenter.
 */
package ru.melbedor.pepsicomerchandise.entity;

import nl.qbusict.cupboard.annotation.Column;

import ru.melbedor.pepsicomerchandise.json.Equipment2SaleChannelPresenter;

public class Equipment2SaleChannel {
    @Column("SALE_CHANNEL_ID")
    int saleChannelId;
    @Column("EQUIPMENT_ID")
    int equipmentId;

    public Equipment2SaleChannel(Equipment2SaleChannelPresenter equipment2SaleChannelPresenter) {
        this.saleChannelId = equipment2SaleChannelPresenter.getSaleChannelId();
        this.equipmentId = equipment2SaleChannelPresenter.getEquipmentId();
    }

    public Equipment2SaleChannel() {
    }
}
