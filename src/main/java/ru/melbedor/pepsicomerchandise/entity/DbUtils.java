/*
 * Shared column names and SQL selection fragments used by the entity classes' Cupboard mappings
 * and queries.
 */
package ru.melbedor.pepsicomerchandise.entity;

public final class DbUtils {

    private DbUtils() {
    }

    public static final String ORDER_BY_ID = "_id";

    public static final String DELETED_FIELD = "E_DELETED";

    public static final String ID_FIELD = "_id";

    public static final String NOT_DELETED_RESTRICTION = DELETED_FIELD + " = 0";

    /**
     * Ends with " and ", so a caller appends exactly one more condition; for example, appending
     * "TYPE = ?" gives "E_DELETED = 0 and TYPE = ?".
     */
    public static final String NOT_DELETED_AND_RESTRICTION = NOT_DELETED_RESTRICTION + " and ";
}
