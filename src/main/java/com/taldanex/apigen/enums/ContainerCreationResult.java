package com.taldanex.apigen.enums;

/** Possible return results of creation of new container */
public enum ContainerCreationResult {
    /**
     * AlreadyExist at ordinal 3 is distinct from UnknownError at 4.
     */
    Ok,
    IncorrectPassword,
    NotEnoughtSpace,
    AlreadyExist,
    UnknownError
};
