/*
 * Three row callbacks, all taking the row's model object without a specific type.
 */
package com.pelbera.listeners;

/**
 * Row actions of a list: the item was picked, deleted, or a folder is to be added to it. The item
 * is the row's model object (OrderAppUser, PVDocument, Options or FirebaseUser).
 */
public interface OnSelectListener {
    void select(Object item);

    void delete(Object item);

    void addFolder(Object item);
}
