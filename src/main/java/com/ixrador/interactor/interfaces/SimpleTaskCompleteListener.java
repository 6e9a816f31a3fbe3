/*
 * Single callback that hands back an untyped Object, which the receiver must cast.
 */
package com.ixrador.interactor.interfaces;

public interface SimpleTaskCompleteListener {
    void onTaskCompleted(Object response);
}
