/*
 * Outcomes of a URL-based chat comments count request, Ok first.
 */
package com.taldanex.apigen.enums;

public enum ChatByUrlCommentsCountResult {
    Ok,
    InvalidUrl,
    NotExist,
    NetworkError
};
