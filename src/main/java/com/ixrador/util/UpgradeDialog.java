/*
 * An update prompt whose title and ignore-button visibility come from the application config. Both
 * buttons dismiss the dialog and pass the tapped view's id to the listener, which tells upgrade
 * from ignore.
 */
package com.ixrador.util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galtetro.models.Property;
import com.ixrador.R;
import com.ixrador.ShradhaApplication;

public class UpgradeDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Optional; with none set a tap only dismisses.
     */
    private HandleClickListener handleClickListener;

    public interface HandleClickListener {
        void onButtonClick(int buttonId);
    }

    public void setOnHandleClickListener(HandleClickListener handleClickListener) {
        this.handleClickListener = handleClickListener;
    }

    // Shows the force-update message; the ignore button only when the config allows ignoring the update
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Property property = ShradhaApplication.getInstance().getConfigProperties();
        // Inflated straight into the base container with attach set to true, so the returned view
        // is the container and the lookups below search it.
        View content = inflater.inflate(R.layout.upgrade_dialog_layout, viewContainer, true);
        setTitleText(property.getAndroid_app_force_update_message());
        showCloseButton(false);
        View ignoreButton = content.findViewById(R.id.ignoreBtn);
        // parseBoolean is true only for the text true in any case; null or any other value hides
        // the button.
        ignoreButton.setVisibility(Boolean.parseBoolean(property.getAndroid_app_ignore_update()) ? View.VISIBLE : View.GONE);
        ignoreButton.setOnClickListener(this);
        content.findViewById(R.id.upgradeBtn).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if (handleClickListener != null) {
            handleClickListener.onButtonClick(view.getId());
        }
    }
}
