package com.taldanex.apigen.enums;

/** Return code for the RequestCommentsInfoByUrl() call result (requesting
 * information by URL about public chat). */
public enum ChatCommentsInfoByUrlResult {
    /**
     * The first four match ChatByUrlResult; UnknownError adds ordinal 4.
     */
    Ok,
    InvalidUrl,
    NotExist,
    NetworkError,
    /** This case is for unexpected internal error */
    UnknownError
};
