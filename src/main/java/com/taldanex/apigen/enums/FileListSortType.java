/*
 * File list sort keys: name, type, size, or date and time.
 */
package com.taldanex.apigen.enums;

public enum FileListSortType {
    Name,
    Type,
    Size,
    DateTime
};
