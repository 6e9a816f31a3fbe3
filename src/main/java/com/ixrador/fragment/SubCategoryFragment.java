/*
 * Shows the sub-categories of one category as a list and opens the product detail screen for the
 * tapped one. init reads the category from the arguments, sets up the activity's shared header
 * with title, back, search, cart count and a hidden menu, then builds a plain string adapter over
 * the sub-level names. onItemClick uses the row position as an index into the same sub-level list.
 */
package com.ixrador.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galtetro.models.Category1;
import com.galtetro.models.Category2;
import com.ixrador.R;
import com.ixrador.activity.MainActivity;

import java.util.ArrayList;

public class SubCategoryFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Set in init; onItemClick relies on its subLevel list keeping the order the adapter was built
     * in.
     */
    private Category1 category;

    @Override
    protected int getLayoutId() {
        return R.layout.sub_category_layout;
    }

    public static Fragment newInstance() {
        return new SubCategoryFragment();
    }

    @Override
    protected void init(View view) {
        // Expects a Category1 under this key; any other type makes the cast throw
        // ClassCastException.
        category = (Category1) getArguments().get("Product List");

        // The header belongs to the activity, so these changes affect every screen that shares it.
        View mainView = getActivity().findViewById(R.id.header_layout);
        ImageView menuView = (ImageView) mainView.findViewById(R.id.header_menu);
        ImageView backView = (ImageView) mainView.findViewById(R.id.backViewId);
        ImageView searchView = (ImageView) mainView.findViewById(R.id.search);
        TextView headerTitleView = (TextView) mainView.findViewById(R.id.header_title);
        headerTitleView.setText(category.name);
        mainView.findViewById(R.id.cartbuttonlayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cartOnClick(v, false);
            }
        });
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).onBackPressed();
            }
        });
        // Refreshes the badge from the stored cart count each time this screen starts.
        helper.updateCartCount((TextView) mainView.findViewById(R.id.cart_item));
        helper.updateVisibilityGone(menuView);
        // mainView is included so the whole header shows even if an earlier screen hid it.
        helper.updateVisibilityVisible(headerTitleView, backView, searchView, mainView);

        // One row per sub-level of the tapped category
        ArrayList<String> names = new ArrayList<>();
        for (Category2 category2 : category.subLevel) {
            names.add(category2.name);
        }
        ListView listView = (ListView) view.findViewById(R.id.subCategoryListView);
        // Adapter positions match indexes in category.subLevel.
        listView.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.sub_category_item, names));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The chosen sub-category is passed as a Serializable, so Category2 must stay
        // serializable.
        bundle.putSerializable("Product Details", category.subLevel.get(position));
        bundle.putInt("CID", 1);
        Fragment fragment = ProductDetailFragment.newInstance();
        fragment.setArguments(bundle);
        // The transaction goes on the back stack, so back returns to this list.
        helper.replaceFragment(fragment, (MainActivity) getActivity(), "Product Details");
    }
}
