/*
 * Base dialog fragment that wraps subclass content in a shared layout with a title, a content
 * container and a close button. A static commitNumber, shared by all instances, holds the id of
 * the last show commit and goes back to 0 on dismissal, so show does nothing while it is nonzero.
 * The title and close-button helpers read fields bound in onCreateView, so subclasses must call
 * them after that method has run.
 */
package com.ixrador.util;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixrador.R;

import java.util.Random;

public class BaseDialogFragment extends DialogFragment {
    /**
     * Static, so a dialog that is open blocks show for every subclass; 0 means show may proceed.
     */
    private static int commitNumber = 0;
    private DialogInterface.OnDismissListener dismissListener;
    TextView titleTextView;
    FrameLayout viewContainer;
    View closeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BaseDialogTheme);
    }

    /**
     * Builds a tag from a random double, so repeated calls give different tags in practice.
     */
    public static String getDialogTag() {
        return String.valueOf(new Random().nextDouble());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Outside-touch cancel and back-key cancel are both turned off on the Dialog and on the
        // fragment; setCancelableDialog can turn the fragment flag back on afterwards.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);
        setCancelable(false);
        View view = inflater.inflate(R.layout.dialog_fragment, container);
        // These three fields stay null until this point, so the protected helpers below must run
        // only after onCreateView.
        titleTextView = (TextView) view.findViewById(R.id.titleId);
        viewContainer = (FrameLayout) view.findViewById(R.id.containerId);
        closeButton = view.findViewById(R.id.closeId);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the overridden dismiss below, so its visibility check and counter
                // reset apply.
                dismiss();
            }
        });
        return view;
    }

    protected final void setTitleText(String title) {
        titleTextView.setText(title);
    }

    protected final void setTitleHeight(int dp) {
        // Converts dp to pixels for the screen density and truncates; for example, 48 dp at
        // density 2.0 gives 96 px.
        titleTextView.setHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    protected final void hideTitle() {
        titleTextView.setVisibility(View.GONE);
    }

    protected final void showCloseButton(boolean show) {
        closeButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    protected final void setCancelableDialog(boolean cancelableDialog) {
        // onCreateView sets the flag back to false each time the view is created, so call this
        // afterwards.
        setCancelable(cancelableDialog);
    }

    public final void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Resets the shared counter for every dismissal, including those that do not pass through
        // the overridden dismiss, so the next show can run.
        commitNumber = 0;
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void show(FragmentManager fragmentManager, String errorFragment) {
        // An IllegalStateException from the commit is swallowed; the dialog is then not shown and
        // commitNumber keeps its prior value.
        try {
            // Skips showing while another commit id is held or the manager is already destroyed.
            if (commitNumber == 0) {
                if (!fragmentManager.isDestroyed()) {
                    FragmentTransaction fragmentTransaction = fragmentManager
                            .beginTransaction();
                    // Stores the id returned by the commit; onDismiss or dismiss set it back to 0.
                    commitNumber = super.show(fragmentTransaction, errorFragment);
                }
            }
        } catch (IllegalStateException e) {
        }
    }

    @Override
    public void dismiss() {
        try {
            // Only a visible fragment with a manager is dismissed; otherwise nothing happens and
            // commitNumber is left as it is.
            if (isVisible() && getFragmentManager() != null) {
                FragmentTransaction fragmentTransaction = getFragmentManager()
                        .beginTransaction();
                if (fragmentTransaction != null) {
                    super.dismiss();
                    commitNumber = 0;
                }
            }
        } catch (IllegalStateException e) {

        }
    }
}
