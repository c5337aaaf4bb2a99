/*
 * Three call error outcomes, with NoError first as ordinal zero.
 */
package com.taldanex.apigen.enums;

public enum CallError {
    NoError,
    NetworkError,
    UnknownError
};
