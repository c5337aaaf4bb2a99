/*
 * Six file list filters; All is first, with ordinal zero.
 */
package com.taldanex.apigen.enums;

public enum FileListSelectType {
    All,
    Images,
    Voice,
    Media,
    Links,
    Phones
};
