/*
 * Adds the user id to RegistrationRequest and forwards every other argument to that constructor in
 * the same order.
 */
package com.selberel.retrofit.model

class EditUserInfoRequest(val id: Long,
                          name: String, surname: String, email: String, facebook_id: Long,
                          postal_code: String, password: String, gender: String, birthday: Int, phone_number: String) :
        RegistrationRequest(name, surname, email, facebook_id, postal_code, password, gender, birthday, phone_number)
