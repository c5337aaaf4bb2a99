package app.messages.webpage

/** Result of web page preview fetching.  */
enum class WebPageResult {
    /** Success.  */
    Ok,

    /** The id was invalid.  */
    InvalidId,

    /** Url is empty.  */
    EmptyUrl,

    /** Network error.  */
    NetworkError
}
