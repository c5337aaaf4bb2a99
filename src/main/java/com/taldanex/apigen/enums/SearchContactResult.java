/*
 * Five contact search outcomes: exists, found, not found, pending, or error.
 */
package com.taldanex.apigen.enums;

public enum SearchContactResult {
    Exist, Found, NotFound, Pending, UnknownError
};
