/*
 * Holds one comment on an equipment item as a Cupboard row. The presenter constructor takes the
 * owning equipment id as a separate argument and marks the comment as already sent to the server.
 * The no-argument constructor and setters let a comment be assembled field by field, and there
 * sentToServer stays false until it is set.
 */
package ru.melbedor.pepsicomerchandise.entity;

import java.util.Date;

import nl.qbusict.cupboard.annotation.Column;

import ru.melbedor.pepsicomerchandise.json.EquipmentPresenter;

public class EquipmentComment {

    /**
     * The id is a boxed Long, unlike the long ids of the other entities, so it can be null. getId
     * unboxes it and throws NullPointerException while it is null.
     */
    @Column(DbUtils.ID_FIELD)
    Long id;

    @Column("EQUIPMENT_ID")
    long equipmentId;

    @Column(DbUtils.DELETED_FIELD)
    boolean deleted;

    @Column("CREATED_DATE")
    Date createdDate;

    @Column("USER_NAME")
    String userName;

    @Column("TEXT")
    String text;

    @Column("SENT_TO_SERVER")
    boolean sentToServer;

    public EquipmentComment(long equipmentId, EquipmentPresenter.CommentPresenter commentPresenter) {
        this.id = commentPresenter.getId();
        this.equipmentId = equipmentId;
        this.deleted = commentPresenter.isDeleted();
        this.createdDate = commentPresenter.getCreatedDate();
        this.userName = commentPresenter.getUserName();
        this.text = commentPresenter.getText();
        // A comment built from a presenter is always recorded as sent; only setSentToServer
        // changes this afterwards.
        this.sentToServer = true;
    }

    public EquipmentComment() {
    }

    public long getId() {
        return id;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public String getUserName() {
        return userName;
    }

    public String getText() {
        return text;
    }

    public long getEquipmentId() {
        return equipmentId;
    }

    public boolean isSentToServer() {
        return sentToServer;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setSentToServer(boolean sentToServer) {
        this.sentToServer = sentToServer;
    }

    public void setEquipmentId(long equipmentId) {
        this.equipmentId = equipmentId;
    }
}
