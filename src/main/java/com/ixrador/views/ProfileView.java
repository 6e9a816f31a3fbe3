/*
 * Declares the methods a profile screen implements to load and update the profile, show progress
 * and report messages and errors.
 */
package com.ixrador.views;

import com.galtetro.models.UserInfo;
import com.ixrador.util.Type;

public interface ProfileView {
      /**
       * Overloaded by the three-argument showMessage below; the call's argument count selects the
       * version.
       */
      void showMessage(String string);

      void ErrorMessage(String string);

      void updateProfile(String message);

      void loadProfile(UserInfo userInfoResp);

      void showProgress();

      void hideProgress();

      void showMessage(boolean dialogFlag, String message, Type type);
}
