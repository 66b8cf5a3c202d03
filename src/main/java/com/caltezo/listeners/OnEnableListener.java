/*
 * Single callback taking the enabled state that was just set.
 */
package com.caltezo.listeners;

/**
 * Told after a view's enabled state was set.
 */
public interface OnEnableListener {
    void onEnable(boolean enabled);
}
