/*
 * A dialog listing sort orders as single-choice rows with the current order checked. newInstance
 * puts the options in arguments so they survive re-creation; onCreateView reads them back, adds
 * the list to the base dialog's container and, on a tap, dismisses and reports the chosen label to
 * the listener set through setSimpleTaskCompleteListener.
 */
package com.ixrador.util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixrador.interactor.interfaces.SimpleTaskCompleteListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SortingDialog extends BaseDialogFragment {

    private static final String KEY_SHOW_CLOSE = "showCloseButton";
    private static final String KEY_SORT_BY = "sortBy";
    private static final String KEY_FROM_SEARCH = "fromSearch";
    private static final String KEY_CANCELABLE = "cancelable";

    /**
     * Held only in this field, not in arguments, so a re-created dialog has none until set again
     * and a tap then only dismisses.
     */
    private SimpleTaskCompleteListener simpleTaskCompleteListener;

    /**
     * sortBy must equal one of the labels exactly for its row to start checked.
     */
    public static SortingDialog newInstance(boolean showCloseButton, String sortBy, boolean fromSearch, boolean cancelable) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_SHOW_CLOSE, showCloseButton);
        bundle.putString(KEY_SORT_BY, sortBy);
        bundle.putBoolean(KEY_FROM_SEARCH, fromSearch);
        bundle.putBoolean(KEY_CANCELABLE, cancelable);
        SortingDialog dialog = new SortingDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setSimpleTaskCompleteListener(SimpleTaskCompleteListener simpleTaskCompleteListener) {
        this.simpleTaskCompleteListener = simpleTaskCompleteListener;
    }

    // One choice per sort order; relevance only sorts search results
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setTitleText("Sort By");
        showCloseButton(getArguments().getBoolean(KEY_SHOW_CLOSE));
        setCancelableDialog(getArguments().getBoolean(KEY_CANCELABLE));

        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and add
        // would throw.
        final List<String> sortOptions = new ArrayList<>(Arrays.asList("Price Low to High", "Price High to Low", "Popularity", "Discount"));
        if (getArguments().getBoolean(KEY_FROM_SEARCH)) {
            sortOptions.add("Relevance");
        }
        ListView listView = new ListView(getContext());
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, sortOptions));
        // indexOf returns -1 when sortBy is null or not a listed label, such as Relevance when the
        // dialog is not from search.
        listView.setItemChecked(sortOptions.indexOf(getArguments().getString(KEY_SORT_BY)), true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Dismisses before notifying, so the listener runs with the dialog already
                // closing.
                dismiss();
                if (simpleTaskCompleteListener != null) {
                    // The label text itself is the result, so callers compare against these exact
                    // strings.
                    simpleTaskCompleteListener.onTaskCompleted(sortOptions.get(position));
                }
            }
        });
        viewContainer.addView(listView);
        return view;
    }
}
