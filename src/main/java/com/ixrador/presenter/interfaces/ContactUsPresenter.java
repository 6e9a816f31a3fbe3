/*
 * Declares one call that takes a name, email, phone and message for a contact request.
 */
package com.ixrador.presenter.interfaces;

import android.content.Context;

public interface ContactUsPresenter {
    void loadContactdetails(Context context, String name, String email, String phone, String message);
}
