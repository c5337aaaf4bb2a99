/*
 * Two sort directions; Ascending is ordinal zero, Descending one.
 */
package com.taldanex.apigen.enums;

public enum SortingOrder {
    Ascending,
    Descending
};
