/*
 * Declares a response type with no fields or methods, so an instance carries no data.
 */
package com.mivavia.model.user;

public class ChangePhoneResponse {
}
