package com.taldanex.apigen.enums;

/**
 * Possible states of import account data procedure
 */
public enum ImportAccountDataState{
    /** Engine initiated connection to import data */
    ConnectingToServer,
    /** Engine started receiving of the contact list */
    ImportingContacts,
    /** Engine started receiving the chat list with messages */
    ImportingMessages,
    /** Engine finished import procedure */
    ImportingFinished,
    /** Something went wrong in import procedure - unknown error occurred */
    UnknownError,
    /**
     * No actual import procedure is started yet. This state is returned if
     * engine contains some data from internet connection, either it is auth
     * token or old certificates - engine removes it before starting import
     * procedure but it sends this update first to let UI fill all UI fields
     * with the current factual state (cleaned up). Normal UI application must
     * wait immidiately with message “Your old account certificates and other
     * side will be removed including auth token, other side will be logged
     * out” or something like this. Please note tht engine does not remove them
     * immidiately (which is actually done in reality), UI must show some pop-
     * up that clearly let user understand that all of previous account session
     * data WILL be removed (it MUST allow user to cancel operation).
     */
    ReadyToStart
};
