// Stand-in for android.support.v4.app.DialogFragment (Android support library, not on Maven Central).
// Its Host (see Fragment) is a framework android.app.DialogFragment, which builds and shows the real Dialog.
package android.support.v4.app;

import android.app.Dialog;
import android.content.DialogInterface;

public class DialogFragment extends Fragment {

    public static final int STYLE_NO_FRAME = android.app.DialogFragment.STYLE_NO_FRAME;

    public void setStyle(int style, int theme) {
        host.setStyle(style, theme);
    }

    public Dialog getDialog() {
        return host.getDialog();
    }

    public void setCancelable(boolean cancelable) {
        host.setCancelable(cancelable);
    }

    public void show(FragmentManager manager, String tag) {
        host.show(manager.fm, tag);
    }

    public int show(FragmentTransaction transaction, String tag) {
        return host.show(transaction.ft, tag);
    }

    public void dismiss() {
        host.dismiss();
    }

    public void onDismiss(DialogInterface dialog) {
        host.dismissed(dialog);
    }
}
