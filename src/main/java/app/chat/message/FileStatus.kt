package app.chat.message

/* An enumeration class that represents different statuses that a file can have. */
enum class FileStatus {
    /**
     * Ok is the only success value. The others name what went wrong.
     */
    Ok, FileNotFound, PathNotFound, FileEndReached, FileNotOpened,
    FileAlreadyOpened, FileExist, UnknownError
}
