/*
 * Declares progress, message and result methods for a search screen.
 */
package com.ixrador.views;

import com.galtetro.models.Facet;
import com.ixrador.util.Type;

import java.util.ArrayList;
import java.util.List;

public interface SearchView {

    void showProgress();

    void hideProgress();

    /**
     * Receives the result strings and the matching Facet list together in one call.
     */
    void loadSearchResponse(ArrayList<String> searchResponse, List<Facet> facets);

    void showMessage(boolean dialogFlag, String message, Type type);
}
