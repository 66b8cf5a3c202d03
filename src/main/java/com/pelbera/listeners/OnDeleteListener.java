/*
 * Callback through which an adapter reports entering or leaving delete mode.
 */
package com.pelbera.listeners;

/**
 * A long press switched the gallery's selection-for-delete mode; the adapters pass false on
 * entering it and true on leaving it.
 */
public interface OnDeleteListener {
    void onDelete(boolean delete);
}
