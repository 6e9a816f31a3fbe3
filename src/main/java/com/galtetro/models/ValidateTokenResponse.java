/*
 * Token check reply; session validity comes as a string, not a boolean.
 */
package com.galtetro.models;

public class ValidateTokenResponse
{
	public String SessionValid;
	public String Message;
	public String messageCode;
}
