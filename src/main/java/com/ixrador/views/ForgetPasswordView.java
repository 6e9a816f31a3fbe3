/*
 * Declares the methods a forgotten-password screen implements: progress, navigation, and receivers
 * for the reset, OTP-send and user-lookup results.
 */
package com.ixrador.views;

import com.galtetro.models.GenericResponse;
import com.galtetro.models.OtpUserInfo;
import com.galtetro.models.SendOTPResponse;
import com.ixrador.util.Type;

public interface ForgetPasswordView {
  void showProgress();

  void hideProgress();

  void navigateToProperClass();

  void restPasswordResponse(GenericResponse genericResponse);

  void showMessage(boolean dialogFlag,String message, Type type);

  /**
   * The OTP send result and the OtpUserInfo lookup below arrive through separate methods, so each
   * is handled on its own.
   */
  void sendOTPResponse(SendOTPResponse sendOTPResponse);

  void customSearchResponse(OtpUserInfo otpUserInfo);
}
