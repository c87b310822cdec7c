package com.ralderel.sdk.core.model;

import androidx.annotation.NonNull;

import java.util.List;

/** Information object representing a person, including its properties like firstname, lastName */
@SuppressWarnings("WeakerAccess")
public class PersonInfo {

  /** The last name of the person */
  public final String lastName;

  /** The first name of the person */
  public final String firstName;

  /** The roles of the person */
  public final List<String> roles;

  /**
   * The references are stored as given; roles is not copied, so later changes the caller makes to
   * the list show through.
   */
  public PersonInfo(String lastName, String firstName, List<String> roles) {
    this.lastName = lastName;
    this.firstName = firstName;
    this.roles = roles;
  }

  @NonNull
  @Override
  public String toString() {
    // Joins the first name, one separator character, the last name and one trailing character; a
    // null name appears as "null".
    String first = this.firstName;
    char[] infixChars = {(char) (0x4706 ^ 0x472e)};
    String infix = new String(infixChars).intern();
    String last = this.lastName;
    char[] suffixChars = {(char) (0x14e7 ^ 0x14ce)};
    return first + infix + last + new String(suffixChars).intern();
  }
}
